package com.pririnex.smartq.intent_auth

import android.content.Intent
import com.pririnex.smartq.home.HomeDashboardActivity

/**
 * Where IntentAuthActivity goes after a QR login, by kind: 0 a new session goes through the
 * on-boarding flow, 1 a session already running at the same location goes straight home.
 */
class ActionHandler(private val activity: IntentAuthActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            activity.goToHomeDashboard()
        } else {
            activity.startActivity(
                Intent(activity, HomeDashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            activity.finish()
        }
    }
}
