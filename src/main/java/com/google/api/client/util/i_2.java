/*
 * Presents an object's fields as a map from field name to value, using the cached class info for
 * the object's class. Fields holding null count as absent, non-String keys are never found, and
 * put only changes fields that already exist.
 */
package com.google.api.client.util;

import androidx.datastore.preferences.protobuf.t0;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.Set;

public final class i_2 extends AbstractMap {
    public final Object a;
    public final e_2 b;
    
    public i_2(final Object object, final boolean ignoreCase) {
        this.a = object;
        this.b = e_2.b(object.getClass(), ignoreCase);
    }
    
    @Override
    public final boolean containsKey(final Object key) {
        // True only when the field exists and its current value is non-null.
        return this.get(key) != null;
    }
    
    @Override
    public final Set entrySet() {
        return new t0(this, 2);
    }
    
    @Override
    public final Object get(final Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        final k_2 fieldInfo = this.b.a((String)key);
        if (fieldInfo == null) {
            return null;
        }
        return k_2.a(fieldInfo.b, this.a);
    }
    
    @Override
    public final Object put(final Object key, final Object newValue) {
        final String name = (String)key;
        final k_2 fieldInfo = this.b.a(name);
        // The map never gains keys, because values are set only on fields found in the class info.
        Preconditions.checkNotNull(fieldInfo, "no field of key " + name);
        final Field field = fieldInfo.b;
        final Object target = this.a;
        // The previous value is read before the write so that it can be returned, as Map.put
        // requires.
        final Object oldValue = k_2.a(field, target);
        // null values are rejected
        newValue.getClass();
        fieldInfo.e(target, newValue);
        return oldValue;
    }
}
