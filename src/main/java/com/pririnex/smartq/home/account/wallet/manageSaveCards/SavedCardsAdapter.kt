/*
 * Adapts saved cards for a ListAdapter list: DIFF matches rows by card id and compares their
 * contents by equality. Each bind wires the row's buttons to the listener with that row's card,
 * and one adapter-wide flag decides whether the remove buttons show.
 */
package com.pririnex.smartq.home.account.wallet.manageSaveCards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.models.payment.Savedcard

/**
 * The saved cards' rows: the default card says so, another offers to become the default. A long
 * press on a row toggles the editing state, in which each row offers to delete its card.
 */
class SavedCardsAdapter(private val listener: SavedCardsListener) :
    ListAdapter<Savedcard, SavedCardsAdapter.Holder>(DIFF) {
    /**
     * Shared by all rows; a long press on any row flips it for the whole list.
     */
    @JvmField
    var toggled = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cardText: TextView = view.findViewById(R.id.cardText)!!
        val defaultButton: Button = view.findViewById(R.id.defaultButton)!!
        val removeButton: Button = view.findViewById(R.id.removeButton)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = getItem(position)
        // A null default flag counts as not default.
        val isDefault = card.default == true
        // Falls back to the card id when no mask is sent.
        holder.cardText.text = card.mask ?: card.id
        holder.defaultButton.setText(if (isDefault) R.string.default_card else R.string.make_default)
        holder.defaultButton.isEnabled = !isDefault
        holder.defaultButton.setOnClickListener { listener.onMakeDefault(card) }
        holder.removeButton.visibility = if (toggled) View.VISIBLE else View.GONE
        holder.removeButton.setOnClickListener { listener.onDeleteCard(card) }
        holder.itemView.setOnLongClickListener {
            toggled = !toggled
            // Rebinding every row makes all remove buttons appear or hide together.
            notifyItemRangeChanged(0, itemCount)
            true
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Savedcard>() {
            // The same id keeps the row; if a resubmitted card's default flag changed, the
            // contents differ and only that row rebinds.
            override fun areItemsTheSame(old: Savedcard, new: Savedcard) = old.id == new.id
            override fun areContentsTheSame(old: Savedcard, new: Savedcard) = old == new
        }
    }
}
