package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The variables of one block of the bridge's script, inside the block that encloses it.
 */
public final class BridgeFunctionContext {
    /**
     * Null for the outermost block, which is where the lookup in assign stops.
     */
    private final BridgeFunctionContext parent;
    private final Map<String, Object> variables = new HashMap<>();

    public BridgeFunctionContext(BridgeFunctionContext parent) {
        this.parent = parent;
    }

    // Sets the variable in the innermost block that holds it, else in this block
    final void assign(String name, Object value) {
        // Walks outward so that assigning in an inner block updates an enclosing variable instead
        // of shadowing it. A variable that holds null still counts as present.
        for (BridgeFunctionContext scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                scope.variables.put(name, value);
                return;
            }
        }
        variables.put(name, value);
    }
}
