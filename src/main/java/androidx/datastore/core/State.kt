/*
 * The states of a DataStore's in-memory cache that DataStoreFlow and MappingCollector tell apart:
 * not read yet, data at a version, a failed read, and the final state of a closed store.
 */
package androidx.datastore.core

sealed class State<out T>(val version: Int)

object UnInitialized : State<Nothing>(-1)

class Data<T>(val value: T, version: Int) : State<T>(version)

class ReadException<T>(val readException: Throwable, version: Int) : State<T>(version)

open class Final<T>(val finalException: Throwable) : State<T>(Int.MAX_VALUE)
