/*
 * Stand-in for Stripe's CardBrand (payments-core, which no registry serves): a card network by its
 * API code (f) and the icon its field shows (g).
 */
package com.stripe.android.model

import com.pririnex.compass.time.eat.R

enum class CardBrand(private val code: String) {
    Visa("visa"),
    MasterCard("mastercard"),
    AmericanExpress("amex"),
    Discover("discover"),
    Unknown("unknown");

    fun f(): String = code

    fun g(): Int = R.drawable.stripe_card_brand
}
