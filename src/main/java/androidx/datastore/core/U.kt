/*
 * The final state under the short name the store's write-actor completion (n0, selector 6)
 * builds it by.
 */
package androidx.datastore.core

class U(finalException: Throwable) : Final<Nothing>(finalException)
