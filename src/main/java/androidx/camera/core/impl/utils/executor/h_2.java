/*
 * Helpers merged under a short name: l trims a typed text of its surrounding spaces.
 */
package androidx.camera.core.impl.utils.executor;

public final class h_2 {
    private h_2() {
    }

    public static String l(String text) {
        return text.trim();
    }
}
