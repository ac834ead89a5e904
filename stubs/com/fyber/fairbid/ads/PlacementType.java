// Plain stand-in for Fyber FairBid's SDK class PlacementType: only what the ad-quality bridge calls.
package com.fyber.fairbid.ads;

public class PlacementType {
}
