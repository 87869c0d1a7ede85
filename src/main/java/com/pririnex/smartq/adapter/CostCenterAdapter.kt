package com.pririnex.smartq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.databinding.RowCostCenterBinding
import com.pririnex.smartq.utils.AppUtils

/**
 * The cost centers an order may be billed to.
 */
open class CostCenterList

/**
 * The cost centers, each its name and id.
 */
class CostCenterListData(val list: List<Pair<String, String>>) : CostCenterList()

/**
 * The names a cost-center pop-up lists and the one picked.
 */
class CostCenterOptions(context: Context, @JvmField val names: ArrayList<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
    @JvmField
    var picked: String? = null
}

/**
 * The row of the cost center the order is billed to: a tap opens the pop-up of cost centers.
 */
class CostCenterSelector(val binding: RowCostCenterBinding, costCenters: CostCenterListData, adapter: CostCenterAdapter) :
    RecyclerView.ViewHolder(binding.root) {
    val optionsAdapter = CostCenterOptions(binding.root.context, ArrayList(costCenters.list.map { it.first }))

    init {
        binding.root.setOnClickListener {
            val popup = ListPopupWindow(binding.root.context)
            popup.setAdapter(optionsAdapter)
            popup.anchorView = binding.costCenterTextView
            popup.setOnItemClickListener(PopupItemClickListener(popup, this, costCenters, adapter))
            popup.show()
        }
    }
}

/**
 * The cost-center row of the cart, there when the cart's options list cost centers.
 */
class CostCenterAdapter(private val costCenters: CostCenterListData) : RecyclerView.Adapter<CostCenterSelector>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CostCenterSelector(
        RowCostCenterBinding(LayoutInflater.from(parent.context).inflate(R.layout.row_cost_center, parent, false)), costCenters, this)

    override fun onBindViewHolder(holder: CostCenterSelector, position: Int) {
        val picked = costCenters.list.firstOrNull { it.second == CartV2.instance.costCenterId }
        holder.binding.costCenterTextView.text = picked?.let { AppUtils.formatDisplayName(it.first) }
    }

    override fun getItemCount() = if (costCenters.list.isEmpty()) 0 else 1
}
