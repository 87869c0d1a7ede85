/*
 * Lists the saved cards from the JSON "paymentParams" extra, one row per card. Tapping a row
 * stores that card's id in the shared CartV2 instance and ends the screen with RESULT_OK, so the
 * caller reads the choice from the cart. Tapping a row's remove button shows the progress layout
 * and posts a "delete" manage-cards request for that card. The answer goes to a ResponseDispatcher
 * that holds the card.
 */
package com.pririnex.smartq.chekout.views

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.databinding.ActivityPaymentInfoBinding
import com.pririnex.smartq.models.ResponseBaseDTO
import com.pririnex.smartq.models.payment.PaymentExtras
import com.pririnex.smartq.models.payment.PaymentParams
import com.pririnex.smartq.models.payment.Savedcard
import com.pririnex.smartq.models.wallet.model.ManageSaveCardRequest
import com.pririnex.smartq.utils.AppManager

/**
 * The ways to pay for an order (the "paymentParams" extra, as JSON): the user's saved cards, each
 * of which they may remove, or pick to pay with (the screen ends with RESULT_OK).
 */
class PaymentInfoActivity : BaseAppActivity() {
    private lateinit var binding: ActivityPaymentInfoBinding
    var paymentParams: PaymentParams? = null

    fun getBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and setContentView attaches its root. binding
        // is lateinit and must be set here before showPaymentOptions or getBinding read it.
        binding = ActivityPaymentInfoBinding(layoutInflater.inflate(R.layout.activity_payment_info, null))
        setContentView(binding.root)
        // A missing extra gives Gson a null string, so fromJson returns null, paymentParams stays
        // null and the list below is left empty.
        paymentParams = Gson().fromJson(intent.getStringExtra("paymentParams"), PaymentParams::class.java)
        showPaymentOptions(paymentParams?.extras, false)
    }

    /** Lists the saved cards of the extras, each with its remove button. */
    fun showPaymentOptions(extras: PaymentExtras?, @Suppress("UNUSED_PARAMETER") expand: Boolean) {
        val list = binding.content.savedCardsList
        // Clears the rows of any earlier call, so calling this again does not list the cards
        // twice.
        list.removeAllViews()
        extras?.savedcards?.forEach { card ->
            val row = layoutInflater.inflate(R.layout.item_saved_card, list, false)
            // Shows the card's mask, or its id when it has no mask.
            row.findViewById<TextView>(R.id.cardText)!!.text = card.mask ?: card.id
            row.findViewById<Button>(R.id.removeButton)!!.setOnClickListener { removeCard(card) }
            // The id is stored before finish, so the caller can read it from CartV2 once the
            // screen ends with RESULT_OK.
            row.setOnClickListener {
                CartV2.instance.selectedCardId = card.id
                setResult(RESULT_OK)
                finish()
            }
            list.addView(row)
        }
    }

    private fun removeCard(card: Savedcard) {
        // Without a user service the tap does nothing and no progress is shown.
        val userService = AppManager.getInstance().userService ?: return
        binding.content.progressLayout.visibility = View.VISIBLE
        val request = ManageSaveCardRequest(ManageSaveCardRequest.Extras(card.id, null)).apply { action = "delete" }
        // post registers the dispatcher as a waiting handler, and a successful answer's extras
        // reach it parsed as a ResponseBaseDTO.
        userService.post(ResponseDispatcher(this, card, ResponseDispatcher.PAYMENT_REMOVE_SAVED_CARD), "MANAGE_SAVED_CARDS",
            "v2/app/payments/manage-cards", request, ResponseBaseDTO::class.java)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
