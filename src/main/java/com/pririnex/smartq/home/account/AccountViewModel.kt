package com.pririnex.smartq.home.account

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pririnex.smartq.models.User
import com.pririnex.smartq.utils.AppManager

/**
 * The account screens' state: the signed-in user and their QR code, drawn from their user id (or,
 * without one, their mobile number); no code without either.
 */
class AccountViewModel : ViewModel() {
    @JvmField
    val user: User? = AppManager.getInstance().user

    @JvmField
    val qrCodeData: LiveData<Bitmap?> = MutableLiveData(qrCode(user?.userID ?: user?.mobilenumber))

    private fun qrCode(content: String?): Bitmap? {
        if (content.isNullOrEmpty()) return null
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    private companion object {
        const val QR_SIZE = 256
    }
}
