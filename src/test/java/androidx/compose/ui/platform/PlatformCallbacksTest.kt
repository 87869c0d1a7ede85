/*
 * Exercises n0, whose second argument selects what the returned function does with its target. The
 * tests cover settling or cancelling futures (9, 10), filtering deep-link arguments (7), turning a
 * JSON key into a key/text pair (12), signalling a channel (0), removing a container's fragment
 * (4) and rebuilding a sign-up state (15). Each test builds the target, invokes the function once
 * or twice, and checks the target's state afterwards. The fragment test needs a real activity, so
 * the class runs under Robolectric.
 */
package androidx.compose.ui.platform

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavDeepLink
import com.google.common.util.concurrent.SettableFuture
import com.stripe.android.link.ui.inline.o
import com.stripe.android.link.ui.inline.r
import com.stripe.android.link.ui.signup.a_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class PlatformCallbacksTest {
    @Test
    fun jobEndSettlesItsFutureAndCancelsAwaitedOnes() {
        val done = androidx.work.n()
        done.a.set("result")
        // A null cause is the normal-end case. The future already holds its value, and the call
        // must not throw.
        n0(done, 9).invoke(null)

        val cancelled = androidx.work.n()
        n0(cancelled, 9).invoke(CancellationException())
        assertTrue(cancelled.a.isCancelled)

        // A failure settles the future with its cause, when it has one.
        val failed = androidx.work.n()
        val cause = IOException("disk")
        n0(failed, 9).invoke(RuntimeException(cause))
        // get on a failed future throws ExecutionException, and runCatching keeps it for the cause
        // check.
        val error = runCatching { failed.a.get() }.exceptionOrNull() as ExecutionException
        assertTrue(error.cause === cause)

        // Selector 10: an awaited future is cancelled with its awaiting coroutine.
        val awaited = SettableFuture.create<String>()
        n0(awaited, 10).invoke(CancellationException())
        assertTrue(awaited.isCancelled)
    }

    @Test
    fun valuesComputedFromTheirTarget() {
        // 7: a deep link keeps only the arguments it does not name itself.
        val link = NavDeepLink("app://menu/{item}")
        // "item" is named in the pattern {item}, so it is filtered out, while "table" is kept.
        assertEquals(false, n0(link, 7).invoke("item"))
        assertEquals(true, n0(link, 7).invoke("table"))
        // 12: a key of a JSON object with its value as text.
        val json = JSONObject("""{"a":5,"b":{"c":true}}""")
        assertEquals(Pair("a", "5"), n0(json, 12).invoke("a"))
        // A nested object's text is its compact JSON, with no spaces.
        assertEquals(Pair("b", """{"c":true}"""), n0(json, 12).invoke("b"))
        // 0: a snapshot write is signalled once on the channel.
        val channel = Channel<Unit>(1)
        n0(channel, 0).invoke(setOf<Any>())
        n0(channel, 0).invoke(setOf<Any>())
        // The channel holds one element and nothing receives between the two calls, so only one
        // Unit is buffered.
        assertTrue(channel.tryReceive().isSuccess)
        assertFalse(channel.tryReceive().isSuccess)
    }

    @Test
    fun containerRemovesItsFragmentUnlessStateIsSaved() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A generated id gives the container an id the fragment transaction can target.
        val container = FragmentContainerView(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(container.id, Fragment()).commitNow()

        // setup() leaves the activity resumed with no saved state, so removal is allowed.
        // executePendingTransactions runs it before the lookup.
        n0(manager, 4).invoke(container)
        manager.executePendingTransactions()
        assertNull(manager.findFragmentById(container.id))
    }

    @Test
    fun signUpStateRebuildsTheUserInputOnlyForTheRemainingFields() {
        val viewModel = o()
        viewModel.Y.value = "error"
        (viewModel.M.a as MutableStateFlow<String>).value = "a@b.c"
        (viewModel.Q_2.a as MutableStateFlow<String>).value = "123"
        (viewModel.X.a as MutableStateFlow<String>).value = "Ann"

        // In the email-verification step, Y is cleared and the user input stays null even though
        // all three fields hold text.
        n0(viewModel, 15).invoke(a_2.VerifyingEmail)
        assertNull(viewModel.Y.value)
        assertNull((viewModel.f.value as r).a)
        assertEquals(a_2.VerifyingEmail, (viewModel.f.value as r).d)

        n0(viewModel, 15).invoke(a_2.InputtingRemainingFields)
        // The remaining-fields step builds the triple from the three seeded values, in the order
        // M, Q_2, X.
        assertEquals(Triple("a@b.c", "123", "Ann"), (viewModel.f.value as r).a)
    }
}
