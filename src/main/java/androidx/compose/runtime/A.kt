@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * ComposerImpl under the short name the app's compiled lambdas cast the composer to.
 */
package androidx.compose.runtime

internal typealias A = ComposerImpl
