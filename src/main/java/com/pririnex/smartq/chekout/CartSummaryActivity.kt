package com.pririnex.smartq.chekout

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.adapter.BindingListAdapter
import com.pririnex.smartq.adapter.CostCenterAdapter
import com.pririnex.smartq.adapter.CostCenterListData
import com.pririnex.smartq.address_management.AddressListActivity
import com.pririnex.smartq.address_management.viewmodel.ResponseDispatcher
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.chekout.views.PaymentInfoActivity
import com.pririnex.smartq.databinding.CartBinding
import com.pririnex.smartq.databinding.CartItemBinding
import com.pririnex.smartq.databinding.CartOptionsBinding
import com.pririnex.smartq.fragment.OrderSuccessFragment
import com.pririnex.smartq.login.adapter.FieldAdapter
import com.pririnex.smartq.login.adapter.FormField
import com.pririnex.smartq.models.CheckOutOrderExtras
import com.pririnex.smartq.models.order.CartOrderItem
import com.pririnex.smartq.models.order.PlaceOrderFailResponse
import com.pririnex.smartq.models.ordersandslots.QRCode
import com.pririnex.smartq.models.payment.PaymentExtras
import com.pririnex.smartq.models.payment.PaymentParams
import com.pririnex.smartq.models.wallet.model.ManageSaveCardRequest
import com.pririnex.smartq.models.wallet.model.SavedCardListResponse
import com.pririnex.smartq.payment.PaymentWebViewActivity
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.showAlert

/**
 * The cart: a row for each dish in it (how many, their price, plus and minus), the order's details
 * its options ask for and its note to the kitchen, the allergens information of its dishes, the
 * restaurant's cart options with the delivery address they need, and the buttons that place the
 * order, which opens the order's screen once placed: at once, or on proceeding, paid with a card
 * the payment options offer, on the payment page.
 */
class CartSummaryActivity : BaseAppActivity() {
    lateinit var mBinding: CartBinding
    lateinit var optionsBinding: CartOptionsBinding
    val viewModel by lazy { ViewModelProvider(this)[CartSummaryViewModel::class.java] }
    private lateinit var items: RecyclerView
    /** The address the chosen delivery option was last checked for. */
    private var checkedAddress: String? = null
    /** The payment options, whose card chosen pays for the order placed then. */
    private val paymentOptions = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == RESULT_OK) sendOrder() }
    /** The card payment's page: unless the payment completes there, the order stays unpaid. */
    private val payment = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) showAlert("", getString(R.string.payment_not_complete))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cart_summary)
        items = ViewCompat.requireViewById(mBinding.bottomLayout, R.id.cartItemRecyclerView)
        items.layoutManager = LinearLayoutManager(this)
        optionsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.cart_options, findViewById(R.id.cartOptionsLayout), true)
        optionsBinding.slotsInfoTextView.text = CartV2.instance.selectedSlot
        optionsBinding.cafeteriaInfoTextView.text = CartV2.instance.restaurant?.name
        showItems()
        showOrderDetails()
        viewModel.isLoading.observe(this) { optionsBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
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
        placeOrder.setOnClickListener { sendOrder() }
        optionsBinding.proceedButton.setOnClickListener { proceed() }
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

    private fun sendOrder() {
        viewModel.placeOrder(ResponseDispatcher(3, viewModel, this, { refusal: Any? -> onOrderAlertClosed(refusal as PlaceOrderFailResponse) }))
    }

    /** Proceeds to pay: the user's saved cards come, then the payment options to pick one of them. */
    private fun proceed() {
        val userService = AppManager.getInstance().userService ?: return
        viewModel.isLoading.value = true
        userService.post({ _, _, message, response ->
            viewModel.isLoading.value = false
            val cards = (response?.body as SavedCardListResponse?)?.savedCards ?: return@post showAlert("", message)
            paymentOptions.launch(Intent(this, PaymentInfoActivity::class.java)
                .putExtra("paymentParams", Gson().toJson(PaymentParams(PaymentExtras(cards.toMutableList())))))
        }, "MANAGE_SAVED_CARDS", "v2/app/payments/manage-cards", ManageSaveCardRequest(null).apply { action = "list" }, SavedCardListResponse::class.java)
    }

    /** Each dish with how many of it there are and their price; minus takes one, plus adds one while the dish has more. */
    private fun showItems() {
        items.adapter = BindingListAdapter<CartItemBinding, Map.Entry<String, CartOrderItem>>(R.layout.cart_item, CartV2.instance.cartItems.entries.toList()) { row, (key, item) ->
            val food = CartV2.instance.food(key.substringBefore('~'))
            row.setCartOrderItem(item)
            row.quantityTextView.text = item.quantity.toString()
            row.subtotal.text = String.format("%.2f", (food?.price ?: 0.0) * item.quantity)
            row.addImageView.isEnabled = CartV2.instance.quantity(key.substringBefore('~')) < (food?.quantity ?: 0)
            row.removeImageView.setOnClickListener { CartV2.instance.removeItem(key); showItems() }
            row.addImageView.setOnClickListener { CartV2.instance.addItem(key); showItems() }
        }
    }

    /** A box for each cart option of the restaurant, ticked when chosen. */
    private fun showOptions() {
        val layout = optionsBinding.cartOptionsContainer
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
        viewModel.storeOrder(extras)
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
        extras.paymentUrl?.let { payment.launch(Intent(this, PaymentWebViewActivity::class.java).putExtra("linkurl", it)) }
    }

    /**
     * The cost center and the order's fields that the cart's options ask for: each field picked
     * from its options or typed with its suggestions, its value kept with the cart; and the note
     * to the kitchen, unless the restaurant takes none.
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
        findViewById<EditText>(R.id.kitchenNoteInput)!!.apply {
            visibility = if (CartV2.instance.restaurant?.extras?.hidenotetokitchen == true) View.GONE else View.VISIBLE
            doAfterTextChanged { CartV2.instance.kitchenNotes[CartV2.instance.restaurant?.uniqid] = it.toString() }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
