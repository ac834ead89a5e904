/*
 * Plain stand-in for the ad-quality SDK's reference to a function of its script (part of its
 * script runtime, not rebuilt here). A request made with it asks for nothing in particular; a call
 * reaches no script in this build.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public class FunctionRef implements Source {
    public RequestSettings request(RequestCallback callback) {
        return new RequestSettings.Builder().build(this, callback, null, 0);
    }

    public void call(String callName, List<Object> args) {
    }

    // A slot of a list of the script: the list and the index in it.
    public static final class Pair {
        final List<Object> list;
        final int index;

        public Pair(List<Object> list, int index) {
            this.list = list;
            this.index = index;
        }
    }
}
