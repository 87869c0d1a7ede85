package com.pririnex.smartq.menu_filtering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.databinding.BottomSheetMenuFilterBinding
import com.pririnex.smartq.home.menu.MenuViewModelHolder
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterHost
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterOptionAdapter
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterTypeAdapter
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterTypeHost
import com.pririnex.smartq.menu_filtering.model.MenuFilterState

/**
 * The menu's filter sheet: the filter types with how many of their options are picked, the
 * options of the picked type, and apply, clear and close. It works on its own copy of the menu's
 * options (filterOptions, by type) until apply or clear hands them to the menu's view model.
 */
class MenuFilteringBottomSheetDialog : BottomSheetDialogFragment(), MenuFilterHost, MenuFilterTypeHost {
    @JvmField
    var menuViewModelHolder: MenuViewModelHolder? = null

    @JvmField
    var filterOptions = HashMap<String, ArrayList<MenuFilterState>>()

    /** The type whose options show; the first type when none is picked. */
    @JvmField
    var selectedFilterType = ""

    lateinit var binding: BottomSheetMenuFilterBinding
    private val optionAdapter by lazy { MenuFilterAdapterProvider(this, 0).invoke() as MenuFilterOptionAdapter }
    private val typeAdapter by lazy { MenuFilterAdapterProvider(this, 1).invoke() as MenuFilterTypeAdapter }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_menu_filter, container, false)
        if (selectedFilterType.isEmpty()) selectedFilterType = filterOptions.keys.sorted().firstOrNull() ?: ""
        binding.filterTypesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.filterTypesRecyclerView.adapter = typeAdapter
        binding.filterOptionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.filterOptionsRecyclerView.adapter = optionAdapter
        binding.filterOptionsRecyclerView.addOnItemTouchListener(MenuFilterTouchListener(this))
        binding.applyButton.setOnClickListener(MenuFilterClickListener(this, 0))
        binding.clearButton.setOnClickListener(MenuFilterClickListener(this, 1))
        binding.closeButton.setOnClickListener(MenuFilterClickListener(this, 2))
        onFilterOptionChanged()
        onFilterTypeSelected(selectedFilterType)
        return binding.root
    }

    /** Counts the picked options of each type again. */
    override fun onFilterOptionChanged() {
        typeAdapter.items.clear()
        filterOptions.keys.sorted().forEach { type ->
            typeAdapter.items.add(Pair(type, filterOptions[type]!!.count { it.selectionState }))
        }
        typeAdapter.notifyDataSetChanged()
    }

    override fun onFilterTypeSelected(filterType: String) {
        selectedFilterType = filterType
        optionAdapter.updateItems(filterOptions[filterType] ?: ArrayList<MenuFilterState>())
    }
}
