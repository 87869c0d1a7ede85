/*
 * Animation-core types under the short names the app's merged lambdas use: c0 TargetBasedAnimation,
 * E an AnimationSpec, l_2 AnimationScope and n0 TwoWayConverter.
 */
package androidx.compose.animation.core

typealias c0<T, V> = TargetBasedAnimation<T, V>

typealias E = AnimationSpec<Any?>

typealias l_2<T> = AnimationScope<T, AnimationVector>

typealias n0<T> = TwoWayConverter<T, AnimationVector>
