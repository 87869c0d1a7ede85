/*
 * Kotlin's Function0 under the short name the app's copies of Stripe's components pass (the
 * publishable key and account id functions).
 */
package kotlin.jvm.functions;

public interface a_2 extends Function0<Object> {
}
