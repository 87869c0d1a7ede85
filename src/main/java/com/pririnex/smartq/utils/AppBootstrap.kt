package com.pririnex.smartq.utils

import android.content.Context
import android.net.ConnectivityManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.connectionmanager.ConnectionManager
import com.pririnex.smartq.connectionmanager.UserService
import com.pririnex.smartq.database.AppDatabaseHelper
import com.pririnex.smartq.database.PreferenceStore

/**
 * Makes the app's shared state: the AppManager with its database and request service, and the
 * request queue.
 */
object AppBootstrap {
    private const val DATABASE_NAME = "smartq.db"

    @JvmStatic
    fun initialize(context: Context) {
        val appContext = context.applicationContext
        ConnectionManager.instance = ConnectionManager(appContext)
        AppManager.state = AppManager().apply {
            this.context = appContext
            databaseHelper = AppDatabaseHelper(appContext, DATABASE_NAME, null, AppDatabaseHelper.DATABASE_VERSION)
            userService = UserService(appContext)
            connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)
        }
        // The food court chooser asks for the location again on each start, unless told to remember.
        if (!PreferenceStore.getRememberLocationChoice(appContext)) PreferenceStore.setShowLocationPrompt(appContext, true)
    }

    /** Tells the user of a screen reader how many results a search found ("3 results"). */
    @JvmStatic
    fun announceResultCount(context: Context, count: Int) {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (!manager.isEnabled) return
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.className = AppBootstrap::class.java.name
        event.text.add(context.resources.getQuantityString(R.plurals.results_found, count, count))
        manager.sendAccessibilityEvent(event)
    }
}
