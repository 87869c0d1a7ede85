/*
 * Compose's Constraints under the short name the app's compiled code uses.
 */
package androidx.compose.ui.unit

typealias b_2 = Constraints
