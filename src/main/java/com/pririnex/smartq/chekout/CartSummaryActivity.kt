package com.pririnex.smartq.chekout

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.adapter.BindingListAdapter
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.databinding.CartBinding
import com.pririnex.smartq.databinding.CartItemBinding
import com.pririnex.smartq.models.order.CartOrderItem

/**
 * The cart: a row for each dish in it, and the allergens information of its dishes.
 */
class CartSummaryActivity : BaseAppActivity() {
    lateinit var mBinding: CartBinding
    val viewModel by lazy { ViewModelProvider(this)[CartSummaryViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cart_summary)
        val items: RecyclerView = ViewCompat.requireViewById(mBinding.bottomLayout, R.id.cartItemRecyclerView)
        items.layoutManager = LinearLayoutManager(this)
        items.adapter = BindingListAdapter<CartItemBinding, CartOrderItem>(R.layout.cart_item, CartV2.instance.cartItems.values.toList()) { row, item ->
            row.setCartOrderItem(item)
        }
        val progressBar = findViewById<View>(R.id.progressBar)!!
        viewModel.isLoading.observe(this) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        findViewById<Button>(R.id.allergensButton)!!.setOnClickListener { viewModel.showAllergensInfo(this) }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
