/*
 * The pending work of a composition that the shrinker's dead branch of L (kind 1) hands the
 * composer; nothing makes one.
 */
package androidx.compose.runtime

class N0
