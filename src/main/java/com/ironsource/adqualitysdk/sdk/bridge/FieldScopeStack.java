/*
 * Keeps a stack of scopes, each a list of reflected fields, and resolves a name by searching from
 * the innermost scope outward. depth indexes the innermost list, and the constructor creates scope
 * 0. pushScope and popScope must be called in pairs, and addField and removeField act only on the
 * innermost scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopeStack {

    private List<List<Field>> scopes = new ArrayList<List<Field>>();
    private int depth;

    public FieldScopeStack() {
        depth = -1;
        depth++;
        scopes.add(depth, new ArrayList<Field>());
    }

    final void pushScope() {
        depth++;
        scopes.add(depth, new ArrayList<Field>());
    }

    final void addField(Field field) {
        scopes.get(depth).add(field);
    }

    final void removeField(Field field) {
        scopes.get(depth).remove(field);
    }

    final void popScope() {
        scopes.remove(depth);
        depth--;
    }

    // The value of the innermost static field with this name, null if no scope holds one
    final Object getProperty(String name) {
        // Inner scopes shadow outer ones: the first field with the name, searching down from
        // depth, wins. field.get(null) reads a static field, and an access failure gives null.
        for (int scope = depth; scope >= 0; scope--) {
            for (Field field : scopes.get(scope)) {
                if (field.getName().equals(name)) {
                    try {
                        return field.get(null);
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    final List<List<Field>> getScopes() {
        return scopes;
    }
}
