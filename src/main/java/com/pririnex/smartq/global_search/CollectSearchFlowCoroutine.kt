/*
 * Passes the view model's search flow to a B collector built from the view model and 20.
 */
package com.pririnex.smartq.global_search

import androidx.datastore.core.B

//Collects the view model's search flow until the coroutine is cancelled.
suspend fun collectSearchFlow(viewModel: GlobalSearchViewModel) {
    viewModel.searchFlow.collect(B(viewModel, 20))
}
