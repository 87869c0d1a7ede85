package com.pririnex.smartq.global_search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.models.global_search.Dish
import com.pririnex.smartq.models.global_search.GlobalSearchResponse
import com.pririnex.smartq.utils.AppManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * The search across the food court's menus: the text in the search box and the query searched
 * for, whose each value (searchFlow) runs a search, and the dishes the last one found.
 */
class GlobalSearchViewModel : ViewModel() {
    val searchText = MutableLiveData<String>()
    val searchQuery = MutableLiveData<String>()
    val searchFlow: Flow<String?> = callbackFlow {
        val observer = Observer<String> { trySend(it) }
        searchQuery.observeForever(observer)
        awaitClose { searchQuery.removeObserver(observer) }
    }
    val dishes = MutableLiveData<List<Dish>>()

    init {
        viewModelScope.launch { collectSearchFlow(this@GlobalSearchViewModel) }
    }

    /** Asks the server for the dishes of the food court whose name holds the query; a blank one finds none. */
    fun search(query: String) {
        if (query.isBlank()) {
            dishes.value = emptyList()
            return
        }
        val handler = ResponseHandler { _, status, _, response ->
            if (query == searchQuery.value) {
                dishes.value = if (status == 0) (response.data as GlobalSearchResponse).items.orEmpty().map { Dish(it) } else emptyList()
            }
        }
        AppManager.getInstance().userService?.postData(handler, "GLOBAL_SEARCH", "v2/app/global_search",
            mapOf("foodcourtid" to AppManager.getInstance().selectedFoodCourtKey, "query" to query), GlobalSearchResponse::class.java)
    }
}
