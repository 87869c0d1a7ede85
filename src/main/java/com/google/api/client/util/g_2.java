/*
 * An entry of the app's DataMap (i_2), as google-http-client's DataMap.Entry: the field's name and
 * value; setting the value writes the field.
 */
package com.google.api.client.util;

import java.util.Locale;
import java.util.Map;

public final class g_2 implements Map.Entry<String, Object> {
    private final i_2 map;
    private final k_2 field;
    private Object value;

    public g_2(i_2 map, k_2 field, Object value) {
        this.map = map;
        this.field = field;
        this.value = value;
    }

    @Override
    public String getKey() {
        return map.b.a ? field.d.toLowerCase(Locale.US) : field.d;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = value;
        value = Preconditions.checkNotNull(newValue);
        field.e(map.a, newValue);
        return old;
    }
}
