/*
 * Stand-in for a Stripe ui-core form element type (not served) that the app's compiled form
 * composable (androidx.work.impl.D, v) takes.
 */
package com.stripe.android.uicore.elements

interface I
