package com.pririnex.smartq.chekout

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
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
import com.pririnex.smartq.address_management.AddressListActivity
import com.pririnex.smartq.address_management.viewmodel.ResponseDispatcher
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.databinding.CartBinding
import com.pririnex.smartq.databinding.CartItemBinding
import com.pririnex.smartq.fragment.OrderSuccessFragment
import com.pririnex.smartq.login.adapter.FieldAdapter
import com.pririnex.smartq.login.adapter.FormField
import com.pririnex.smartq.models.CheckOutOrderExtras
import com.pririnex.smartq.models.order.CartOrderItem
import com.pririnex.smartq.models.order.PlaceOrderFailResponse
import com.pririnex.smartq.models.ordersandslots.QRCode
import com.pririnex.smartq.utils.showAlert

/**
 * The cart: a row for each dish in it, the order's details its options ask for, the allergens
 * information of its dishes, the restaurant's cart options with the delivery address they need,
 * and the button that places the order, which opens the order's screen once placed.
 */
class CartSummaryActivity : BaseAppActivity() {
    lateinit var mBinding: CartBinding
    val viewModel by lazy { ViewModelProvider(this)[CartSummaryViewModel::class.java] }
    private lateinit var items: RecyclerView
    /** The address the chosen delivery option was last checked for. */
    private var checkedAddress: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cart_summary)
        items = ViewCompat.requireViewById(mBinding.bottomLayout, R.id.cartItemRecyclerView)
        items.layoutManager = LinearLayoutManager(this)
        showItems()
        showOrderDetails()
        val progressBar = findViewById<View>(R.id.progressBar)!!
        viewModel.isLoading.observe(this) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        findViewById<Button>(R.id.allergensButton)!!.setOnClickListener { viewModel.showAllergensInfo(this) }
        viewModel.message.observe(this) { showAlert("", it) }
        viewModel.optionsUpdated.observe(this) { showOptions() }
        viewModel.extraCharges.observe(this) { charges ->
            findViewById<TextView>(R.id.carttotalbill)!!.text = if (charges > 0) getString(R.string.extra_charges, charges) else ""
        }
        viewModel.addressMessage.observe(this) { findViewById<TextView>(R.id.addressMessageText)!!.text = it }
        val placeOrder = findViewById<Button>(R.id.placeOrderButton)!!
        viewModel.placingOrder.observe(this) { placeOrder.isEnabled = !it }
        viewModel.checkoutExtras.observe(this) { showOrder(it) }
        placeOrder.setOnClickListener {
            viewModel.placeOrder(ResponseDispatcher(3, viewModel, this, { refusal: Any? -> onOrderAlertClosed(refusal as PlaceOrderFailResponse) }))
        }
        findViewById<Button>(R.id.chooseAddressButton)!!.setOnClickListener {
            startActivity(Intent(this, AddressListActivity::class.java))
        }
        showOptions()
    }

    override fun onResume() {
        super.onResume()
        val address = CartV2.instance.selectedAddress
        findViewById<TextView>(R.id.addressText)!!.text = address?.let { "${it.name}: ${it.address}" } ?: getString(R.string.no_address_chosen)
        checkDeliveryAddress()
    }

    private fun showItems() {
        items.adapter = BindingListAdapter<CartItemBinding, CartOrderItem>(R.layout.cart_item, CartV2.instance.cartItems.values.toList()) { row, item ->
            row.setCartOrderItem(item)
        }
    }

    /** A box for each cart option of the restaurant, ticked when chosen. */
    private fun showOptions() {
        val layout = findViewById<LinearLayout>(R.id.cartOptionsLayout)!!
        layout.removeAllViews()
        CartV2.instance.cartOptions?.options?.forEach { option ->
            layout.addView(CheckBox(this).apply {
                text = option.name
                isChecked = CartV2.instance.selectedOptions.containsKey(option.id)
                setOnCheckedChangeListener { _, chosen ->
                    viewModel.chooseOption(this@CartSummaryActivity, option, chosen)
                    if (chosen && option.needsAddress == true) checkedAddress = null
                }
            })
        }
        checkDeliveryAddress()
    }

    /** Asks once per address whether a chosen option that needs one (delivery) reaches it. */
    private fun checkDeliveryAddress() {
        val address = CartV2.instance.selectedAddress ?: return
        val option = CartV2.instance.selectedOptions.values.firstOrNull { it.needsAddress == true } ?: return
        if (address.name == checkedAddress) return
        checkedAddress = address.name
        viewModel.addressMessage.value = null
        viewModel.checkAddress(this, option, address)
    }

    /** After the alert of a refused order: dishes that ran out leave the cart. */
    private fun onOrderAlertClosed(refusal: PlaceOrderFailResponse) {
        if (refusal.alert?.alertType == "ofs_quantity") {
            val ranOut = refusal.alert.items.orEmpty()
            CartV2.instance.cartItems.keys.removeAll { it.substringBefore('~') in ranOut }
            CartV2.instance.orderItems.keys.removeAll { key -> ranOut.any { key == it || key.startsWith("$it:") } }
            showItems()
        }
    }

    /** The order is placed: its code joins the cart's codes, the cart empties, the order's screen opens. */
    private fun showOrder(extras: CheckOutOrderExtras) {
        val codes = CartV2.instance.qrCodes ?: ArrayList<QRCode?>().also { CartV2.instance.qrCodes = it }
        codes.add(QRCode(extras.orderid, extras.orderStatus, extras.qrcode))
        CartV2.instance.clear()
        showItems()
        val order = OrderSuccessFragment().apply {
            arguments = Bundle().apply {
                putString("orderid", extras.orderid)
                putInt("position", codes.size - 1)
                putString("disclaimer", extras.disclaimer)
            }
        }
        supportFragmentManager.beginTransaction().add(android.R.id.content, order).commit()
    }

    /**
     * The cost center and the order's fields that the cart's options ask for: each field picked
     * from its options or typed with its suggestions, its value kept with the cart.
     */
    private fun showOrderDetails() {
        val options = CartV2.instance.cartOptions
        val costCenters = options?.costCenters.orEmpty().map { "${it.name}" to "${it.id}" }
        val fields = options?.fields.orEmpty().map { field ->
            val name = "${field.name}"
            FormField(name, CartV2.instance.orderDetails[name], field.options.orEmpty(), field.suggestions.orEmpty())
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
