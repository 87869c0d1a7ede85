/*
 * A running mutation of the mutex (MutatorMutex.Mutator) under the short name its body (T) makes:
 * a is its priority, b the job to cancel when a mutation of at least its priority comes.
 */
package androidx.compose.animation.core

import kotlinx.coroutines.Job

class S(val a: MutatePriority, val b: Job)
