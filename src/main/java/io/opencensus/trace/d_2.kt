/*
 * The Kotlin null and equality checks that the app's compiled Java calls under a short name, each
 * handed on to the Kotlin runtime's Intrinsics, and the flow operators its compiled Kotlin calls
 * (first with a predicate, drop, collect), handed on to kotlinx.coroutines.
 */
package io.opencensus.trace

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Intrinsics

object d_2 {
    /** checkNotNullParameter */
    @JvmStatic
    fun l(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

    /** checkNotNullExpressionValue */
    @JvmStatic
    fun k(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    /** checkNotNull */
    @JvmStatic
    fun i(value: Any?) = Intrinsics.checkNotNull(value)

    /** areEqual */
    @JvmStatic
    fun c(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    /** throwUninitializedPropertyAccessException */
    @JvmStatic
    fun V(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)

    /** first(predicate) */
    @JvmStatic
    suspend fun <T> B(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)

    /** drop(count) */
    @JvmStatic
    fun <T> w(flow: Flow<T>, count: Int): Flow<T> = flow.drop(count)

    /** collect(action) */
    @JvmStatic
    suspend fun <T> o(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
