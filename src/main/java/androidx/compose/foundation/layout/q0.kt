/*
 * Compose's PaddingValues under the short name the app's compiled composables use.
 */
package androidx.compose.foundation.layout

typealias q0 = PaddingValues
