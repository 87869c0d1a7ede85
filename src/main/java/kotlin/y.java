/*
 * Kotlin's Unit under the short name the app's compiled Java returns and holds it by: a type of
 * its own (Unit is final), whose one value `a` the app's functions return for "no result".
 */
package kotlin;

public final class y {
    public static final y a = new y();

    private y() {
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
