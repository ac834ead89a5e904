package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * A value the bridge reached by reflection: the field it was read from (null when it is not a
 * field's) and the value itself.
 */
public interface Accessor<T> {
    /**
     * Null for values not read from a field, so check it before any reflective use.
     */
    Field getField();

    T getValue();
}
