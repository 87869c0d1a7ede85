/*
 * A transition effect of the fragment's special-effects controller under the short name the merged
 * lambda (L, kind 3) uses: q is the transition it was to start, cleared when that fails.
 */
package androidx.fragment.app

class l_2 {
    @JvmField
    var q: Any? = null
}
