/*
 * Fills the payment-card row layout with one OtherWalletModel per row. The card's remove button
 * becomes a link or de-link button, and each click is passed to the listener. DiffUtil matches
 * rows by wallet id and redraws a row when any of its fields differ.
 */
package com.pririnex.smartq.payment.otherWallets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.models.wallet.model.OtherWalletModel

/**
 * The other wallets' rows: each names its wallet and offers to link it, or to de-link it when it
 * is linked.
 */
class OtherWalletsAdapter(private val listener: OtherWalletsListener) :
    ListAdapter<OtherWalletModel, OtherWalletsAdapter.Holder>(DIFF) {

    /**
     * The !! calls mean item_payment_card must contain cardText, removeButton and defaultButton,
     * or inflating a row throws.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.cardText)!!
        val button: Button = view.findViewById(R.id.removeButton)!!

        init {
            // The card layout's default button stays hidden in every wallet row.
            view.findViewById<View>(R.id.defaultButton)!!.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wallet = getItem(position)
        // With no name, the id is shown; a wallet with a null name and id "sodexo" reads "sodexo".
        holder.name.text = wallet.name ?: wallet.id
        holder.button.setText(if (wallet.linked) R.string.delink else R.string.link)
        holder.button.setOnClickListener {
            // A linked wallet only opens the de-link question; an unlinked one goes straight to
            // linking.
            if (wallet.linked) listener.showDelinkDialog(wallet) else listener.onWalletSelected(wallet)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OtherWalletModel>() {
            // Matching by id lets a wallet whose linked flag flips redraw in place instead of
            // being removed and added.
            override fun areItemsTheSame(old: OtherWalletModel, new: OtherWalletModel) = old.id == new.id
            // Data class equality compares all four fields, so any change to id, enabled, linked
            // or name rebinds the row.
            override fun areContentsTheSame(old: OtherWalletModel, new: OtherWalletModel) = old == new
        }
    }
}
