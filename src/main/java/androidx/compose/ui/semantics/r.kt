/*
 * Compose's semantics setters under the short name the merged lambda (n0, selectors 1 and 25)
 * calls: e sets the role, d the content description.
 */
package androidx.compose.ui.semantics

object r {
    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, role: Role) {
        receiver.role = role
    }

    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }
}
