/*
 * The result of the animation effects W registers, by kind: disposing it takes the child off its
 * owner again (0: an infinite transition's animation, 1: a child transition, 2: a deferred
 * animation's running animation, else: a transition's animation).
 */
package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectResult

class M(private val owner: Any?, private val child: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (owner as K).a.remove(child)
            1 -> (owner as l0).i.remove(child)
            2 -> (child as e0).a?.let { (owner as l0).h.remove(it) }
            else -> (owner as l0).h.remove(child)
        }
    }
}
