/*
 * kotlinx's StateFlow under the short name the merged lambda (L) reads values by.
 */
package kotlinx.coroutines.flow

typealias x0<T> = StateFlow<T>
