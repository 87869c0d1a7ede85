/*
 * Turns the server's answer to a location lookup into the next step. A status of 0 with a
 * LocationDTO body stores the location and sends the app on, through FlutterRedirectionService,
 * toward the home dashboard for the given flow; any other answer shows a generic error.
 */
package com.pririnex.smartq.login

import android.content.Intent
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.connectionmanager.Response
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.dialog.IntentRedirectArgs
import com.pririnex.smartq.home.HomeDashboardActivity
import com.pririnex.smartq.models.location.LocationDTO
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import com.pririnex.smartq.utils.FlutterRedirectionService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Acts on the answer to a location lookup: a found location is kept and the app goes on to the
 * flow it was chosen for; otherwise the screen says it went wrong.
 */
class LocationLookupTask(
    private val responseCode: Int,
    private val response: Response?,
    private val activity: ChooseLocationActivity,
    private val flow: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing response or body gives null here, which the check below handles the same way
        // as a failed status.
        val location = response?.body as LocationDTO?
        if (responseCode != 0 || location == null) {
            AppUtils.showMessage(activity, "", activity.getString(R.string.something_went_wrong))
            return
        }
        // The location is kept in three places: the whole object and its id in AppManager, and the
        // object in the preferences.
        AppManager.getInstance().currentLocation = location
        AppManager.getInstance().location = location.locationid
        PreferenceStore.saveLocation(activity, location)
        // NEW_TASK with CLEAR_TASK means that, if the dashboard is started with this intent, it is
        // the only screen in a new task, so back cannot return here.
        val home = Intent(activity, HomeDashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        FlutterRedirectionService.redirect(activity, HomeDashboardActivity::class.java, flow, IntentRedirectArgs(1, home))
    }
}
