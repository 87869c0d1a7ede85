package appicon

import android.app.Activity
import android.content.pm.PackageManager
import java.lang.ref.WeakReference

/**
 * Sets the app's launcher icon: the app has the one launcher entry its manifest names, which is
 * kept enabled.
 */
object AppIconUpdater {
    @JvmStatic
    fun updateIcon(activity: WeakReference<out Activity>) {
        val screen = activity.get() ?: return
        val launcher = screen.packageManager.getLaunchIntentForPackage(screen.packageName)?.component ?: return
        screen.packageManager.setComponentEnabledSetting(launcher, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }
}
