/*
 * A DataStore's storage connection (StorageConnection) under the short name the store's
 * write-actor completion closes it by: reads and writes one file through the serializer's two
 * functions.
 */
package androidx.datastore.core.okio

import java.io.Closeable
import java.io.File

open class i_2(
    private val file: File,
    private val defaultValue: Any?,
    private val decode: (ByteArray) -> Any?,
    private val encode: (Any?) -> ByteArray,
) : Closeable {
    var closed = false
        private set

    fun readData(): Any? {
        check(!closed) { "StorageConnection has already been disposed." }
        return if (file.exists()) decode(file.readBytes()) else defaultValue
    }

    fun writeData(value: Any?) {
        check(!closed) { "StorageConnection has already been disposed." }
        file.writeBytes(encode(value))
    }

    override fun close() {
        closed = true
    }
}
