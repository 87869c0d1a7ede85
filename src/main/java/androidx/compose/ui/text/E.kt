/*
 * Compose's TextStyle under the short name the app's compiled composables use.
 */
package androidx.compose.ui.text

typealias E = TextStyle
