/*
 * Dagger's DoubleCheck under the short name the app's copies of Stripe's components use: a
 * (provider) makes a provider that asks its delegate once and keeps the answer.
 */
package dagger.internal;

public final class b_2 {
    private b_2() {
    }

    public static g_2 a(g_2 delegate) {
        javax.inject.Provider<Object> once = DoubleCheck.provider((javax.inject.Provider<Object>) delegate);
        return once::get;
    }
}
