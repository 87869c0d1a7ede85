@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Compose's AndroidComposeView under the short name the composition's effect body (m1) reads: C.k
 * runs the view's loop that sends the accessibility services its bounds updates.
 */
package androidx.compose.ui.platform

class w internal constructor(view: AndroidComposeView) {
    @JvmField
    val C = BoundsUpdates(view)

    class BoundsUpdates internal constructor(private val view: AndroidComposeView) {
        suspend fun k() = view.boundsUpdatesAccessibilityEventLoop()
    }
}
