@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * The composer state that the shrinker's dead branch of L (kind 1) swaps before it throws, under
 * the short names it uses (e, E, n): the composer keeps its own private, so these are kept here,
 * per composer.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.A
import java.util.WeakHashMap

private val swapped = WeakHashMap<A, Array<Any?>>()

private fun A.slots(): Array<Any?> = synchronized(swapped) { swapped.getOrPut(this) { arrayOfNulls(3) } }

internal var A.e: Any?
    get() = slots()[0]
    set(value) {
        slots()[0] = value
    }

internal var A.E: Any?
    @JvmName("getPending") get() = slots()[1]
    @JvmName("setPending") set(value) {
        slots()[1] = value
    }

internal var A.n: Any?
    get() = slots()[2]
    set(value) {
        slots()[2] = value
    }
