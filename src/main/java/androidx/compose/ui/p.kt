/*
 * Compose's Modifier under the short name the app's compiled composables use.
 */
package androidx.compose.ui

typealias p = Modifier
