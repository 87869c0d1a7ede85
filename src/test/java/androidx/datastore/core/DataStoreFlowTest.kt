/*
 * Tests a DataStoreImpl backed by a file serializer in a temporary folder, plus MappingCollector's
 * conversion modes. store writes any starting text, then builds the store with a lazily created
 * serializer that decodes bytes as text by default and encodes each value's string bytes.
 * collecting starts a collector and waits until the store counts it, so later updates cannot race
 * the first read. emitted pushes values through a MappingCollector of one mode and returns what
 * reached the downstream collector.
 */
package androidx.datastore.core

import androidx.datastore.core.okio.i_2
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.model.PaymentSelection.CustomerRequestedSave
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingState
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.forms.FormFieldEntry
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DataStoreFlowTest {
    @get:Rule val folder = TemporaryFolder()

    private fun store(scope: CoroutineScope, text: String?, decode: (ByteArray) -> Any? = { String(it) }): DataStoreImpl<String> {
        val file = File(folder.root, "store")
        if (text != null) file.writeText(text)
        // The serializer is created only when the store first reads or writes, after the file has
        // been written.
        return DataStoreImpl(scope, lazy { i_2(file, "", decode, { (it as String).toByteArray() }) })
    }

    private suspend fun CoroutineScope.collecting(store: DataStoreImpl<String>, seen: MutableList<String>): Job {
        val job = launch { store.data.toList(seen) }
        // Spinning until a collector is counted means the first emission is the stored "one", and
        // no update is missed.
        while (store.collectors.get() == 0) yield()
        return job
    }

    @Test
    fun dataEmitsTheStoredValueThenEachNewOneAndEndsAtTheFinalState() = runBlocking {
        val store = store(this, "one")
        val seen = mutableListOf<String>()
        val job = collecting(store, seen)
        store.updateData { "two" }
        // Each yield lets the collector take a value before the next update, so "two" is not
        // skipped.
        yield()
        store.updateData { it + "!" }
        yield()
        // Feeding U with a failure into the in-memory cache ends the collection normally. The join
        // returns with three values, and the counter drops back to 0.
        store.inMemoryCache.b(U(IOException("closed")))
        job.join()
        assertEquals(listOf("one", "two", "two!"), seen)
        assertEquals(0, store.collectors.get())
        // Each update is written through the encoder, so the file holds the last value.
        assertEquals("two!", File(folder.root, "store").readText())
    }

    @Test
    fun aFailedReadIsThrownToTheCollector() {
        val failure = IOException("unreadable")
        assertThrows(IOException::class.java) {
            // The decoder's failure reaches toList and is thrown out of runBlocking.
            runBlocking { store(this, "x") { throw failure }.data.toList() }
        }
    }

    private fun emitted(mode: Int, vararg values: Any?): List<Any?> = runBlocking {
        val out = mutableListOf<Any?>()
        val collector = MappingCollector(FlowCollector { out.add(it) }, mode)
        values.forEach { collector.emit(it) }
        out
    }

    @Test
    fun mappingCollectorConvertsByMode() {
        assertEquals(listOf("v"), emitted(0, Data("v", 1)))
        assertThrows(IOException::class.java) { emitted(0, ReadException<String>(IOException(), 1)) }
        assertThrows(IllegalStateException::class.java) { emitted(0, UnInitialized) }
        // Mode 1 drops pairs with a null second element and forwards the second element of the
        // others.
        assertEquals(listOf("x"), emitted(1, 1 to null, 2 to "x"))
        val save = IdentifierSpec.SaveForFutureUse
        // In mode 2, each list yields one value. A list whose save entries end in "no" gives
        // RequestNoReuse, "TRUE" gives RequestReuse so case is ignored, and a list with no save
        // entry gives NoRequest.
        assertEquals(
            listOf(CustomerRequestedSave.RequestNoReuse, CustomerRequestedSave.RequestReuse, CustomerRequestedSave.NoRequest),
            emitted(
                2,
                listOf(save to FormFieldEntry("true"), save to FormFieldEntry("no")),
                listOf(IdentifierSpec.f to FormFieldEntry("visa"), save to FormFieldEntry("TRUE")),
                listOf(IdentifierSpec.f to FormFieldEntry("true")),
            ),
        )
        // A repeated key keeps its later value, so "a" maps to 2.
        assertEquals(listOf(mapOf("a" to 2)), emitted(3, listOf("a" to 1, "a" to 2)))
        // Canceled maps to Failed, and a null status maps to Active.
        assertEquals(
            listOf(PollingState.Active, PollingState.Success, PollingState.Failed, PollingState.Active),
            emitted(4, StripeIntent.Status.RequiresAction, StripeIntent.Status.Succeeded, StripeIntent.Status.Canceled, null),
        )
        val saved = PaymentSelection.Saved(com.stripe.android.model.PaymentMethod("pm_1"))
        // Modes 5 and 9 drop nulls and forward the rest unchanged.
        assertEquals(listOf(saved, PaymentSelection.GooglePay), emitted(5, saved, null, PaymentSelection.GooglePay))
        val key = stringPreferencesKey("language")
        // Mode 6 forwards the set of keys in the preferences.
        assertEquals(listOf(setOf(key)), emitted(6, mutablePreferencesOf(key to "en")))
        assertEquals(listOf("kept"), emitted(9, null, "kept"))
    }

    @Test
    fun mappingCollectorMode7StopsACancelledCollector() {
        assertThrows(CancellationException::class.java) {
            runBlocking {
                coroutineContext[Job]!!.cancel()
                // Mode 7 checks the coroutine's job before forwarding, so emitting into a
                // cancelled coroutine throws instead of passing "late" on.
                MappingCollector(FlowCollector { }, 7).emit("late")
            }
        }
    }
}
