/*
 * Packs several unrelated no-argument callbacks into one class, where kind selects the branch and
 * the four untyped fields are cast to whatever that branch needs. Kind 0 updates an F state when a
 * new pair of values arrives, and kind 2 hands dialog content and settings to a callback. Kind 3
 * reports a transition that could not start by throwing, and higher kinds combine the current
 * values of three state flows.
 */
package androidx.compose.animation.core

import android.view.ViewGroup
import androidx.compose.runtime.N0
import androidx.compose.ui.window.DialogProperties
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.StateFlow

class L(
    val id1: Any?,
    val id2: Any?,
    val id3: Any?,
    val id4: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The second number becomes id2 and f becomes id3, so the argument order differs from the
     * field order, and kind is fixed at 0.
     */
    constructor(number: Number?, f: F, number1: Number?, e1: E) : this(number, number1, f, e1, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = id3 as F
                // The values are compared with equals, so a repeated call with 1 and 2 after a
                // stored 1 and 2 does nothing.
                if (id1 != state.a || id2 != state.b) {
                    val animationSpec = id4 as E
                    state.a = id1
                    state.b = id2
                    // Storing a and b before rebuilding e makes the next call with the same pair a
                    // no-op.
                    state.e = c0(animationSpec, state.c, id1, id2, null)
                    state.A.b.value = true
                    state.f = false
                    state.g = true
                }
            }

            1 -> {
                val composer = id1 as androidx.compose.runtime.A
                val changes = id2 as List<Nothing>?
                val pendingTasks = id3 as N0?
                android.support.v4.media.f_2.B(id4)
                val previousComposed = composer.e
                try {
                    composer.e = changes
                    val previousInvalidations = composer.E
                    val previousNodeExpected = composer.n
                    composer.n = null
                    try {
                        composer.E = pendingTasks
                        throw NullPointerException()
                    } finally {
                        composer.E = previousInvalidations
                        composer.n = previousNodeExpected
                    }
                } finally {
                    composer.e = previousComposed
                }
            }

            2 -> {
                val callback = id1 as androidx.compose.ui.window.r
                val content = id2 as Function0<Unit>
                val properties = id3 as DialogProperties
                val layoutDirection = id4 as androidx.compose.ui.unit.LayoutDirection
                callback.e(content, properties, layoutDirection)
            }

            3 -> {
                val set = id2 as androidx.fragment.app.l_2
                set.q = null
                val container = id3 as ViewGroup?
                throw IllegalStateException(
                    "Unable to start transition " +
                            id1 + " for container " + container + "."
                )
            }

            else -> {
                val transform = id1 as Function3<Any?, Any?, Any?, Any?>
                // Only this branch returns its own result; every other branch that completes
                // returns Unit.
                return transform((id2 as StateFlow<*>).value, (id3 as StateFlow<*>).value, (id4 as StateFlow<*>).value)
            }
        }
        return Unit
    }
}
