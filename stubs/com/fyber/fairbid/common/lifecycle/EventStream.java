// Plain stand-in for Fyber FairBid's SDK class EventStream: only what the ad-quality bridge calls.
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
