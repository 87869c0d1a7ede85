/*
 * Toggles the global search container; GONE also removes its layout space, and callers must be on
 * the main thread.
 */
package com.pririnex.smartq.global_search

import android.view.View

/**
 * Hides the search container when [hideSearch] is true, otherwise shows it.
 */
internal suspend fun setSearchVisibility(activity: GlobalSearchActivity, hideSearch: Boolean) {
    activity.mBinding.searchLayout.searchContainer.visibility = if (hideSearch) View.GONE else View.VISIBLE
}
