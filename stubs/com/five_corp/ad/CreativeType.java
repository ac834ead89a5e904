// Plain stand-in for FIVE's SDK class CreativeType: only what the ad-quality bridge calls.
package com.five_corp.ad;

public class CreativeType {
}
