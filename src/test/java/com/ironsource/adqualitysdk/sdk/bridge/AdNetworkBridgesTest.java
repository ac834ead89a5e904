package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class AdNetworkBridgesTest {
    // The reader builds the bridge's handler map (empty for this bridge) and reads the named
    // handler from it; the name must be a String.
    @Test
    public void argumentReaderReadsFromTheBridgesHandlerMap() {
        ArgumentReader reader = new ArgumentReader(new AudioTextDecoder("7.0"));

        assertNull(reader.handle(Arrays.asList("anyHandler", 1), null));
        assertThrows(ClassCastException.class, () -> reader.handle(Collections.singletonList(1), null));
    }

    @Test
    public void stateSetterSetsTheTextAndAnswersWithTheNewState() {
        BridgeBase bridge = new TextDecoderOne("7.0");

        assertEquals("8.1", new StateSetter(bridge).handle(Collections.singletonList("8.1"), null));
        assertEquals("8.1", bridge.getState());
    }
}
