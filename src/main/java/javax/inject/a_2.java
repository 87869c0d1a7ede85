/*
 * javax.inject's Provider under the short name the app's Dagger factories and providers call.
 */
package javax.inject;

public interface a_2<T> extends Provider<T> {
}
