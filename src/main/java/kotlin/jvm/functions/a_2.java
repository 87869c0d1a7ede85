/*
 * Kotlin's Function0 under the short name the app's compiled Java implements it by.
 */
package kotlin.jvm.functions;

public interface a_2 extends Function0<Object> {
}
