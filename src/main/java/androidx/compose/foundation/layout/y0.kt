/*
 * Compose's RowScope under the short name the app's compiled composables use.
 */
package androidx.compose.foundation.layout

typealias y0 = RowScope
