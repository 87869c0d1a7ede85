/*
 * Runs one of four actions, chosen by caseIndex, each time it is invoked with a single argument,
 * so one class serves as several callbacks into the host activity. Case 0 picks the starting route
 * from the launch intent and a notification payload, initializes the view model, and then installs
 * the method-call handler that shares the route. Case 1 opens the menu screen with the view-only
 * settings. Case 2 stores and applies a language and empties the cached translations. Any other
 * index pushes a notification count to the channel.
 */
package com.pririnex.smartq.flutter_communication

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.home.menu.MenuActivity
import com.pririnex.smartq.utils.MyApplication

import io.flutter.plugin.common.MethodChannel

import kotlin.jvm.internal.Ref

/**
 * Shared callback; [caseIndex] selects the action: 0 sets up the method channel,
 * 1 opens the menu, 2 applies a language, any other forwards the notification count.
 */
class FlutterCommunicationCallback(
    private val activity: FlutterCommunicationFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The argument must be a MethodChannel here; any other type throws
                // ClassCastException.
                val channel = value as MethodChannel
                val intent = activity.intent
                // Shared with the method call handler, which reads the current route
                val route = Ref.ObjectRef<String>()
                // Falls back to "flow" when the extra is absent or reading it throws.
                route.element = try {
                    intent?.getStringExtra("screen_to_redirect") ?: "flow"
                } catch (ignored: Exception) {
                    "flow"
                }
                val extraData = intent.getStringExtra("notification_click_data").orEmpty()
                // Any parse failure yields null, which leaves the route taken from the intent
                // unchanged.
                val notification = try {
                    Gson().fromJson(extraData, NotificationInteractionData::class.java)
                } catch (e: Exception) {
                    null
                }
                // Only these two screen names override the route; for example, screenName
                // "notification" turns a "flow" route into "notification".
                if (notification?.screenName == "notification") {
                    route.element = "notification"
                } else if (notification?.screenName == "web_view_flow") {
                    route.element = "web_view_flow"
                }
                activity.viewModel.initialize(intent, route.element, activity.getString(R.string.default_web_client_id))
                channel.setMethodCallHandler(FlutterCommunicationHandler(activity, route, channel))
            }
            1 -> {
                val intent = Intent(activity, MenuActivity::class.java).apply {
                    putExtra("viewMenuOnly", activity.viewModel.viewMenuOnly)
                    putExtra("selectedViewOnlyMenuFetchDate", activity.viewModel.selectedViewOnlyMenuFetchDate)
                }
                activity.viewMenuLauncher.launch(intent, null)
            }
            2 -> {
                // The argument must be a language tag string; it is saved under key LANGUAGE in
                // the LANGUAGE preferences file before the locale changes.
                val lang = value as String
                try {
                    val editor = activity.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit()
                    editor.putString("LANGUAGE", lang)
                    editor.apply()
                    val appLocale = LocaleListCompat.forLanguageTags(lang)
                    AppCompatDelegate.setApplicationLocales(appLocale)
                    // Both language caches are emptied so that text cached for the previous locale
                    // is not reused.
                    MyApplication.primaryLanguageCache.clear()
                    MyApplication.secondaryLanguageCache.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val count = value as String
                // The count reaches Flutter only if the view model currently holds a channel;
                // otherwise it is dropped.
                activity.viewModel.methodChannel.value?.invokeMethod("notification_count", count, null)
            }
        }
    }
}
