// Plain stand-in for Fyber FairBid's SDK class PlacementsHandler: only what the ad-quality bridge calls.
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
