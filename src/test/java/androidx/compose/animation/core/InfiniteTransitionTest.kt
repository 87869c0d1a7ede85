@file:Suppress("UNCHECKED_CAST")

package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Compose reads android.os.Build: Robolectric loads it, not the JVM.
@RunWith(RobolectricTestRunner::class)
class InfiniteTransitionTest {
    /** A frame clock whose frames come 100 ms apart. */
    private class Clock : MonotonicFrameClock {
        var frames = 0

        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            yield()
            frames++
            return onFrame(frames * 100_000_000L)
        }
    }

    private fun animation(transition: K, from: Float, to: Float) = F(
        from, to, Float.VectorConverter as TwoWayConverter<Any?, AnimationVector>,
        tween<Float>(400, easing = LinearEasing) as AnimationSpec<Any?>, transition,
    )

    /** Runs the transition's frame loop (I) until the clock has given [frames] frames. */
    private fun runLoop(transition: K, frames: Int) {
        val clock = Clock()
        runBlocking(clock) {
            val loop = launch { I(mutableStateOf<State<Long>?>(null), transition).invoke(this) }
            while (clock.frames < frames) yield()
            loop.cancel()
        }
    }

    @Test
    fun frameLoopMovesTheRegisteredAnimationFromItsFirstFrame() {
        val transition = K()
        val value = animation(transition, 0f, 100f)
        val effect = W(transition, value, 1).invoke(DisposableEffectScope()) as M
        assertEquals(listOf(value), transition.a)
        assertTrue(transition.b.value)

        // The first frame starts the play time, the second is 100 ms of 400 into the animation.
        runLoop(transition, 2)
        assertEquals(25f, value.value as Float, 0.01f)
        // A loop started again keeps the play time's start: its fifth frame is the end.
        runLoop(transition, 5)
        assertEquals(100f, value.value as Float, 0.01f)
        assertTrue(value.f)

        // A new target (L, kind 0) starts the animation again from its first frame; the same pair
        // again changes nothing.
        L(100f, value, 0f, tween<Float>(400, easing = LinearEasing) as AnimationSpec<Any?>).invoke()
        assertFalse(value.f)
        val restarted = value.e
        L(100f, value, 0f, tween<Float>(400, easing = LinearEasing) as AnimationSpec<Any?>).invoke()
        assertTrue(restarted === value.e)
        runLoop(transition, 3)
        assertEquals(50f, value.value as Float, 0.01f)

        effect.dispose()
        assertTrue(transition.a.isEmpty())
    }

    @Test
    fun zeroDurationScaleJumpsToTheEndAndTheLoopWaits() {
        val transition = K()
        val value = animation(transition, 0f, 100f)
        W(transition, value, 1).invoke(DisposableEffectScope())
        val clock = Clock()
        val noAnimations = object : MotionDurationScale {
            override val scaleFactor = 0f
        }
        runBlocking(clock + noAnimations) {
            val loop = launch { I(mutableStateOf<State<Long>?>(null), transition).invoke(this) }
            repeat(20) { yield() }
            loop.cancel()
        }
        assertEquals(100f, value.value as Float, 0.01f)
        // The loop asked for one frame and then waited for the scale to rise above 0.
        assertEquals(1, clock.frames)
    }
}
