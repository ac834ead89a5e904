/* Stand-in for the IronSource mediation SDK's placement (an ad service, not rebuilt here). */
package com.ironsource.mediationsdk.model;

public class Placement {
}
