package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * Finds and reads the fields of classes the bridge does not link against.
 */
final class ReflectionHelper {
    /**
     * There is one shared instance, and its two helpers hold no state.
     */
    private static final ReflectionHelper INSTANCE = new ReflectionHelper();
    private final FieldLookup fieldLookup = new FieldLookup();
    private final FieldReader fieldReader = new FieldReader();

    private ReflectionHelper() {
    }

    static ReflectionHelper getInstance() {
        return INSTANCE;
    }

    FieldLookup fieldLookup() {
        return fieldLookup;
    }

    FieldReader fieldReader() {
        return fieldReader;
    }

    static final class FieldLookup {
        // The first field the class declares with the given type, made accessible; null when
        // there is none.
        Field findFieldByType(Class owner, Class type) {
            for (Field field : owner.getDeclaredFields()) {
                // The type must match exactly, so a subtype does not count. Which field is first
                // follows getDeclaredFields order, which the JVM does not fix.
                if (field.getType() == type) {
                    field.setAccessible(true);
                    return field;
                }
            }
            return null;
        }
    }

    static final class FieldReader {
        // The value of the class's static String field of that name.
        String getStringField(Class owner, String name) throws ReflectiveOperationException {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // get(null) works only for a static field; an instance field throws
            // NullPointerException, and a non-String value throws ClassCastException.
            return (String) field.get(null);
        }
    }
}
