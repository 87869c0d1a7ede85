/*
 * Stand-in for Stripe's CoroutineContextModule: the work (IO) and UI coroutine contexts (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.injection

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class CoroutineContextModule {
    fun provideWorkContext(): CoroutineContext = Dispatchers.IO

    fun provideUIContext(): CoroutineContext = Dispatchers.Main
}
