/*
 * Compose's Arrangement.Horizontal under the short name the app's compiled composables use.
 */
package androidx.compose.foundation.layout

typealias h_2 = Arrangement.Horizontal
