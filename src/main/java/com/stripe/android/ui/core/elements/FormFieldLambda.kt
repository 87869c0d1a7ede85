/*
 * Holds two-argument lambdas for form fields. They expose a field's error only while errors are
 * shown, wrap text and a completeness flag into a FormFieldEntry, check a field state and pick a
 * card brand.
 */
package com.stripe.android.ui.core.elements

import com.stripe.android.model.CardBrand
import com.stripe.android.uicore.elements.B
import com.stripe.android.uicore.elements.T0
import com.stripe.android.uicore.forms.FormFieldEntry

internal object FormFieldLambda {
    /**
     * Gives null when showError is false or h() is null, and otherwise gives h().
     */
    val FIELD_ERROR_SELECTOR: (Boolean, T0) -> B? =
        { showError, fieldState ->
            fieldState.h()?.takeIf { showError }
        }
    val FIELD_VALUE_MAPPER: (Boolean, String) -> FormFieldEntry =
        { isFull, field ->
            FormFieldEntry(field, isFull)
        }
    val FIELD_VALIDATOR: (T0, Boolean) -> Boolean =
        { state, force -> state.c(force) }
    /**
     * Takes the list's first brand and uses current only when the list is empty, e.g. [Visa,
     * MasterCard] with Unknown gives Visa.
     */
    val FIELD_CHOICE_SELECTOR: (List<CardBrand>, CardBrand) -> CardBrand =
        { list, current -> list.firstOrNull() ?: current }
    val FIELD_ERROR_SELECTOR_ALT: (Boolean, T0) -> B? =
        { showError, fieldState ->
            fieldState.h()?.takeIf { showError }
        }
    val FIELD_TEXT_MAPPER: (Boolean, String) -> FormFieldEntry =
        { isFull, field ->
            FormFieldEntry(field, isFull)
        }
    val FIELD_STATE_CHECK: (T0, Boolean) -> Boolean =
        { state, force -> state.c(force) }
    /**
     * Unlike the other text mappers, it accepts a null value and stores it in the entry as is.
     */
    val FIELD_TEXT_MAPPER_ALT: (Boolean, String?) -> FormFieldEntry =
        { isFull, field ->
            FormFieldEntry(field, isFull)
        }
}
