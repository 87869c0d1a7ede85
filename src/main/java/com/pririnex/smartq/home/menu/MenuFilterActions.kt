package com.pririnex.smartq.home.menu

import com.pririnex.smartq.menu_filtering.model.MenuFilterState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands the filter sheet's options to the menu, which shows the dishes they let through.
 */
class ApplyFiltersAction(
    private val viewModel: MenuViewModel,
    private val options: HashMap<String, ArrayList<MenuFilterState>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyFilters(options)
}

/**
 * Unpicks every filter option of the menu, which shows all its dishes again.
 */
class ClearFiltersAction(private val viewModel: MenuViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearFilters()
}
