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

    final List<List<Field>> getScopes() {
        return scopes;
    }
}
