/*
 * Compose's FlingBehavior under the short name the app's compiled composables use.
 */
package androidx.compose.foundation.gestures

typealias i_2 = FlingBehavior
