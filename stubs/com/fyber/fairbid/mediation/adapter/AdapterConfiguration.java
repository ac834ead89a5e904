// Plain stand-in for Fyber FairBid's SDK class AdapterConfiguration: only what the ad-quality bridge calls.
package com.fyber.fairbid.mediation.adapter;

public class AdapterConfiguration {
}
