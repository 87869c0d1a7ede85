/*
 * Compose's Arrangement.Vertical under the short name the app's compiled composables use.
 */
package androidx.compose.foundation.layout

typealias j_2 = Arrangement.Vertical
