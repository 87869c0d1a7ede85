package com.pririnex.smartq.intent_auth

import android.content.Intent
import com.google.firebase.dynamiclinks.b_2
import com.pririnex.smartq.connectionmanager.Response
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.models.QrJourneyGuestLoginResponseDto
import com.pririnex.smartq.models.location.LocationDTO
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils

/**
 * The callbacks of IntentAuthActivity that take one value, by kind:
 * 0 the QR code's host, 1 the chosen location, 2 a pending dynamic link (a QR-journey link is
 * opened, any other is refused), 3 a QR login answer for
 * another location than the running session's.
 */
class IntentAuthCallback(private val activity: IntentAuthActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.host = value as String
            1 -> (value as LocationDTO?)?.let {
                AppManager.getInstance().currentLocation = it
                PreferenceStore.saveLocation(activity, it)
            }
            2 -> {
                val link = (value as b_2?)?.a()
                if (link?.toString()?.contains("qr-journey", true) == true) {
                    activity.startActivity(Intent(activity, IntentAuthActivity::class.java).setData(link))
                    activity.finish()
                } else {
                    activity.showInvalidLink()
                }
            }
            // The running session ends, and the answer is taken again as a first scan.
            else -> {
                AppUtils.resetState()
                activity.responseHandler("QR_JOURNEY_GUEST_LOGIN", 0, null, Response(data = value as QrJourneyGuestLoginResponseDto))
            }
        }
    }
}
