/*
 * Stand-in for Stripe's AuthActivityStarterHost (not served): what starts the authentication
 * screens.
 */
package com.stripe.android.view

interface y
