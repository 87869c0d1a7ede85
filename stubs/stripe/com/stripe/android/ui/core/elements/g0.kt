/*
 * Stand-in for Stripe's card-number field controller (not served): t is the flow of its field
 * states.
 */
package com.stripe.android.ui.core.elements

import com.stripe.android.uicore.elements.T0
import kotlinx.coroutines.flow.Flow

class g0(val t: Flow<T0>)
