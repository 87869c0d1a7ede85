/*
 * A composable's semantics values under the short name the merged lambda (n0, selector 1) reads: a
 * is its role.
 */
package androidx.compose.ui.semantics

class f_2(val a: Role)
