/*
 * Stand-in for Firebase Realtime Database's ImmutableTree.TreeVisitor (not served): i is
 * onNodeValue.
 */
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.g_2;

public interface c_2 {
    Object i(g_2 path, Object value, Object accumulator);
}
