/*
 * The DataStore internals that DataStoreFlow (its data flow) and the write actor's completion (n0,
 * selector 6) reach, which the served datastore-core keeps private or lacks: the store's scope,
 * its in-memory cache of states, the read of its storage connection and the count of collectors.
 * data streams the stored value through DataStoreFlow; updateData writes and publishes a new one.
 */
package androidx.datastore.core

import androidx.datastore.core.okio.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

open class DataStoreImpl<T>(
    val scope: CoroutineScope,
    val storageConnection: Lazy<i_2>,
) {
    val inMemoryCache = InMemoryCache<T>()
    val collectors = AtomicInteger()
    private val writeLock = Mutex()

    val data: Flow<T> = flow { DataStoreFlow(this@DataStoreImpl).collect(this) }

    /** The cached data, or (when newData asks for it or nothing is cached) a fresh read. */
    suspend fun readData(newData: Boolean): State<T> {
        val current = inMemoryCache.flow.value
        if (current is Final || (!newData && current is Data)) {
            return current
        }
        val next: State<T> = try {
            @Suppress("UNCHECKED_CAST")
            Data(storageConnection.value.readData() as T, current.version + 1)
        } catch (e: Exception) {
            ReadException(e, current.version)
        }
        return inMemoryCache.b(next)
    }

    suspend fun updateData(transform: suspend (T) -> T): T = writeLock.withLock {
        val current = readData(newData = false)
        if (current is ReadException) throw current.readException
        if (current is Final) throw current.finalException
        val newValue = transform((current as Data<T>).value)
        if (newValue != current.value) {
            storageConnection.value.writeData(newValue)
            inMemoryCache.b(Data(newValue, current.version + 1))
        }
        newValue
    }

    fun incrementCollector() {
        collectors.incrementAndGet()
    }

    /** A collection ended (cause null when normally); the last one leaves the cache as it is. */
    fun finalizeStore(cause: Throwable?) {
        collectors.decrementAndGet()
    }

    /** The in-memory cache: the newest state; b (tryUpdate) keeps a Final once set. */
    class InMemoryCache<T> {
        val flow = MutableStateFlow<State<T>>(UnInitialized)

        fun b(newState: State<T>): State<T> {
            while (true) {
                val current = flow.value
                if (current is Final) return current
                if (flow.compareAndSet(current, newState)) return newState
            }
        }
    }
}
