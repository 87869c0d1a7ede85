package com.pririnex.smartq.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.models.ordersandslots.GenarateQrCodeResponse
import com.pririnex.smartq.models.ordersandslots.QRCode
import com.pririnex.smartq.utils.AppManager

/**
 * The order screen's state: whether the order has been served, the restaurant's disclaimer, the
 * order's stored code and a pickup code made on demand (or why none could be made).
 */
class OrderSuccessViewModel : ViewModel() {
    val orderServed = MutableLiveData(false)
    val disclaimer = MutableLiveData<String>()
    val qrCode = MutableLiveData<QRCode>()
    val qrCodeResponse = MutableLiveData<GenarateQrCodeResponse>()
    val qrCodeError = MutableLiveData<String>()

    /** Asks the server for a pickup code of the order, valid for a while. */
    fun generateQrCode(orderId: String) {
        val userService = AppManager.getInstance().userService ?: return
        val answer = ResponseHandler { _, status, message, response ->
            if (status == 0) qrCodeResponse.value = response?.body as GenarateQrCodeResponse else qrCodeError.value = message ?: ""
        }
        userService.post(answer, "GENERATE_QR_CODE", "v2/app/generate_qr_code", mapOf("orderid" to orderId), GenarateQrCodeResponse::class.java)
    }
}
