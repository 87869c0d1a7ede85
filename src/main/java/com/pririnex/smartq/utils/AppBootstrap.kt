package com.pririnex.smartq.utils

import android.content.Context
import android.net.ConnectivityManager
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
}
