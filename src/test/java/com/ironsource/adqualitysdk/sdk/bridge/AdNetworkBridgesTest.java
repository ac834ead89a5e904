/*
 * Unit tests for two bridge handlers. HandlerLookup answers the handler whose name is the first
 * argument, taken from the bridge's handler map. SdkKeySetter stores a key on the bridge and
 * returns it. The first test builds an anonymous BridgeBase that counts how often its map is made.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class AdNetworkBridgesTest {
    // The reader builds the bridge's handler map once and answers the handler named by the first
    // argument, which must be a String.
    @Test
    public void handlerLookupReadsFromTheBridgesHandlerMap() {
        BridgeBase.MethodHandler named = (args, call) -> "answer";
        // A one-element array serves as the counter because the anonymous class can only capture
        // effectively final locals; the array itself stays final while its element changes.
        int[] builds = {0};
        BridgeBase bridge = new BridgeBase("7.0") {
            @Override
            Map<String, BridgeBase.MethodHandler> createHandlerMap() {
                builds[0]++;
                return Collections.singletonMap("named", named);
            }

            @Override
            Class findClassByName(String name) {
                return null;
            }

            @Override
            public String getSdkVersion() {
                return "7.0";
            }
        };
        HandlerLookup reader = new HandlerLookup(bridge);

        assertSame(named, reader.handle(Arrays.asList("named", 1), null));
        assertNull(reader.handle(Collections.singletonList("other"), null));
        assertEquals(1, builds[0]);
        // A HooklessBridge gives null for the same name that the custom bridge answers.
        assertNull(new HandlerLookup(new HooklessBridge("7.0")).handle(Collections.singletonList("named"), null));
        // A first argument that is not a String makes the lookup throw rather than answer null.
        assertThrows(ClassCastException.class, () -> reader.handle(Collections.singletonList(1), null));
    }

    @Test
    public void sdkKeySetterSetsTheKeyAndAnswersWithTheNewKey() {
        BridgeBase bridge = new AdQualitySdkBridge("7.0");

        // The handler returns the new key, and getSdkKey then shows the bridge kept it.
        assertEquals("8.1", new SdkKeySetter(bridge).handle(Collections.singletonList("8.1"), null));
        assertEquals("8.1", bridge.getSdkKey());
    }
}
