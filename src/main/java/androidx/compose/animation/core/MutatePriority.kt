/*
 * animation-core's MutatePriority (internal to the library) as the app's mutex (MutatorMutex)
 * takes it; it replaces the library's enum of that name, with its values in their order.
 */
package androidx.compose.animation.core

enum class MutatePriority { Default, UserInput, PreventUserInput }
