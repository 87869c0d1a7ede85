package com.pririnex.smartq.chekout

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.adapter.BindingListAdapter
import com.pririnex.smartq.adapter.CostCenterAdapter
import com.pririnex.smartq.adapter.CostCenterListData
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.databinding.CartBinding
import com.pririnex.smartq.databinding.CartItemBinding
import com.pririnex.smartq.login.adapter.FieldAdapter
import com.pririnex.smartq.login.adapter.FormField
import com.pririnex.smartq.models.order.CartOrderItem

/**
 * The cart: a row for each dish in it, the order's details its options ask for, and the
 * allergens information of its dishes.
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
        showOrderDetails()
        val progressBar = findViewById<View>(R.id.progressBar)!!
        viewModel.isLoading.observe(this) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        findViewById<Button>(R.id.allergensButton)!!.setOnClickListener { viewModel.showAllergensInfo(this) }
    }

    /**
     * The cost center and the order's fields that the cart's options ask for: each field picked
     * from its options or typed with its suggestions, its value kept with the cart.
     */
    private fun showOrderDetails() {
        val options = CartV2.instance.cartOptions.orEmpty()
        fun entries(key: String) = (options[key] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        fun strings(value: Any?) = (value as? List<*>).orEmpty().map { "$it" }
        val costCenters = entries("costCenters").map { "${it["name"]}" to "${it["id"]}" }
        val fields = entries("fields").map { field ->
            val name = "${field["name"]}"
            FormField(name, CartV2.instance.orderDetails[name], strings(field["options"]), strings(field["suggestions"]))
        }
        val details: RecyclerView = findViewById(R.id.orderDetailsRecyclerView)!!
        details.layoutManager = LinearLayoutManager(this)
        details.adapter = ConcatAdapter(CostCenterAdapter(CostCenterListData(costCenters)),
            FieldAdapter(fields) { fields.forEach { CartV2.instance.orderDetails[it.name] = it.value } })
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
