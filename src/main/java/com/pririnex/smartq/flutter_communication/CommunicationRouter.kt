/*
 * The Flutter host's view model: holds the "compass.pririnex.com" channel, tells Dart which screen
 * to show ("initialize" when the channel is installed, "redirect" on a new intent), and keeps what
 * the Flutter pages hand to native code.
 * callEvents asks the host to open the menu, resultEvents to apply a language.
 */
package com.pririnex.smartq.flutter_communication

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnex.smartq.cart.CartV2
import io.flutter.plugin.common.MethodChannel

class CommunicationRouter(application: Application) : AndroidViewModel(application) {
    val mutableMethodChannel = MutableLiveData<MethodChannel?>()
    val methodChannel: LiveData<MethodChannel?> = mutableMethodChannel
    private val mutableCallEvents = MutableLiveData<Any?>()
    val callEvents: LiveData<Any?> = mutableCallEvents
    private val mutableResultEvents = MutableLiveData<String>()
    val resultEvents: LiveData<String> = mutableResultEvents

    /** The screen the host shows: the flow it was opened for, or a notification's screen. */
    var screen: String? = null
    var viewMenuOnly = false
    var selectedViewOnlyMenuFetchDate: String? = null
    var homePage: HashMap<String, Any>? = null
    var foodcourt: HashMap<String, Any>? = null

    /** The app's language as the Flutter pages set it. */
    val language = Language()

    fun initialize(intent: Intent, screen: String, webClientId: String) = show("initialize", intent, screen, webClientId)

    fun redirect(intent: Intent, screen: String, webClientId: String) = show("redirect", intent, screen, webClientId)

    private fun show(method: String, intent: Intent, screen: String, webClientId: String) {
        this.screen = screen
        methodChannel.value?.invokeMethod(
            method,
            hashMapOf(
                "screen" to screen,
                "default_web_client_id" to webClientId,
                "notification_click_data" to intent.getStringExtra("notification_click_data")
            )
        )
    }

    /** Back from a flow opened from a native screen: the flow's screen is left. */
    fun onFlowBackPressed() {
        screen = null
    }

    fun clearCart() {
        CartV2.instance.clear()
    }

    fun onHomePageUpdated(data: HashMap<String, Any>) {
        homePage = data
    }

    fun onFoodcourtUpdated(data: HashMap<String, Any>) {
        foodcourt = data
    }

    /**
     * Data a Flutter page hands to native code. A page that shows a menu to look at (viewMenuOnly,
     * with the date of the menu) has the host open the native menu.
     */
    fun handleNativeData(data: HashMap<String, Any>) {
        if (data["viewMenuOnly"] == true) {
            viewMenuOnly = true
            selectedViewOnlyMenuFetchDate = data["selectedViewOnlyMenuFetchDate"] as String?
            mutableCallEvents.value = data
        }
    }

    fun getAppContext(): Context = getApplication()

    inner class Language {
        /** Sets the app's language; the host stores and applies it. */
        fun update(tag: String?) {
            if (tag != null) mutableResultEvents.value = tag
        }
    }
}
