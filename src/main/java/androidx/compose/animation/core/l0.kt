/*
 * Transition under the short name the animation effects (W, M) use: h holds its animations, i its
 * child transitions.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateListOf

class l0 {
    @JvmField
    val h = mutableStateListOf<h0>()

    @JvmField
    val i = mutableStateListOf<l0>()
}
