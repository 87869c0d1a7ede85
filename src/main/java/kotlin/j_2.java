/*
 * Kotlin's Pair under the short name the app's compiled Java makes and reads it by: a is the first
 * value, b the second.
 */
package kotlin;

public final class j_2 {
    public final Object a;
    public final Object b;

    public j_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
