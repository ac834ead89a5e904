// Plain stand-in for Fyber FairBid's SDK class ShowOptions: only what the ad-quality bridge calls.
package com.fyber.fairbid.ads;

public class ShowOptions {
}
