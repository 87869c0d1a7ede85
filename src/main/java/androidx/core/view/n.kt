/*
 * Lifecycle observers merged under a short name, by kind: 2 watches a fragment's view for the
 * FragmentNavigator (a) and its back stack entry (b): once resumed on the back stack, or destroyed
 * off it, the entry's transition is complete.
 */
package androidx.core.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

class n(private val a: Any?, private val b: Any?, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The navigator keeps its state protected.
        val state = Navigator::class.java.getDeclaredMethod("getState").also { it.isAccessible = true }.invoke(a) as NavigatorState
        val entry = b as NavBackStackEntry
        val onBackStack = state.backStack.value.contains(entry)
        if (event == Lifecycle.Event.ON_RESUME && onBackStack || event == Lifecycle.Event.ON_DESTROY && !onBackStack) {
            state.markTransitionComplete(entry)
        }
    }
}
