/*
 * Dagger's Provider (dagger.internal.Provider) under the short name the app's copies of Stripe's
 * generated components use.
 */
package dagger.internal;

public interface g_2 extends javax.inject.a_2<Object> {
}
