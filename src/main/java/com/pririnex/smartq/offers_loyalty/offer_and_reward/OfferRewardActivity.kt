/*
 * Shows one list of discount titles from the view model's discountItems, observing it before
 * asking for the data. Each emitted list replaces the adapter as a whole.
 */
package com.pririnex.smartq.offers_loyalty.offer_and_reward

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.adapter.BindingListAdapter
import com.pririnex.smartq.databinding.OfferInfoBinding
import com.pririnex.smartq.models.Discount
import com.pririnex.smartq.offers_loyalty.offer_and_reward.viewmodels.OfferRewardViewModel

/**
 * The offers and rewards: a bulleted line for each campaign or offer the server has for the user,
 * as the location has it.
 */
class OfferRewardActivity : BaseAppActivity() {
    val viewModel by lazy { ViewModelProvider(this)[OfferRewardViewModel::class.java] }
    lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        setContentView(list)
        // LiveData hands this observer its last value at once, so a recreated screen redraws
        // without waiting for the server.
        viewModel.discountItems.observe(this) { discounts ->
            list.adapter = BindingListAdapter<OfferInfoBinding, Discount>(R.layout.offer_info, discounts) { row, discount ->
                row.offerInfo.text = discount.title
            }
        }
        // fetchDiscounts asks only once per view model, so rotating the screen sends no second
        // request.
        viewModel.fetchDiscounts(this)
    }
}
