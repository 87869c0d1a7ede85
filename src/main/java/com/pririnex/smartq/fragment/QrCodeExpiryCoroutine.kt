/*
 * Suspends until the current QR code expires, then returns the order-success screen to its
 * ungenerated state: the code image is dimmed, the active-code view and hint are hidden, and the
 * generate button is shown and enabled.
 */
package com.pririnex.smartq.fragment

import android.util.Log
import android.view.View
import kotlinx.coroutines.delay

//QR code expiry timer: waits for the expiry time, then dims the QR code and shows the generate button again.
suspend fun runQrCodeExpiry(fragment: OrderSuccessFragment) {
    // Default when the response has no expiry time.
    val qrExpiryDefaultMillis = 5000L
    // The expiry value is scaled by 1000 into milliseconds, so 2.5 becomes 2500; a missing
    // response or expiry uses the 5000 ms default.
    val expiryTime =
        fragment.viewModel.qrCodeResponse.value
            ?.expiryTime
            ?.let {
                (it * 1000).toLong()
            } ?: qrExpiryDefaultMillis
    // If the coroutine is cancelled during this wait, none of the view changes below run.
    delay(expiryTime)
    Log.d("expiryTime", "expiryTime:${expiryTime} ")
    // Alpha runs from 0 to 255, so 11 leaves the expired code faint but still visible.
    fragment.mBinding.qrCodeImage.imageAlpha = 11
    fragment.mBinding.activeQrCodeView.visibility = View.GONE
    fragment.mBinding.generateQrCodeButton.isEnabled = true
    fragment.mBinding.generateQrCodeButton.visibility = View.VISIBLE
    fragment.mBinding.activeQrCodeHint.visibility = View.GONE
}
