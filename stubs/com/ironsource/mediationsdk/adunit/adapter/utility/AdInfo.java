/* Stand-in for the IronSource mediation SDK's ad description (an ad service, not rebuilt here). */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
