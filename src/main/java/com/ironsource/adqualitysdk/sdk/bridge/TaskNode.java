package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A section of the script's configuration that a bridge call runs, under the section it extends.
 */
final class TaskNode {
    private final SectionConfig config;
    private final TaskNode parent;

    TaskNode(SectionConfig config, TaskNode parent) {
        this.config = config;
        this.parent = parent;
    }

    // The section's name, which the call is registered under
    String getKey() {
        return config.getRawName();
    }

    /**
     * The section's label text, as distinct from the raw name that getKey returns.
     */
    String getValue() {
        return config.getLabelText();
    }
}
