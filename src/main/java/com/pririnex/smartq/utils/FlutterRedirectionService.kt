package com.pririnex.smartq.utils

import android.content.Context
import android.content.Intent
import com.pririnex.smartq.dialog.IntentRedirectArgs

/**
 * Opens the screen of an app flow: the given native screen, told the flow it opens for.
 */
object FlutterRedirectionService {
    @JvmStatic
    fun redirect(context: Context, screen: Class<*>, flow: String, args: IntentRedirectArgs) {
        context.startActivity(Intent(args.intent).setClass(context, screen).putExtra("flow", flow))
    }
}
