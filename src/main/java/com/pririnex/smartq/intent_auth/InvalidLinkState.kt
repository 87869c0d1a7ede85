package com.pririnex.smartq.intent_auth

import android.view.View
import com.pririnex.compass.time.eat.R

/**
 * Shows that the link or QR code that opened the screen cannot be used.
 */
fun IntentAuthActivity.showInvalidLink() {
    mBinding.lottieAnimation.setAnimation(R.raw.error_lottie)
    mBinding.lottieAnimation.playAnimation()
    mBinding.actionButton.visibility = View.VISIBLE
    mBinding.errorText.text = getString(R.string.invalid_url_or_qr_code)
    mBinding.errorText.visibility = View.VISIBLE
}
