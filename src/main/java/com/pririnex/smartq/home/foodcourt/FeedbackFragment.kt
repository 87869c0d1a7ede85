package com.pririnex.smartq.home.foodcourt

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.models.BaseRequest
import com.pririnex.smartq.models.feedback.PendingFeedbackResponse
import com.pririnex.smartq.utils.AppManager

/**
 * The food-court screen's state: the order still waiting for the user's feedback, asked for from
 * the server, and the user's skipping of it.
 */
class FeedbackFragment(application: Application) : AndroidViewModel(application) {
    var pendingFeedback: PendingFeedbackResponse? = null
    val hasPendingFeedback = MutableLiveData(false)

    fun loadPendingFeedback() = send("get_pending_feedback")

    /** The user skips the pending feedback; the server counts it. */
    fun skipFeedback() {
        hasPendingFeedback.value = false
        send("increment_skip_count")
    }

    private fun send(action: String) {
        val userService = AppManager.getInstance().userService ?: return
        val request = BaseRequest().also { it.action = action }
        userService.post(ResponseDispatcher(action, this, ResponseDispatcher.FEEDBACK_LOAD_PENDING), action,
            "v2/app/pending_feedback", request, PendingFeedbackResponse::class.java)
    }
}
