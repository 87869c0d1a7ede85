/*
 * Compose's font family resolver under the short name the merged lambda (n0, selector 2) uses: a
 * resolves a typeface request (K) through the resolver it wraps.
 */
package androidx.compose.ui.text.font

import androidx.compose.runtime.State

class q(private val resolver: FontFamily.Resolver) {
    fun a(request: K): State<Any> = resolver.resolve(request.a, request.b, request.c, request.d)
}
