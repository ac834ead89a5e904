// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class IAmraidWebViewController: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.ui;

public class IAmraidWebViewController {
}
