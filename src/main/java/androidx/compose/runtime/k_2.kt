/*
 * Compose's Composer under the short name the app's compiled composables use.
 */
package androidx.compose.runtime

typealias k_2 = Composer
