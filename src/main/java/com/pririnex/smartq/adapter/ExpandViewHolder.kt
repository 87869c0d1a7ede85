package com.pririnex.smartq.adapter

import androidx.recyclerview.widget.RecyclerView
import com.pririnex.smartq.databinding.ItemExpandBinding

/**
 * A list row with a closed and an open form and a toggle between them.
 */
class ExpandViewHolder(@JvmField val binding: ItemExpandBinding) : RecyclerView.ViewHolder(binding.root)
