/*
 * Stand-in for Stripe's card details element (not served): c holds its three fields (number,
 * expiry, CVC), each under the identifiers its value is filed by.
 */
package com.stripe.android.ui.core.elements

import com.stripe.android.uicore.elements.IdentifierSpec

class M(val c: Fields) {
    class Fields(val a: Field, val b: Field, val c: Field)

    class Field(val a: IdentifierSpec, val b: IdentifierSpec)
}
