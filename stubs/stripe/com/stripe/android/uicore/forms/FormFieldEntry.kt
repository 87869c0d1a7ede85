/*
 * Stand-in for Stripe's FormFieldEntry (ui-core, not served): a form field's value and whether it
 * is complete.
 */
package com.stripe.android.uicore.forms

data class FormFieldEntry(val value: String?, val isComplete: Boolean = false)
