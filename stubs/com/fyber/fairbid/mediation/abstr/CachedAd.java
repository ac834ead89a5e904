// Plain stand-in for Fyber FairBid's SDK class CachedAd: only what the ad-quality bridge calls.
package com.fyber.fairbid.mediation.abstr;

public class CachedAd {
}
