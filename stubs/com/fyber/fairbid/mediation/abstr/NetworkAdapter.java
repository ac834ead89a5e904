// Plain stand-in for Fyber FairBid's SDK class NetworkAdapter: only what the ad-quality bridge calls.
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}
