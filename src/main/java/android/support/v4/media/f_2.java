/*
 * A cast whose result the app's compiled code drops, under the short name it calls: B hands the
 * object back.
 */
package android.support.v4.media;

public final class f_2 {
    private f_2() {
    }

    public static Object B(Object value) {
        return value;
    }
}
