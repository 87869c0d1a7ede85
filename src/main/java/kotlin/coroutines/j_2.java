/*
 * Kotlin's CoroutineContext under the short name the app's copies of Stripe's components cast the
 * work context to.
 */
package kotlin.coroutines;

public interface j_2 extends CoroutineContext {
}
