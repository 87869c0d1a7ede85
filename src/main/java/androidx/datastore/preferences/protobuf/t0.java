/*
 * A set merged under a short name: kind 2 is the entry set of the app's DataMap
 * (com.google.api.client.util.i_2), the object's non-null fields, walked by h_2.
 */
package androidx.datastore.preferences.protobuf;

import com.google.api.client.util.h_2;
import com.google.api.client.util.i_2;

import java.util.AbstractSet;
import java.util.Iterator;

public final class t0 extends AbstractSet<Object> {
    public final Object owner;
    public final int kind;

    public t0(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return new h_2((i_2) owner);
    }

    @Override
    public int size() {
        int size = 0;
        for (Iterator<Object> it = iterator(); it.hasNext(); it.next()) {
            size++;
        }
        return size;
    }
}
