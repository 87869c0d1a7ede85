/*
 * A value read of the infinite transition's loop, kind 0 (the only one the program makes): the
 * animation duration scale of the loop's coroutine context (1 when it names none).
 */
package androidx.compose.animation.core

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

class G(private val scope: CoroutineScope, private val kind: Int) : () -> Float {
    override fun invoke(): Float = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
}
