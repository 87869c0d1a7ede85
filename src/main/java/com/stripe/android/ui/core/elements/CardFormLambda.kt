/*
 * Holds lambdas for a card form. Some map a card brand or an expiry entry to identifier–entry
 * pairs, one picks the CVC hint for a brand, and others handle text, validity, semantics and JSON
 * builder settings. None captures state of its own. Each can be handed to any caller expecting its
 * function type and used in any order. Several are exact twins under another name.
 */
package com.stripe.android.ui.core.elements

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.stripe.android.model.CardBrand
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.R0
import com.stripe.android.uicore.elements.T0
import com.stripe.android.uicore.forms.FormFieldEntry
import com.pririnex.compass.time.eat.R
import kotlinx.serialization.json.JsonBuilder

/**
 * The object holds only vals, so every lambda is built once, on first use of the object, and then
 * shared by all callers.
 */
internal object CardFormLambda {
    /**
     * Pairs the brand's f() with identifier f. The entry is always marked complete, even for an
     * unknown brand.
     */
    val BRAND_CODE_MAPPER: (CardBrand) -> Pair<IdentifierSpec, FormFieldEntry> =
        { brand ->
            IdentifierSpec.f to
                FormFieldEntry(brand.f(), isComplete = true)
        }
    /**
     * Works like the code mapper, but the value becomes null for CardBrand.Unknown while the entry
     * still counts as complete.
     */
    val BRAND_MAPPER: (CardBrand) -> Pair<IdentifierSpec, FormFieldEntry> =
        { brand ->
            IdentifierSpec.g to
                FormFieldEntry(
                    brand.f().takeIf { brand != CardBrand.Unknown },
                    true
                )
        }

    // Month from the first two of exactly four digits, -1 otherwise.
    val EXPIRY_MONTH_MAPPER: (FormFieldEntry) -> Pair<IdentifierSpec, FormFieldEntry> =
        { entry ->
            val month = entry.value
                ?.let { androidx.datastore.a_2.l(it) }
                ?.takeIf { it.length == 4 }
                ?.let { requireNotNull(it.take(2).toIntOrNull()) }
                ?: -1
            IdentifierSpec.B to
                FormFieldEntry(month.toString().padStart(2, '0'), entry.isComplete)
        }

    // Year from the last two of exactly four digits plus 2000, -1 otherwise.
    val EXPIRY_YEAR_MAPPER: (FormFieldEntry) -> Pair<IdentifierSpec, FormFieldEntry> =
        { entry ->
            val year = entry.value
                ?.let { androidx.datastore.a_2.l(it) }
                ?.takeIf { it.length == 4 }
                ?.let { requireNotNull(it.takeLast(2).toIntOrNull()) + 2000 }
                ?: -1
            IdentifierSpec.C to
                FormFieldEntry(year.toString(), entry.isComplete)
        }
    /**
     * Sets p.h on the receiver to Unit, so the property carries only its presence and no data.
     */
    val SEMANTICS_ACTION: (SemanticsPropertyReceiver) -> Unit =
        { receiver ->
            receiver[androidx.compose.ui.semantics.p.h] = Unit
        }
    /**
     * Only American Express gets its own CVC hint. Every other brand, Unknown included, gets the
     * generic number hint.
     */
    val CVC_HINT_MAPPER: (CardBrand) -> Int =
        { brand ->
            if (brand == CardBrand.AmericanExpress)
                R.string.stripe_cvc_amex_hint else R.string.stripe_cvc_number_hint
        }
    /**
     * Delegates wholly to h_2.l. TRIM_MAPPER_ALT calls the same function, so both give the same
     * output for the same input.
     */
    val TRIM_MAPPER: (String) -> String =
        {
            androidx.camera.core.impl.utils.executor.h_2.l(it)
        }
    /**
     * Reports the state's a() unchanged. VALID_CHECKER_ALT is identical.
     */
    val VALID_CHECKER: (T0) -> Boolean = { it.a() }
    val FIELD_STATE_MAPPER: (CardBrand) -> R0 =
        { R0(it.g(), false, null, 10) }
    val TRIM_MAPPER_ALT: (String) -> String =
        {
            androidx.camera.core.impl.utils.executor.h_2.l(it)
        }
    val VALID_CHECKER_ALT: (T0) -> Boolean = { it.a() }
    /**
     * Sets only c. JSON_CONFIG_CLASS sets c as well, so both configurations share that setting.
     */
    val JSON_CONFIG_DEFAULT: (JsonBuilder) -> Unit =
        { it.ignoreUnknownKeys = true }

    // Replaces a matched letter with its numeric value, A being 10.
    val REGEX_REPLACER: (MatchResult) -> String =
        {
            val group = it.value
            (group.first().code - 55).toString()
        }
    /**
     * Adds j set to "#class" and h enabled on top of c. The assignments are independent, so their
     * order does not matter.
     */
    val JSON_CONFIG_CLASS: (JsonBuilder) -> Unit =
        {
            it.ignoreUnknownKeys = true
            it.classDiscriminator = "#class"
            it.coerceInputValues = true
        }
    /**
     * Leaves the receiver untouched, for callers that need a semantics block without properties.
     * SEMANTICS_NOOP_ALT behaves the same.
     */
    val SEMANTICS_NOOP: (SemanticsPropertyReceiver) -> Unit = {}
    val VALUE_TO_STRING: (Boolean) -> String = { it.toString() }
    val SEMANTICS_NOOP_ALT: (SemanticsPropertyReceiver) -> Unit = {}
}
