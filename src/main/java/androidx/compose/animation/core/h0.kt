/*
 * Transition's TransitionAnimationState under the short name the animation effects (W, M) use: one
 * animation a transition (l0) holds.
 */
package androidx.compose.animation.core

class h0
