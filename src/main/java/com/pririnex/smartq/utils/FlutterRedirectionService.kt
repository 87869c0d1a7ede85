package com.pririnex.smartq.utils

import android.content.Context
import android.content.Intent
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.dialog.IntentRedirectArgs
import com.pririnex.smartq.flutter_communication.FlutterCommunicationFragment

/**
 * Opens the screen of an app flow: the Flutter host at the flow's screen when the location's
 * settings turn the flow on, the given native screen otherwise.
 */
object FlutterRedirectionService {
    @JvmStatic
    fun redirect(context: Context, screen: Class<*>, flow: String, args: IntentRedirectArgs) {
        val intent = Intent(args.intent).putExtra("flow", flow)
        if (isFlowEnabled(flow)) {
            context.startActivity(intent.setClass(context, FlutterCommunicationFragment::class.java).putExtra("screen_to_redirect", flow))
        } else {
            context.startActivity(intent.setClass(context, screen))
        }
    }

    /** Whether the location (the current one, else the saved one) runs the flow in the Flutter UI. */
    @JvmStatic
    fun isFlowEnabled(flow: String): Boolean {
        val appManager = AppManager.getInstance() ?: return false
        val location = appManager.currentLocation ?: PreferenceStore.getSavedLocation(appManager.context)
        return location?.generalsettings?.flutterFlows?.get(flow) == true
    }
}
