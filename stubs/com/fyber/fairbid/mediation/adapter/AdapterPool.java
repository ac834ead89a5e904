// Plain stand-in for Fyber FairBid's SDK class AdapterPool: only what the ad-quality bridge calls.
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}
