/*
 * A function of three values under the short name the merged lambda (L, its default kind) calls:
 * u combines the three state flows' values.
 */
package kotlin.jvm.functions;

public interface n {
    Object u(Object first, Object second, Object third);
}
