/*
 * Emits the store's first read value, then each newer state from its in-memory cache, and stops
 * when a Final state arrives. The first read runs in the store's scope. Later states are filtered
 * by version against that first read and unwrapped by MappingCollector in mode 0. The store is
 * finalized whenever collection ends.
 */
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

/**
 * Body of the DataStore data flow: emits the state read at start and then
 * the later states of the store's in-memory cache.
 *
 * @param T The type of data stored in the DataStore
 * @param store The DataStoreImpl instance to collect from
 */
internal class DataStoreFlow<T>(private val store: DataStoreImpl<T>) {

    suspend fun collect(emit: FlowCollector<T>) {
        // Initial read
        val initialResult = withContext(store.scope.coroutineContext) {
            // The read runs on the store's own coroutine context, not the caller's.
            store.readData(newData = false)
        }

        // Process initial result
        when (initialResult) {
            is Data -> emit.emit(initialResult.value)

            is UnInitialized -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&" +
                    "template=1466542"
            )

            is ReadException -> throw initialResult.readException

            // A finished store emits nothing more
            is Final -> return
        }

        // Subscribe to flow and handle further changes
        val changes = store.inMemoryCache.flow
            .onStart {
                // This runs only after the first read gave Data, because every other result has
                // already returned or thrown.
                store.incrementCollector()
            }
            .takeWhile {
                // A Final state ends the flow normally rather than with an error.
                it !is Final
            }
            .dropWhile {
                // If the first read had version 3, cached Data with versions 3 and then 4 yields
                // only 4. A ReadException state is never skipped.
                it is Data && it.version <= initialResult.version
            }

        // Mode 0 turns each later state into its value or throws
        val values = object : Flow<T> {
            override suspend fun collect(collector: FlowCollector<T>) {
                @Suppress("UNCHECKED_CAST")
                changes.collect(MappingCollector(collector as FlowCollector<Any?>, 0))
            }
        }

        // onCompletion runs on normal end, failure or cancellation, and passes the cause (null on
        // a normal end) to finalizeStore.
        emit.emitAll(
            values.onCompletion { ex ->
                store.finalizeStore(ex)
            }
        )
    }
}
