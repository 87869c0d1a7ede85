/*
 * Transition's DeferredAnimation under the short name the animation effects (W, M) use: a is the
 * animation it runs on its transition once it is read, null before.
 */
package androidx.compose.animation.core

class e0 {
    @JvmField
    var a: h0? = null
}
