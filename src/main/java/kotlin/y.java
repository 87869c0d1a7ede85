/*
 * Kotlin's Unit under the short name the app's compiled Java returns it by.
 */
package kotlin;

public final class y {
    public static final Unit a = Unit.INSTANCE;

    private y() {
    }
}
