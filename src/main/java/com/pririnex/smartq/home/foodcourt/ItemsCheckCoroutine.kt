/*
 * When dryItemData already holds a non-empty list, starts publishing that list again and
 * shows the dry-items section. Otherwise it does nothing.
 */
package com.pririnex.smartq.home.foodcourt

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun showDryItems(viewModel: RestaurantsViewModel) {
    val currentItems = viewModel.dryItemData.value
    if (currentItems != null) {
        if (currentItems.isNotEmpty()) {
            // Items are already loaded
            viewModel.viewModelScope.launch {
                publishDryItems(viewModel, currentItems)
            }
            // The launch is not awaited, so this runs before the one-second delay ends.
            viewModel.section.setValue(RestaurantsViewModel.SECTION_DRY_ITEMS)
            return
        }
    }
}
