/*
 * Dagger's Factory (dagger.internal.Factory) under the short name the app's copies of Stripe's
 * generated factories implement.
 */
package dagger.internal;

public interface c_2 extends g_2 {
}
