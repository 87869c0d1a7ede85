/*
 * Iterates the non-null fields of the object behind an i_2, in the order of its class info's name
 * list, and yields g_2 entries. hasNext looks ahead and holds the found field and value until next
 * consumes them. remove clears the last returned field by setting it to null.
 */
package com.google.api.client.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class h_2 implements Iterator
{
    public k_2 b;
    public Object c;
    public boolean d;
    public boolean e;
    public k_2 f;
    public final i_2 g;
    public int a;
    
    public h_2(final i_2 map) {
        this.g = map;
        // Starts before the first name so that the pre-increment in hasNext reaches index 0.
        this.a = -1;
    }
    
    @Override
    public final boolean hasNext() {
        // e marks that the lookahead is done, so repeated hasNext calls do not skip further
        // fields.
        if (!this.e) {
            this.e = true;
            // skips fields whose value is null
            for (this.c = null; this.c == null && ++this.a < this.g.b.c.size(); this.c = k_2.a(this.b.b, this.g.a)) {
                final e_2 classInfo = this.g.b;
                this.b = classInfo.a((String)classInfo.c.get(this.a));
            }
        }
        return this.c != null;
    }
    
    @Override
    public final Object next() {
        if (this.hasNext()) {
            final k_2 currentField = this.b;
            this.f = currentField;
            final Object currentValue = this.c;
            this.e = false;
            this.d = false;
            this.b = null;
            this.c = null;
            return new g_2(this.g, currentField, currentValue);
        }
        throw new NoSuchElementException();
    }
    
    @Override
    public final void remove() {
        boolean allowed = true;
        // allowed is false before any next and after a second remove, because d is set here and
        // cleared only by next.
        if (this.f == null || this.d) {
            allowed = false;
        }
        Preconditions.checkState(allowed);
        this.d = true;
        this.f.e(this.g.a, null);
    }
}
