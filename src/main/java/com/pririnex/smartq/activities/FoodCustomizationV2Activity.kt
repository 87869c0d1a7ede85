package com.pririnex.smartq.activities

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.databinding.FoodCustomizationV2Binding
import com.pririnex.smartq.models.menu.FoodItem

/**
 * A dish's customization: how many of it to add (one to start, if any are left), with plus and
 * minus, never more in all than the dish's quantity allows (itemCount: those about to be added;
 * totalCount: those and the ones the cart holds), and the button that adds them to the cart.
 */
class FoodCustomizationV2Activity : BaseAppActivity() {
    lateinit var mBinding: FoodCustomizationV2Binding
    lateinit var foodItem: FoodItem

    @JvmField
    var itemCount = 1

    @JvmField
    var totalCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_food_customization_v2)
        val foodId = intent.getStringExtra("foodid").orEmpty()
        foodItem = CartV2.instance.food(foodId) ?: FoodItem(foodId)
        val inCart = CartV2.instance.quantity(foodId)
        itemCount = if (inCart < foodItem.quantity) 1 else 0
        totalCount = itemCount + inCart
        mBinding.foodName.text = foodItem.foodname
        mBinding.quantityText.text = itemCount.toString()
        mBinding.increaseButton.setOnClickListener(QuantityClickListener(this, 0))
        mBinding.decreaseButton.setOnClickListener(QuantityClickListener(this, 1))
        mBinding.addButton.setOnClickListener {
            repeat(itemCount) { CartV2.instance.addItem(foodId) }
            setResult(Activity.RESULT_OK)
            finish()
        }
        onQuantityChanged()
    }

    /** The add button names how many will be added, and adds nothing while that is none. */
    fun onQuantityChanged() {
        mBinding.addButton.text = getString(R.string.add_to_cart, itemCount)
        mBinding.addButton.isEnabled = itemCount > 0
    }
}
