/*
 * A cast whose result the app's compiled code drops, under the short name it calls: N hands the
 * object back (the infinite transition's loop reads its context's InfiniteAnimationPolicy through
 * it; the branch that used one is gone).
 */
package androidx.camera.core.impl;

public final class C {
    private C() {
    }

    public static Object N(Object value) {
        return value;
    }
}
