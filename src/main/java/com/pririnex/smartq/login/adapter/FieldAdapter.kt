package com.pririnex.smartq.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.adapter.DropDownController
import com.pririnex.smartq.adapter.PopupItemClickListener
import com.pririnex.smartq.databinding.RowOrderFieldBinding
import com.pririnex.smartq.utils.AppUtils

/**
 * A field of a form: its name, its value, and the values it is picked from (options) or that it
 * suggests while typed (suggestions).
 */
class FormField(val name: String, var value: String? = null, val options: List<String> = emptyList(), val suggestions: List<String> = emptyList())

/**
 * Told the value a form field took.
 */
fun interface FieldValueListener {
    fun onValueSelected(value: Any)
}

/**
 * The rows of a form's fields: a field with options is picked from a pop-up (FieldViewHolder),
 * one with suggestions typed with a drop-down (DropDownController).
 */
class FieldAdapter(val fields: List<FormField>, val listener: FieldValueListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int) = if (fields[position].suggestions.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowOrderFieldBinding(LayoutInflater.from(parent.context).inflate(R.layout.row_order_field, parent, false))
        binding.valueTextView.visibility = if (viewType == 0) View.VISIBLE else View.GONE
        binding.dropDownView.visibility = if (viewType == 0) View.GONE else View.VISIBLE
        return if (viewType == 0) FieldViewHolder(binding, this) else DropDownController(binding, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val field = fields[position]
        if (holder is FieldViewHolder) {
            holder.binding.nameView.text = AppUtils.formatDisplayName(field.name)
            holder.binding.valueTextView.text = field.value
        } else if (holder is DropDownController) {
            holder.binding.nameView.text = AppUtils.formatDisplayName(field.name)
            holder.bind(field.suggestions)
        }
    }

    override fun getItemCount() = fields.size
}

/**
 * A field picked from a list: a tap opens the pop-up of its options.
 */
class FieldViewHolder(val binding: RowOrderFieldBinding, adapter: FieldAdapter) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.valueTextView.setOnClickListener {
            val options = ArrayList(adapter.fields[bindingAdapterPosition].options)
            val popup = ListPopupWindow(binding.root.context)
            popup.setAdapter(ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, options))
            popup.anchorView = binding.valueTextView
            popup.setOnItemClickListener(PopupItemClickListener(this, options, adapter, popup))
            popup.show()
        }
    }
}
