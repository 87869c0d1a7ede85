package com.pririnex.smartq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are bindings of one layout, each inflated through DataBindingUtil and given
 * its item by [show].
 */
class BindingListAdapter<B : ViewDataBinding, T>(
    private val layoutId: Int,
    private val items: List<T>,
    private val show: (B, T) -> Unit
) : RecyclerView.Adapter<BindingListAdapter.Row<B>>() {

    class Row<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row<B> =
        Row(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: Row<B>, position: Int) = show(holder.binding, items[position])

    override fun getItemCount() = items.size
}
