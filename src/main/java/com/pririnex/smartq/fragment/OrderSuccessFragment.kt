package com.pririnex.smartq.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.databinding.FragmentOrderSuccessBinding
import com.pririnex.smartq.models.ResponseBaseDTO
import com.pririnex.smartq.utils.AppManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * An order once it is placed (the arguments "orderid", "position", the order's place among the
 * cart's QR codes, and the restaurant's "disclaimer"): its code to show at the counter, a pickup
 * code made on demand that is valid for a while, and marking it served when the food is had.
 */
class OrderSuccessFragment : Fragment() {
    lateinit var mBinding: FragmentOrderSuccessBinding
    private val owner = lazy<ViewModelStoreOwner> { this }
    val viewModel: OrderSuccessViewModel by ViewModelLazy(OrderSuccessViewModel::class, { owner.value.viewModelStore },
        ViewModelFactoryLambda(0, this, owner))
    var orderId: String? = null
    @JvmField
    var qrIndex = 0
    /** qrIndex, under the name the order-served answer reads it by. */
    var position: Int
        get() = qrIndex
        set(value) {
            qrIndex = value
        }
    private var expiry: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentOrderSuccessBinding(inflater.inflate(R.layout.fragment_order_success, container, false))
        orderId = arguments?.getString("orderid")
        qrIndex = arguments?.getInt("position") ?: 0
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.orderStatusText.text = orderId
        viewModel.orderServed.observe(viewLifecycleOwner) { OrderSuccessCallback(this, 0).invoke(it) }
        viewModel.disclaimer.observe(viewLifecycleOwner) { OrderSuccessCallback(this, 4).invoke(it) }
        viewModel.qrCode.observe(viewLifecycleOwner) { OrderSuccessCallback(this, 5).invoke(it) }
        viewModel.qrCodeResponse.observe(viewLifecycleOwner) { OrderSuccessCallback(this, 6).invoke(it) }
        viewModel.qrCodeError.observe(viewLifecycleOwner) { OrderSuccessCallback(this, 7).invoke(it) }
        mBinding.markServedButton.setOnClickListener { markServed() }
        mBinding.generateQrCodeButton.setOnClickListener { generateQrCode() }
        if (savedInstanceState == null) {
            viewModel.disclaimer.value = arguments?.getString("disclaimer") ?: ""
            CartV2.instance.qrCodes?.getOrNull(qrIndex)?.let { viewModel.qrCode.value = it }
        }
    }

    /** Shows the order's status as last heard of: a served order keeps no code to show. */
    fun refreshOrder() {
        val served = viewModel.orderServed.value == true ||
            CartV2.instance.qrCodes?.getOrNull(qrIndex)?.orderStatus == "ORDER SERVED"
        if (served) {
            mBinding.orderStatusText.setText(R.string.order_served)
            mBinding.qrCodeLayout.visibility = View.GONE
        }
        mBinding.markServedButton.isEnabled = !served
    }

    /** Draws the code as a QR code (its text is the image's description); an empty code clears it. */
    fun showQrCode(code: String) {
        mBinding.qrCodeImage.contentDescription = code
        if (code.isEmpty()) {
            mBinding.qrCodeImage.setImageDrawable(null)
            return
        }
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        mBinding.qrCodeImage.setImageBitmap(bitmap)
    }

    private fun generateQrCode() {
        val id = orderId ?: return
        mBinding.generateQrCodeButton.isEnabled = false
        mBinding.qrCodeLayout.visibility = View.GONE
        mBinding.qrCodeProgress.visibility = View.VISIBLE
        viewModel.generateQrCode(id)
    }

    /** The pickup code is active until it expires. */
    fun onQrCodeGenerated() {
        mBinding.qrCodeImage.imageAlpha = 255
        mBinding.generateQrCodeButton.visibility = View.GONE
        mBinding.activeQrCodeView.visibility = View.VISIBLE
        mBinding.activeQrCodeHint.visibility = View.VISIBLE
        mBinding.qrCodeInfo.visibility = View.VISIBLE
        expiry?.cancel()
        expiry = viewLifecycleOwner.lifecycleScope.launch { runQrCodeExpiry(this@OrderSuccessFragment) }
    }

    /** No pickup code: an earlier one no longer expires on screen. */
    fun onQrCodeFailed() {
        expiry?.cancel()
        mBinding.activeQrCodeView.visibility = View.GONE
        mBinding.activeQrCodeHint.visibility = View.GONE
    }

    private fun markServed() {
        val id = orderId ?: return
        val userService = AppManager.getInstance().userService ?: return
        mBinding.loaderLayout.visibility = View.VISIBLE
        mBinding.contentLayout.visibility = View.GONE
        userService.post(ResponseDispatcher(this, id, ResponseDispatcher.ORDER_SUCCESS_MARK_SERVED), "ORDER_SERVED",
            "v2/app/order_served", mapOf("orderid" to id), ResponseBaseDTO::class.java)
    }

    private companion object {
        const val QR_SIZE = 240
    }
}
