/*
 * Handles a tap on a popup row for one of two pickers, chosen by which constructor ran. Both
 * constructors store their arguments in general fields that onItemClick casts back by type. The
 * tapped position indexes both the shown options and the backing data, so they must stay in the
 * same order. Cost-center picks set the cart's cost center, and field picks set the field's value
 * and notify its listener.
 */
package com.pririnex.smartq.adapter

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener

import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.login.adapter.FieldAdapter
import com.pririnex.smartq.login.adapter.FieldViewHolder
import com.pririnex.smartq.utils.AppUtils

class PopupItemClickListener : OnItemClickListener {
    // 0: cost center popup, 1: field value popup
    val type: Int
    val popupWindow: ListPopupWindow
    val viewHolder: RecyclerView.ViewHolder
    val items: Any
    val adapter: RecyclerView.Adapter<*>

    constructor(popupWindow: ListPopupWindow,
                costCenterSelector: CostCenterSelector,
                costCenterList: CostCenterList,
                adapter: CostCenterAdapter) {
        type = 0
        this.popupWindow = popupWindow
        viewHolder = costCenterSelector
        items = costCenterList
        this.adapter = adapter
    }

    constructor(fieldViewHolder: FieldViewHolder,
                options: ArrayList<*>,
                fieldAdapter: FieldAdapter,
                popupWindow: ListPopupWindow) {
        type = 1
        viewHolder = fieldViewHolder
        items = options
        adapter = fieldAdapter
        this.popupWindow = popupWindow
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
        when (type) {
            0 -> {
                val costCenterSelector = viewHolder as CostCenterSelector
                val costCenterList = items as CostCenterList
                val costCenterAdapter = adapter as CostCenterAdapter
                // Any exception here, such as a position outside either list or a failed cast, is
                // recorded to Crashlytics and swallowed, and the steps before it stay done.
                try {
                    popupWindow.dismiss()
                    costCenterSelector.optionsAdapter.picked =
                        costCenterSelector.optionsAdapter.names[position]
                    costCenterSelector.optionsAdapter.notifyDataSetChanged()
                    // The same position gives the name shown in the selector and the id stored on
                    // the shared cart.
                    val (name, id) = (costCenterList as CostCenterListData).list[position]
                    CartV2.instance.costCenterId = id
                    costCenterSelector.binding.costCenterTextView.setText(AppUtils.formatDisplayName(name))
                    costCenterAdapter.notifyDataSetChanged()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
            else -> {
                val holder = viewHolder as FieldViewHolder
                val options = items as List<*>
                val fieldAdapter = adapter as FieldAdapter
                holder.binding.valueTextView.text = options[position] as CharSequence
                // The holder must be bound to the adapter so that bindingAdapterPosition points at
                // its own entry in fields.
                fieldAdapter.fields[holder.bindingAdapterPosition].value = options[position] as String
                popupWindow.dismiss()
                val listener = fieldAdapter.listener
                if (listener != null) {
                    // The listener hears the choice only after the model and text are updated and
                    // the popup is dismissed.
                    listener.onValueSelected(options[position] as Any)
                }
            }
        }
    }
}
