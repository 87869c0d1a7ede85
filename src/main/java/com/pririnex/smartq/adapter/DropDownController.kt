package com.pririnex.smartq.adapter

import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.smartq.databinding.RowOrderFieldBinding
import com.pririnex.smartq.login.adapter.FieldAdapter
import kotlinx.coroutines.launch

/**
 * A form field typed with suggestions: a tap shows them at once; focus shows them once the
 * keyboard has had its 200 ms to open. The text typed, or a suggestion picked, is the field's value.
 */
class DropDownController(val binding: RowOrderFieldBinding, adapter: FieldAdapter) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.dropDownView.setOnClickListener { DropDownLambda(this).invoke() }
        binding.dropDownView.setOnFocusChangeListener { _, focused ->
            if (focused) (binding.root.context as? LifecycleOwner)?.lifecycleScope?.launch { DelayedDropDownLambda(this@DropDownController).invoke() }
        }
        binding.dropDownView.doAfterTextChanged {
            adapter.fields[bindingAdapterPosition].value = it.toString()
            adapter.listener?.onValueSelected(it.toString())
        }
        binding.dropDownView.setOnItemClickListener { parent, _, position, _ ->
            val value = parent.getItemAtPosition(position) as String
            adapter.fields[bindingAdapterPosition].value = value
            adapter.listener?.onValueSelected(value)
        }
    }

    fun bind(suggestions: List<String>) {
        binding.dropDownView.setAdapter(ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, suggestions))
    }
}
