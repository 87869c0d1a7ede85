/*
 * DataStoreImpl under the short name its write actor's completion (n0, selector 6) casts it to:
 * h is the in-memory cache and j the lazily opened storage connection.
 */
package androidx.datastore.core

import androidx.datastore.core.okio.i_2
import kotlinx.coroutines.CoroutineScope

class T(scope: CoroutineScope, connection: Lazy<i_2>) : DataStoreImpl<Any?>(scope, connection) {
    val h get() = inMemoryCache
    val j get() = storageConnection
}
