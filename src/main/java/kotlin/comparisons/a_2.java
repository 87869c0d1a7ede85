/*
 * The Kotlin comparison helper the app's compiled Java calls under a short name: b is
 * compareValues (null first).
 */
package kotlin.comparisons;

public final class a_2 {
    private a_2() {
    }

    public static <T extends Comparable<?>> int b(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
