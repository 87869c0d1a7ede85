package com.pririnex.smartq.database

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.pririnex.smartq.models.location.Country
import com.pririnex.smartq.models.location.LocationDTO
import com.pririnex.smartq.utils.AppManager

/**
 * The app's saved settings, each in the preferences file named after its key.
 */
class PreferenceStore {
    companion object {
        private const val COUNTRY_CODE = "country_code"
        private const val LANGUAGE = "LANGUAGE"
        private const val BACKGROUND_TIMESTAMP = "background_timestamp"
        private const val LOCATION = "location"
        private const val JUICE_DASHBOARD_FIRST_TIME = "juice_dashboard_first_time"
        private const val REMEMBER_LOCATION_CHOICE = "remember_location_choice"
        private const val SHOW_LOCATION_PROMPT = "show_location_prompt"
        private const val WALLET_NAME = "wallet_name"
        private const val SESSION_TIME = "session_time"
        private const val SESSION = "session"
        private const val COOKIE = "cookie"
        private const val BASE_COUNTRY_CODE = "base_country_code"

        private fun prefs(context: Context, key: String): SharedPreferences =
            context.getSharedPreferences(key, Context.MODE_PRIVATE)

        /** Whether the juice dashboard opens straight away instead of its introduction. */
        var juiceDashboardFirstTime: Boolean
            get() = prefs(AppManager.getInstance().context, JUICE_DASHBOARD_FIRST_TIME).getBoolean(JUICE_DASHBOARD_FIRST_TIME, false)
            set(value) = prefs(AppManager.getInstance().context, JUICE_DASHBOARD_FIRST_TIME).edit().putBoolean(JUICE_DASHBOARD_FIRST_TIME, value).apply()

        @JvmStatic
        fun getCountryCode(context: Context): String? = prefs(context, COUNTRY_CODE).getString(COUNTRY_CODE, null)

        /** Saves the chosen country's code; null forgets it. */
        @JvmStatic
        fun saveCountry(context: Context, country: Country?) {
            prefs(context, COUNTRY_CODE).edit().putString(COUNTRY_CODE, country?.code).apply()
        }

        @JvmStatic
        fun getLanguage(context: Context): String? = prefs(context, LANGUAGE).getString(LANGUAGE, null)

        /** The time the app went to the background, or 0 while it is in use. */
        @JvmStatic
        fun setBackgroundTimestamp(context: Context, timestamp: Long) {
            prefs(context, BACKGROUND_TIMESTAMP).edit().putLong(BACKGROUND_TIMESTAMP, timestamp).apply()
        }

        @JvmStatic
        fun getBackgroundTimestamp(context: Context): Long = prefs(context, BACKGROUND_TIMESTAMP).getLong(BACKGROUND_TIMESTAMP, 0L)

        @JvmStatic
        fun saveLocation(context: Context, location: LocationDTO?) {
            prefs(context, LOCATION).edit().putString(LOCATION, location?.let { Gson().toJson(it) }).apply()
        }

        @JvmStatic
        fun getSavedLocation(context: Context): LocationDTO? =
            prefs(context, LOCATION).getString(LOCATION, null)?.let { Gson().fromJson(it, LocationDTO::class.java) }

        /** Whether choosing to go on without location holds beyond this run of the app. */
        @JvmStatic
        fun setRememberLocationChoice(context: Context, remember: Boolean) {
            prefs(context, REMEMBER_LOCATION_CHOICE).edit().putBoolean(REMEMBER_LOCATION_CHOICE, remember).apply()
        }

        @JvmStatic
        fun getRememberLocationChoice(context: Context): Boolean =
            prefs(context, REMEMBER_LOCATION_CHOICE).getBoolean(REMEMBER_LOCATION_CHOICE, false)

        /** Whether the food court chooser asks for the location. */
        @JvmStatic
        fun setShowLocationPrompt(context: Context, show: Boolean) {
            prefs(context, SHOW_LOCATION_PROMPT).edit().putBoolean(SHOW_LOCATION_PROMPT, show).apply()
        }

        @JvmStatic
        fun getShowLocationPrompt(context: Context): Boolean = prefs(context, SHOW_LOCATION_PROMPT).getBoolean(SHOW_LOCATION_PROMPT, true)

        /** The name the food court gives its wallet; null forgets it. */
        @JvmStatic
        fun saveWalletName(context: Context, walletName: String?) {
            prefs(context, WALLET_NAME).edit().putString(WALLET_NAME, walletName).apply()
        }

        @JvmStatic
        fun getWalletName(context: Context): String? = prefs(context, WALLET_NAME).getString(WALLET_NAME, null)

        /** When the signed-in user was last seen in the Flutter host, or 0 when no session runs. */
        @JvmStatic
        fun setSessionTime(context: Context, time: Long) {
            prefs(context, SESSION_TIME).edit().putLong(SESSION_TIME, time).apply()
        }

        @JvmStatic
        fun getSessionTime(context: Context): Long = prefs(context, SESSION_TIME).getLong(SESSION_TIME, 0L)

        /** The server's session id, or the cookie the server set when it gave none. */
        @JvmStatic
        fun saveSession(context: Context, session: String) {
            prefs(context, SESSION).edit().putString(SESSION, session).apply()
        }

        @JvmStatic
        fun saveCookie(context: Context, cookie: String?) {
            prefs(context, COOKIE).edit().putString(COOKIE, cookie).apply()
        }

        /** The country the user's account belongs to, as the login flow gives it. */
        @JvmStatic
        fun saveBaseCountryCode(context: Context, code: String) {
            prefs(context, BASE_COUNTRY_CODE).edit().putString(BASE_COUNTRY_CODE, code).apply()
        }

        /** Whether the beta settings are on (the beta dialog was passed), so it needs no showing again. */
        @JvmStatic
        fun hasSeenBetaInfo(context: Context): Boolean =
            context.getSharedPreferences("beta_test", Context.MODE_PRIVATE).getBoolean("debug_window_enabled", false)
    }
}
