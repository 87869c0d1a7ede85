/*
 * Compose's MutableState, as the infinite transition keeps its tooling override of the frame time,
 * under the short name its loop (I) uses.
 */
package androidx.compose.runtime

typealias h0 = MutableState<State<Long>?>
