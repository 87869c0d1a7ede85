package com.pririnex.smartq.adapter

import androidx.recyclerview.widget.RecyclerView
import com.pririnex.smartq.databinding.ItemInputBinding

/**
 * A list row with a text field.
 */
class InputViewHolder(@JvmField val binding: ItemInputBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
