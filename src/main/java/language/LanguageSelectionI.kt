package language

import android.app.Activity
import com.pririnex.smartq.activities.BaseAppActivity
import java.lang.ref.WeakReference

/**
 * Lets the user choose the app's language; the screen that opened it is kept to be told.
 */
class LanguageSelectionI : BaseAppActivity() {
    companion object {
        var callbackActivity: WeakReference<Activity>? = null
    }
}
