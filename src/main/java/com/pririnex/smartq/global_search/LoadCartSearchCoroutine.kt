/*
 * Hides the search container when the shared cart is empty and shows it otherwise, switching to
 * the main dispatcher only for the view change.
 */
package com.pririnex.smartq.global_search

import com.pririnex.smartq.cart.CartV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCartSearch(activity: GlobalSearchActivity) {
    // The cart state is read on the calling dispatcher; the view is updated on the main thread.
    val hideSearch = CartV2.instance.isEmpty()
    withContext(Dispatchers.Main) {
        setSearchVisibility(activity, hideSearch)
    }
}
