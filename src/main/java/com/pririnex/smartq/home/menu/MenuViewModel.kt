package com.pririnex.smartq.home.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.menu_filtering.model.MenuFilterState
import com.pririnex.smartq.menu_filtering.model.MenuFilterType
import com.pririnex.smartq.models.menu.FoodItem
import com.pririnex.smartq.models.menu.MenuResponse

/**
 * The menu's dishes as its filters let them through, and the dishes a search finds. The filter
 * options, by type, come from the dishes: their veg flags ("diet") and their labels ("labels").
 * A dish passes when, for each type with picked options, it has one of them.
 */
class MenuViewModel : ViewModel() {
    val dishes = MutableLiveData<List<FoodItem>>(emptyList())
    val searchResults = MutableLiveData<List<FoodItem>>(emptyList())
    val filterOptions = HashMap<String, ArrayList<MenuFilterState>>()
    private var menu = emptyList<FoodItem>()

    /** The menu the screen shows. */
    var menuResponse: MenuResponse? = null

    fun load(menu: List<FoodItem>) {
        this.menu = menu
        filterOptions.clear()
        for (food in menu) {
            for (type in listOf(DIET, LABELS)) {
                for (value in valuesOf(food, type)) {
                    val options = filterOptions.getOrPut(type) { ArrayList() }
                    if (options.none { it.menuFilterType.name == value }) options.add(MenuFilterState(MenuFilterType(value)))
                }
            }
        }
        show()
    }

    /** The filter options as a sheet edits them, apart from the menu's own. */
    fun copyFilterOptions(): HashMap<String, ArrayList<MenuFilterState>> =
        HashMap(filterOptions.mapValues { (_, options) -> ArrayList(options.map { it.copy() }) })

    fun applyFilters(options: Map<String, List<MenuFilterState>>) {
        filterOptions.clear()
        options.forEach { (type, states) -> filterOptions[type] = ArrayList(states) }
        show()
    }

    fun clearFilters() {
        filterOptions.values.flatten().forEach { it.selectionState = false }
        show()
    }

    /** The dishes whose name holds the query; none for a blank one. */
    fun search(query: String) {
        searchResults.value = if (query.isBlank()) emptyList() else menu.filter { it.foodname?.contains(query.trim(), true) == true }
    }

    /** Shows the dishes the picked options let through. */
    fun show() {
        dishes.value = menu.filter { food ->
            filterOptions.all { (type, options) ->
                val picked = options.filter { it.selectionState }.map { it.menuFilterType.name }
                picked.isEmpty() || valuesOf(food, type).any { it in picked }
            }
        }
    }

    private fun valuesOf(food: FoodItem, type: String): List<String> =
        if (type == DIET) listOfNotNull(food.vegflag) else food.labels.orEmpty()

    companion object {
        const val DIET = "diet"
        const val LABELS = "labels"
    }
}
