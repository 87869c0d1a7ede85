/*
 * Stand-in for Stripe's CoroutineContextModule: the work (IO) and UI coroutine contexts (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.injection

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.j_2
import kotlinx.coroutines.Dispatchers

class CoroutineContextModule {
    fun provideWorkContext(): j_2 = Context(Dispatchers.IO)

    fun provideUIContext(): j_2 = Context(Dispatchers.Main)

    private class Context(context: CoroutineContext) : j_2, CoroutineContext by context
}
