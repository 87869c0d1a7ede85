/*
 * Kotlin's Lazy under the short name the app's compiled Java holds lazy values by.
 */
package kotlin;

public interface n<T> extends Lazy<T> {
}
