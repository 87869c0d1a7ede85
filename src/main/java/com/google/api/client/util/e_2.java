/*
 * Builds and caches reflection data for a class: a map from field name to its k_2, and a
 * read-only, ordered list of those names, with the superclass chain merged in. b keeps one
 * instance per class in each of two caches, one for case-sensitive and one for case-insensitive
 * names. a normalizes a name the same way the constructor stored it before looking it up.
 */
package com.google.api.client.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class e_2 {
    /**
     * Cache for case-sensitive lookups, while e holds the case-insensitive ones. Both are static
     * and shared across threads.
     */
    public static final ConcurrentHashMap d;
    public static final ConcurrentHashMap e;
    /**
     * Keyed by identity, so keys must be interned strings. Both the constructor and a intern names
     * before using them.
     */
    public final IdentityHashMap b;
    public final boolean a;
    public final List c;
    
    static {
        d = new ConcurrentHashMap();
        e = new ConcurrentHashMap();
    }
    
    public e_2(final Class clazz, final boolean ignoreCase) {
        this.b = new IdentityHashMap();
        this.a = ignoreCase;
        // Case-insensitive lookup is refused for enum classes.
        Preconditions.checkArgument(ignoreCase ^ true || !clazz.isEnum(), "cannot ignore case on an enum: " + clazz);
        final TreeSet set = new TreeSet(new androidx.constraintlayout.core.d_2(this, 6));
        for (final Field field : clazz.getDeclaredFields()) {
            final k_2 fieldInfo = k_2.c(field);
            if (fieldInfo != null) {
                String name = fieldInfo.d;
                if (ignoreCase) {
                    name = name.toLowerCase(Locale.US).intern();
                }
                final k_2 existing = (k_2)this.b.get(name);
                // Two fields that map to one name fail here, such as Name and name when case is
                // ignored.
                Preconditions.checkArgument(existing == null, "two fields have the same %sname <%s>: %s and %s", ignoreCase ? "case-insensitive " : "", name, field, (existing == null) ? null : existing.b);
                this.b.put(name, fieldInfo);
                set.add(name);
            }
        }
        final Class superclass = clazz.getSuperclass();
        if (superclass != null) {
            // Recursion through b stops at a class whose superclass is null, and each superclass
            // is built at most once per cache.
            final e_2 superInfo = b(superclass, ignoreCase);
            set.addAll(superInfo.c);
            // inherited fields only fill names not declared here
            for (final Map.Entry entry : (Set<Map.Entry>)superInfo.b.entrySet()) {
                final String key = (String)entry.getKey();
                if (!this.b.containsKey(key)) {
                    this.b.put(key, entry.getValue());
                }
            }
        }
        List names;
        if (set.isEmpty()) {
            names = Collections.emptyList();
        }
        else {
            names = Collections.unmodifiableList(new ArrayList(set));
        }
        this.c = names;
    }
    
    public static e_2 b(final Class clazz, final boolean ignoreCase) {
        if (clazz == null) {
            return null;
        }
        ConcurrentHashMap cache;
        if (ignoreCase) {
            cache = e_2.e;
        }
        else {
            cache = e_2.d;
        }
        e_2 value;
        // Two threads may build an instance for the same class at once. putIfAbsent keeps the
        // first one stored, and every caller returns that one.
        if ((value = (e_2)cache.get(clazz)) == null) {
            final e_2 created = new e_2(clazz, ignoreCase);
            final e_2 existing = (e_2)cache.putIfAbsent(clazz, created);
            value = created;
            if (existing != null) {
                value = existing;
            }
        }
        return value;
    }
    
    public final k_2 a(String name) {
        if (name != null) {
            // Lowercased with Locale.US to match the constructor. A null name skips interning and
            // finds nothing.
            if (this.a) {
                name = name.toLowerCase(Locale.US);
            }
            name = name.intern();
        }
        return (k_2)this.b.get(name);
    }
}
