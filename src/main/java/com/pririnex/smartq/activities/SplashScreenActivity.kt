package com.pririnex.smartq.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pririnex.smartq.home.HomeDashboardActivity
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import com.pririnex.smartq.webutils.WebAppViewActivity

/**
 * The launcher. It reads a pending dynamic link, lets SplashResultHandler choose the next screen
 * (or handle the push that opened the app), asks for the notification permission where needed and
 * then opens that screen.
 */
class SplashScreenActivity : AppCompatActivity() {
    @JvmField
    var dynamicLinkUri: Uri? = null

    @JvmField
    var nextIntent: Intent? = null

    @JvmField
    val appFlavor: String = AppUtils.getAppVariant()

    @JvmField
    var showOrderStatus = false

    /** Goes on to the next screen whatever the user answers. */
    @JvmField
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { proceedToNextScreen() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showOrderStatus = intent.getBooleanExtra("showorderstatus", false)
        val handler = SplashResultHandler(this, 0)
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { handler.invoke(it) }
            .addOnFailureListener(this) { handler.invoke(null) }
    }

    /** Opens the chosen screen with its extras and flags, and closes the splash. */
    fun proceedToNextScreen() {
        val next = nextIntent ?: return
        val intent = Intent().setComponent(next.component).setData(next.data)
        SplashResultHandler(this, 1).invoke(intent)
        startActivity(intent)
        finish()
    }

    /** Opens the screen a push points to. */
    fun handleNotificationNavigation(title: String?, actionPath: String?, orderId: String, orderStatus: String) {
        startActivity(
            Intent(this, HomeDashboardActivity::class.java)
                .putExtra("title", title)
                .putExtra("action_path", actionPath)
                .putExtra("orderid", orderId)
                .putExtra("orderstatus", orderStatus)
                .putExtra("showorderstatus", orderId.isNotEmpty())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    /** Opens an ad push's link. */
    fun openAdLink(link: String?, title: String?) {
        startActivity(Intent(this, WebAppViewActivity::class.java).putExtra("linkurl", link).putExtra("title", title))
        finish()
    }

    companion object {
        /**
         * Keeps a push that opened the app in the notification inbox, once per notification id.
         * The mask is the default-argument mask its callers pass; they give every argument.
         */
        @JvmStatic
        fun showNotification(
            context: Context, id: String, title: String?, subtitle: String?, adTitle: String?, adLinkUrl: String?,
            imageUrl: String?, actionPath: String?, orderId: String?, mask: Int
        ) {
            val database = AppManager.getInstance().databaseHelper
            if (database.getNonImpAppValue("NOTIFID$id") != "None") return
            database.setNonImpAppValue("NOTIFID$id", "yes")
            database.insertNotification(title, subtitle, adTitle, adLinkUrl, imageUrl, actionPath, orderId, "")
        }
    }
}
