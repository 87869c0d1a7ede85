/*
 * google-http-client's FieldInfo under the short name the app's ClassInfo and DataMap (e_2, h_2,
 * i_2) call: the library's own FieldInfo, with its field and its name as fields.
 */
package com.google.api.client.util;

import java.lang.reflect.Field;

public final class k_2 {
    public final FieldInfo info;
    public final Field b;
    public final String d;

    private k_2(FieldInfo info) {
        this.info = info;
        this.b = info.getField();
        this.d = info.getName();
    }

    /** FieldInfo.of: null for a field the library does not map (no @Key, static, ...). */
    public static k_2 c(Field field) {
        FieldInfo info = FieldInfo.of(field);
        return info == null ? null : new k_2(info);
    }

    /** getFieldValue */
    public static Object a(Field field, Object object) {
        return FieldInfo.getFieldValue(field, object);
    }

    /** setValue */
    public void e(Object object, Object value) {
        info.setValue(object, value);
    }
}
