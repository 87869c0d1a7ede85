/*
 * Stand-in for Stripe Link's SignUpState (not served): where the sign-up form stands.
 */
package com.stripe.android.link.ui.signup

enum class a_2 { InputtingPrimaryField, VerifyingEmail, InputtingRemainingFields }
