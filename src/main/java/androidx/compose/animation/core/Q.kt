/*
 * MutatePriority under the short name the mutex's mutation body (T) takes.
 */
package androidx.compose.animation.core

typealias Q = MutatePriority
