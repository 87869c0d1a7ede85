/*
 * Compose's LayoutDirection under the short name the app's compiled code uses.
 */
package androidx.compose.ui.unit

typealias j_2 = LayoutDirection
