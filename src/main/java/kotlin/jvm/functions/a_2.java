/*
 * Kotlin's Function0 under the short name the app's compiled Java implements and passes it by (the
 * payment-methods screen's lazy values, the publishable key and account id functions of the app's
 * copies of Stripe's components).
 */
package kotlin.jvm.functions;

public interface a_2 extends Function0<Object> {
}
