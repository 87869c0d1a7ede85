/*
 * The infinite transition loop's wait condition, built as the compiled suspend lambda is (its
 * arity and completion): a duration scale above 0 lets the animations run again.
 */
package androidx.compose.animation.core

import kotlin.coroutines.Continuation

class H(private val arity: Int, private val completion: Continuation<*>?) : suspend (Float) -> Boolean {
    override suspend fun invoke(scale: Float): Boolean = scale > 0f
}
