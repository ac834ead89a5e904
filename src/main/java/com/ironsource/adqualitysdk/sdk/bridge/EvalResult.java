package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The value a node of the bridge's interpreter evaluates to, with the flow mark a statement leaves
 * (break, continue, return) for the statements around it.
 */
public final class EvalResult {
    private static final int FLOW_NONE = 0;
    private static final int FLOW_BREAK = 1;
    private static final int FLOW_CONTINUE = 2;
    private static final int FLOW_RETURN = 3;
    private Object value;
    /**
     * A result starts with no flow mark, and in this class only markBreak changes it.
     */
    private int flow = FLOW_NONE;

    public EvalResult(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final Number asNumber() {
        // This throws ClassCastException when the value is not a Number, and a null value returns
        // null.
        return (Number) value;
    }

    // A Boolean is itself; any other value is true unless it is null
    public final boolean asBoolean() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // So 0, an empty string and an empty list all count as true here.
        return value != null;
    }

    final void markBreak() {
        flow = FLOW_BREAK;
    }

    final boolean isBreak() {
        return flow == FLOW_BREAK;
    }

    final boolean isContinue() {
        return flow == FLOW_CONTINUE;
    }

    final boolean isReturn() {
        return flow == FLOW_RETURN;
    }
}
