/*
 * Shows loading for one second, then posts the given items to dryItemData and clears loading.
 */
package com.pririnex.smartq.home.foodcourt

import kotlinx.coroutines.delay

suspend fun publishDryItems(viewModel: RestaurantsViewModel, allItems: List<DryItem>?) {
    viewModel.loadingDryItems.value = true
    delay(1000L)
    viewModel.dryItemData.postValue(allItems)
    viewModel.loadingDryItems.value = false
}
