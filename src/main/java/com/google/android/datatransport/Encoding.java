/*
 * Value type wrapping a non-null encoding name. Equality, the hash and the text form all come from
 * that name alone.
 */
package com.google.android.datatransport;

import androidx.compose.ui.m;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // A null name is refused with NullPointerException, so equals and hashCode can use name
        // without checking it.
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("name is null");
    }

    /** The forms datatransport's runtime (on the class path through Firebase) builds and reads it by. */
    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) other).name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return m.K(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
