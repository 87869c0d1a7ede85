/*
 * Compose's Alignment.Horizontal under the short name the app's compiled composables use.
 */
package androidx.compose.ui

typealias b_2 = Alignment.Horizontal
