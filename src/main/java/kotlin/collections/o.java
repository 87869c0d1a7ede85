/*
 * The Kotlin collection helpers that the app's code calls under a short name, handed on to the
 * Kotlin runtime: g0 toList, j0 toSet, z intersect, r first, Y sortedWith, j collectionSizeOrDefault,
 * t firstOrNull, D last.
 */
package kotlin.collections;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class o {
    private o() {
    }

    public static <T> List<T> g0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> Set<T> j0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> Set<T> z(Iterable<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.intersect(items, other);
    }

    public static <T> T r(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> List<T> Y(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> int j(Iterable<? extends T> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static <T> T t(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T D(List<? extends T> items) {
        return CollectionsKt.last(items);
    }
}
