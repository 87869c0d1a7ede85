/*
 * Bundles several one-argument callbacks selected by kind. Kind 0 passes an l_2's current e value,
 * together with f converted through owner.b, to a two-argument function. The other kinds run in a
 * DisposableEffectScope, mostly register owner with subject, and return an M built from both, with
 * a code telling M which case it serves.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Lambda

class W(
    val subject: Any?,
    val owner: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            val animationScope = v as l_2<*>
            (subject as Function2<Any?, Any?, Any?>).invoke(
                animationScope.value,
                (owner as n0<*>).convertFromVector
                    .invoke(animationScope.velocityVector)
            )
            Unit
        }
        1 -> {
            v as DisposableEffectScope
            val transition = subject as K
            val animation = owner as F
            transition.a.add(animation)
            transition.b.value = true
            // M receives the same pair that was just registered, and it is the value this branch
            // returns.
            M(transition, animation, 0)
        }
        2 -> {
            v as DisposableEffectScope
            val transition = subject as l0
            val child = owner as l0
            transition.i.add(child)
            M(transition, child, 1)
        }
        3 -> {
            v as DisposableEffectScope
            val transition = subject as l0
            val animation = owner as e0
            // Unlike kinds 2 and 4, this branch adds nothing before building M.
            M(transition, animation, 2)
        }
        else -> {
            v as DisposableEffectScope
            val transition = subject as l0
            val animation = owner as h0
            transition.h.add(animation)
            M(transition, animation, 3)
        }
    }
}
