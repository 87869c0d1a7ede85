/*
 * Compose's FocusRequester under the short name the app's compiled composables use.
 */
package androidx.compose.ui.focus

typealias h_2 = FocusRequester
