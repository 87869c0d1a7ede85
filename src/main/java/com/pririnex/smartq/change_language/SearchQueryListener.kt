/*
 * Routes SearchView query events to one of several screens, chosen by the integer kind given at
 * construction, and casts target to that screen's type before acting on it. Both callbacks use the
 * same mapping: 0 language list, 1 global search, 2 food court chooser, 3 order history, 4 menu, 5
 * country, 6 location, 7 scan and go, and any other value the sub-menu screen. Text changes filter
 * as the user types, while submit repeats the filter and then calls the screen's own submit step
 * or hides the keyboard. Kind 2 filters inline on text change only, rebuilding the adapter's list
 * into category headers, food courts and separators, then switching empty-state views and sending
 * accessibility announcements.
 */
package com.pririnex.smartq.change_language

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.SearchView

import androidx.work.impl.model.f_2

import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.adapter.CategoryHeader
import com.pririnex.smartq.adapter.FoodcourtItem
import com.pririnex.smartq.adapter.ListSeparator
import com.pririnex.smartq.global_search.GlobalSearchActivity
import com.pririnex.smartq.home.choose_foodcourt.ChooseFoodCourtActivity
import com.pririnex.smartq.home.history.OrderAndSlotHistoryFragment
import com.pririnex.smartq.home.menu.MenuFragment
import com.pririnex.smartq.login.ChooseCountryActivity
import com.pririnex.smartq.login.ChooseLocationActivity
import com.pririnex.smartq.scanandgo.ScanMenuActivity
import com.pririnex.smartq.submenu.SubMenuActivity
import com.pririnex.smartq.utils.AppBootstrap
import com.pririnex.smartq.utils.AppUtils

import java.util.Locale
import java.util.TreeMap

/**
 * The target must be an instance of the screen that matches kind, otherwise the first cast in
 * either callback throws ClassCastException. Any kind outside 0 to 7, negative values included, is
 * handled as a SubMenuActivity.
 */
class SearchQueryListener(val target: Any, val kind: Int): SearchView.OnQueryTextListener {
    /**
     * A null query is passed on as an empty string in every branch except kind 7. Returning true
     * marks the submit as handled by this listener.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        when (kind) {
            0 -> {
                // The list is filtered with the final query before submitLanguageSearch runs, so
                // the submit step sees the filtered list.
                LocaleLanguageActivity.filterLanguages(target as LocaleLanguageActivity, query ?: "")
                target.submitLanguageSearch()
            }
            1 -> {
                // The keyboard is hidden first, then searchText and searchQuery both receive the
                // same query string.
                AppUtils.hideKeyboard(target as GlobalSearchActivity, target.mBinding.searchView)
                target.viewModel.searchText.setValue(query ?: "")
                target.viewModel.searchQuery.setValue(query ?: "")
            }
            // Submitting does nothing for the food court chooser, because its filtering already
            // ran on each text change.
            2 -> {
            }
            3 -> {
                (target as OrderAndSlotHistoryFragment).viewModel.search(query ?: "")
                // submitOrderSearch runs after the view model search has been started with the
                // same query.
                target.submitOrderSearch()

            }
            4 -> {
                (target as MenuFragment).isSearching = !query.isNullOrEmpty()

                // isSearching is true only for a non-empty query. An empty query hides the results
                // layout, and search is still called with "".
                if(!target.isSearching)
                    target.mBinding.searchResultsLayout.setVisibility(View.GONE)

                target.viewModel.search(query ?: "")

                target.submitMenuSearch()
            }
            5 -> {
                // The country list is filtered with the final query, then submitCountrySearch
                // runs.
                ChooseCountryActivity.filterCountries(target as ChooseCountryActivity, query ?: "")
                target.submitCountrySearch()
            }
            // Surrounding whitespace is trimmed, so "  Paris " searches for "Paris".
            6 -> {
                (target as ChooseLocationActivity).viewModel.search((query ?: "").trim())
            }
            // The query is stored as given, without turning null into "", and then the keyboard is
            // hidden.
            7 -> {
                (target as ScanMenuActivity).mViewModel.searchQuery.setValue(query)
                AppUtils.hideKeyboard(target, target.mBinding.searchView)
            }
            else -> {
                (target as SubMenuActivity).mViewModel.search(query ?: "")
                // The adapter is refilled from the extras left by the search. The no-results view
                // appears only when extras is non-null and empty, because a null subMenu or extras
                // makes the comparison false and keeps the list visible.
                target.mAdapter?.updateOptions(target.mViewModel.subMenu?.extras)
                if (target.mViewModel.subMenu?.extras?.isEmpty() == true) {
                    target.mBinding.noResultsView.visibility = View.VISIBLE
                    target.mBinding.optionsList.visibility = View.GONE
                } else {
                    target.mBinding.noResultsView.visibility = View.GONE
                    target.mBinding.optionsList.visibility = View.VISIBLE
                }
            }
        }
        return true
    }

    /**
     * Runs on every keystroke. Each branch mirrors its submit counterpart without the final submit
     * or keyboard step, except kind 7, which also refilters.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        when (kind) {
            0 -> {
                LocaleLanguageActivity.filterLanguages(target as LocaleLanguageActivity, newText ?: "")
            }
            1 -> {
                (target as GlobalSearchActivity).viewModel.searchText.setValue(newText ?: "")
                target.viewModel.searchQuery.setValue(newText ?: "")
            }
            2 -> {
                // A null newText skips the whole food court branch, so no views change.
                newText?.also { query ->
                    val activity = target as ChooseFoodCourtActivity
                    activity.foodcourtAdapter?.apply {
                        // Search counts as active only when the text has a non-whitespace
                        // character, so "   " leaves it inactive.
                        setSearchActive(query.isNotBlank())

                        // Filter Query -> At least two characters
                        if (query.length >= 2) {
                            // Only FoodcourtItem entries are taken. The source is the adapter's
                            // full list of food courts, whatever earlier passes showed.
                            val foodcourtItems = allItems.filterIsInstance<FoodcourtItem>().toMutableList()

                            val results = ArrayList<FoodcourtItem>()
                            results.addAll(foodcourtItems)

                            // The lowercased query is split on single spaces, and each word
                            // narrows the results further, so an item must match every word. For
                            // "veg cafe" an item needs "veg" in some field and "cafe" in some
                            // field. A double space yields an empty word, which every field
                            // contains.
                            query.lowercase(Locale.getDefault()).split(" ").also { list ->
                                list.forEach { input ->
                                    results.filter {
                                        // A word matches when it is a substring of any search
                                        // term, category name, category display name, name,
                                        // display name or description, all compared in lowercase
                                        // with the default locale.
                                        try {
                                            val foodcourt = it.foodcourt
                                            val description =
                                                (foodcourt?.description ?: "").lowercase(Locale.getDefault())

                                            foodcourt?.extras?.searchTerms?.any { term ->
                                                term.lowercase(Locale.getDefault()).contains(input)
                                            } == true || (foodcourt?.extras?.categoryName
                                                ?: "").lowercase(Locale.getDefault())
                                                .contains(input) ||
                                                    (foodcourt?.extras?.categoryDisplayName
                                                        ?: "").lowercase(Locale.getDefault())
                                                        .contains(input) || (foodcourt?.name
                                                ?: "").lowercase(Locale.getDefault())
                                                .contains(input) ||
                                                    (foodcourt?.foodCourtDisplayName
                                                        ?: "").lowercase(Locale.getDefault())
                                                        .contains(input) || description.contains(
                                                input
                                            )
                                        } catch (e: Exception) {
                                            // Any exception while matching drops that item instead
                                            // of stopping the filter.
                                            e.printStackTrace()
                                            false
                                        }
                                    }.also { matches ->
                                        results.clear()
                                        // The survivors of this word replace the results, and the
                                        // next word filters those.
                                        results.addAll(matches)
                                    }
                                }
                            }

                            // mutableMapOf keeps insertion order, and the loops below rely on that
                            // order for the layout.
                            val itemPos = mutableMapOf<String, MutableList<Any>>()
                            // Queries of two or more characters list their results; shorter text
                            // lists every food court again (below).
                            items.clear()
                            // When shouldKeepCategoryOrder is true, categories appear in the order
                            // their first food court appears in the results. Otherwise they are
                            // sorted by name.
                            if (AppUtils.shouldKeepCategoryOrder()) {
                                // A null category name becomes the key "".
                                results.groupBy { r -> r.foodcourt?.extras?.categoryName }.forEach { (category, categoryItems) ->
                                    itemPos[category ?: ""] = categoryItems as MutableList<Any>
                                }
                                // Insert the grouped items into the adapter list
                                itemPos.onEachIndexed { index, entry ->
                                    // Add the category header
                                    items.add(CategoryHeader(entry.key))

                                    // Add the items under the category
                                    items.addAll(entry.value)

                                    // A separator follows every group except the last. Three
                                    // categories give header, items, separator, header, items,
                                    // separator, header, items.
                                    if (index != itemPos.size - 1) {
                                        // Add a line separator between categories (except the last one)
                                        items.add(ListSeparator)
                                    }
                                }
                            } else {
                                // A null category name becomes "" so that blank categories can be
                                // found by key below.
                                val categorizedData = mutableMapOf<String, MutableList<Any>>()
                                results.groupBy { r ->
                                    r.foodcourt?.extras?.categoryName ?: ""
                                }.forEach { (category, categoryItems) ->
                                    categorizedData[category] = categoryItems as MutableList<Any>
                                }

                                // TreeMap sorts keys in natural String order, which is
                                // case-sensitive, so "Zeta" sorts before "alpha".
                                val sortedCategorizedData = TreeMap(categorizedData)
                                // Separate categories with actual values from blank ones
                                val categoriesWithActualValues =
                                    sortedCategorizedData.filter { it.key.isNotBlank() }
                                // Blank-named categories are inserted after the named ones, so
                                // they always come last on screen.
                                val categoriesWithPlaceholder =
                                    sortedCategorizedData.filter { it.key.isBlank() }
                                itemPos.putAll(categoriesWithActualValues)
                                itemPos.putAll(categoriesWithPlaceholder)

                                // Insert the grouped items into the adapter list
                                itemPos.onEachIndexed { index, entry ->
                                    // Add the category header
                                    items.add(CategoryHeader(entry.key))
                                    // Add the items under the category
                                    items.addAll(entry.value)

                                    if (index != itemPos.size - 1) {
                                        // Add a line separator between categories (except the last one)
                                        items.add(ListSeparator)
                                    }
                                }
                            }
                        } else {
                            items.clear()
                            items.addAll(allItems)
                        }
                        // Runs for every non-null text, short queries included, so the change to
                        // the search-active state is redrawn.
                        notifyDataSetChanged()
                    }
                    // An empty list with at most one character typed shows the search hint instead
                    // of a no-results message.
                    if ((activity.foodcourtAdapter?.items?.size ?: 0) == 0 && query.length <= 1) {
                        activity.mBinding.emptyStateLayout.visibility =  View.VISIBLE
                        activity.mBinding.noResultsLayout.visibility =  View.GONE
                        activity.mBinding.searchHintLayout.visibility =  View.VISIBLE

                        // The announcement is built only when accessibility is enabled. Its text
                        // is the current query followed by the not_available string.
                        val accessibilityManager = activity.mBinding.filterSearchView.context.getSystemService(
                            Context.ACCESSIBILITY_SERVICE
                        ) as AccessibilityManager

                        if (accessibilityManager.isEnabled) {
                            val event: AccessibilityEvent =
                                AccessibilityEvent.obtain()
                            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            event.className = AppBootstrap::class.java.name
                            val notAvailableText = "${activity.mBinding.filterSearchView.query} ${activity.mBinding.filterSearchView.resources.getString(
                                R.string.not_available)}"
                            event.text.add(notAvailableText)
                            event.setSource(activity.mBinding.filterSearchView)
                            accessibilityManager.sendAccessibilityEvent(event)
                        }
                    } else if((activity.foodcourtAdapter?.items?.size ?: 0) == 0){
                        activity.mBinding.emptyStateLayout.visibility =  View.VISIBLE
                        activity.mBinding.noResultsLayout.visibility =  View.VISIBLE
                        activity.mBinding.searchHintLayout.visibility =  View.GONE

                        // The message joins the searched_cafe and not_available strings, each
                        // passed through f_2.W, with a space between them.
                        val text =   "${f_2.W(activity.mBinding.filterSearchView.resources.getString(R.string.searched_cafe))} ${f_2.W(activity.mBinding.filterSearchView.resources.getString(R.string.not_available))}"

                        activity.mBinding.filterSearchErrorTextView.text = text
                        activity.mBinding.filterSearchErrorTextView.visibility = View.VISIBLE
                        // The content description is set to the same text, so the announcement
                        // below reads exactly what is displayed.
                        activity.mBinding.filterSearchErrorTextView.contentDescription = activity.mBinding.filterSearchErrorTextView.text
                        val accessibilityManager = activity.mBinding.filterSearchErrorTextView.context
                            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                        if (accessibilityManager.isEnabled) {
                            val event: AccessibilityEvent =
                                AccessibilityEvent.obtain()
                            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            event.className = AppBootstrap::class.java.name
                            event.text.add(activity.mBinding.filterSearchErrorTextView.contentDescription)
                            event.setSource(activity.mBinding.filterSearchErrorTextView)
                            accessibilityManager.sendAccessibilityEvent(event)
                        }
                    } else {
                        // The announced count is that of the food courts listed, headers and
                        // separators left out. One category with two food courts announces 2.
                        activity.mBinding.emptyStateLayout.visibility =  View.GONE
                        activity.mBinding.filterSearchErrorTextView.visibility = View.GONE
                        AppBootstrap.announceResultCount(activity.applicationContext, activity.foodcourtAdapter?.items?.count { it is FoodcourtItem } ?: 0)
                    }
                }
            }
            // Order history is searched on every change, with null treated as "".
            3 -> {
                (target as OrderAndSlotHistoryFragment).viewModel.search(
                    newText ?: ""

                )
            }
            // Same visibility rule as submit: clearing the text hides the results layout.
            4 -> {
                (target as MenuFragment).isSearching = !newText.isNullOrEmpty()
                if(!target.isSearching)
                    target.mBinding.searchResultsLayout.setVisibility(View.GONE)
                target.viewModel.search(newText ?: "")
            }
            5 -> {
                // Filtering only. submitCountrySearch runs on submit alone.
                ChooseCountryActivity.filterCountries(target as ChooseCountryActivity, newText ?: "")
            }
            // Trimmed the same way as on submit.
            6 -> {
                (target as ChooseLocationActivity).viewModel.search((newText ?: "").trim())
            }
            // Unlike submit, a text change also calls filterMenu after storing the query, and it
            // leaves the keyboard open.
            7 -> {
                (target as ScanMenuActivity).mViewModel.searchQuery.setValue(newText)
                target.mViewModel.filterMenu()
            }
            else -> {
                (target as SubMenuActivity).mViewModel.search(newText ?: "")
                // Same refresh and empty-view rule as the submit branch.
                target.mAdapter?.updateOptions(target.mViewModel.subMenu?.extras)
                if (target.mViewModel.subMenu?.extras?.isEmpty() == true) {
                    target.mBinding.noResultsView.visibility = View.VISIBLE
                    target.mBinding.optionsList.visibility = View.GONE
                } else {
                    target.mBinding.noResultsView.visibility = View.GONE
                    target.mBinding.optionsList.visibility = View.VISIBLE
                }
            }
        }
        // Always reports the change as handled.
        return true
    }
}
