/*
 * Compose's Alignment.Vertical under the short name the app's compiled composables use.
 */
package androidx.compose.ui

typealias c_2 = Alignment.Vertical
