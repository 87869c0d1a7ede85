/*
 * Builds functions that turn a form field entry into a pair with the identifier of one of three
 * fields reached through owner.c, giving each entry the identifier it is filed under.
 */
package com.stripe.android.ui.core.elements

import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.forms.FormFieldEntry

internal object IdentifierSpecMapper {
    // Each mapper pairs the entry with the identifier of one of the fields held by [owner].
    fun fromFirstField(owner: M): (FormFieldEntry) -> Pair<IdentifierSpec, FormFieldEntry> =
        { field ->
            owner.c.a.b to field
        }

    /**
     * The identifier is read through the second member's a rather than b. Each returned lambda
     * reads owner afresh on every call instead of capturing the identifier once.
     */
    fun fromSecondField(owner: M): (FormFieldEntry) -> Pair<IdentifierSpec, FormFieldEntry> =
        { field ->
            owner.c.b.a to field
        }

    fun fromThirdField(owner: M): (FormFieldEntry) -> Pair<IdentifierSpec, FormFieldEntry> =
        { field ->
            owner.c.c.a to field
        }
}
