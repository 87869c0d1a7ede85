/*
 * Posts push notifications. When there is an image URL, the bitmap is first fetched through the
 * shared request queue, and ImageLoadListener receives the outcome. Without a URL, the call goes
 * straight to buildAndShowNotification, which assembles the notification, creates its channel on
 * Android O and later, and posts it. Each post uses a fresh time-based id, so notifications stack
 * rather than replace one another.
 */
package com.pririnex.smartq.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import com.android.volley.toolbox.i_2
import com.stripe.android.view.A1
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.connectionmanager.ConnectionManager
import com.pririnex.smartq.models.fcm.FCMChannel
// A style's own apply(builder) member would hide the standard apply
import kotlin.apply
import kotlin.apply as applyToStyle

object NotificationHelper {

    /**
     * Returns the stored registration id, or an empty string when none has been saved.
     */
    @JvmStatic
    fun getRegistrationId(context: Context): String {
        val prefs = context.getSharedPreferences("registration_id", Context.MODE_PRIVATE)
        return prefs.getString("registration_id", "")!!.ifEmpty { "" }
    }

    @JvmStatic
    fun showNotificationWithImage(
        title: String?,
        subtitle: String?,
        intent: Intent?,
        fcmChannel: FCMChannel,
        context: Context,
        imageUrl: String?
    ) {
        // The literal "noimage" is treated like a missing URL. If queuing the request throws, the
        // exception is only printed and this method posts nothing.
        if (imageUrl != null && imageUrl.isNotEmpty() && imageUrl != "noimage") {
            try {
                val successListener = ImageLoadListener(title, subtitle, intent, fcmChannel, context)
                val errorListener = ImageLoadListener(title, subtitle, intent, fcmChannel, context)
                val imageRequest = i_2(imageUrl, successListener, ImageView.ScaleType.CENTER_INSIDE, null, errorListener)
                ConnectionManager.instance
                    ?.requestQueue
                    ?.add(imageRequest)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            buildAndShowNotification(title, subtitle, intent, fcmChannel, context, null)
        }
    }


    @JvmStatic
    fun buildAndShowNotification(
        title: String?,
        subtitle: String?,
        intent: Intent?,
        channel: FCMChannel,
        context: Context,
        image: Bitmap?
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Milliseconds truncated to Int give each notification its own request code. That keeps
        // PendingIntents for separate notifications from being merged and their extras from being
        // overwritten.
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent = intent?.let {
            // Android 12 and later require an explicit mutability flag on PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(context, requestCode, it, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(context, requestCode, it, 0)
            }
        }
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val noImage = image == null

        val bigPictureStyle = NotificationCompat.BigPictureStyle().applyToStyle {
            setBigContentTitle(title)
            setSummaryText(subtitle)
            if (!noImage) {
                bigPicture(image)
            }
        }

        // Big-text style is the default. When a bitmap is present, the later setStyle call
        // replaces it with the picture style.
        val bigTextStyle = NotificationCompat.BigTextStyle().applyToStyle {
            bigText(subtitle)
        }

        val apiLevel = Build.VERSION.SDK_INT
        val largeIconBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

        val notificationBuilder = NotificationCompat.Builder(context, channel.channeID.toString())
            .apply {
                setSmallIcon(R.drawable.ic_noti)
                setContentTitle(title)
                setContentText(subtitle)
                setLargeIcon(largeIconBitmap)
                setStyle(bigTextStyle)
                setChannelId(channel.channeID.toString())
                setAutoCancel(true)
                // PRIORITY_HIGH governs importance below Android O.
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setSound(defaultSound)
                setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                if (!noImage)
                    setStyle(bigPictureStyle)
                pendingIntent?.let { setContentIntent(it) }
            }

        // Channels exist only from Android O. The channel id comes from the FCMChannel so the
        // builder and the channel match, and the visible name is prefixed with "SQ ".
        if (apiLevel >= Build.VERSION_CODES.O) {
            val notificationChannel = A1.b(
                channel.channeID.toString(),
                "SQ " + channel.channelName
            )

            notificationChannel.apply {
                A1.i(this)
                A1.A(this)
                A1.D(this)
                // Values are millisecond durations that alternate between waiting and vibrating,
                // starting with a wait.
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                notificationBuilder.setChannelId(channel.channeID.toString())
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A time-based id means each call adds a notification instead of updating an earlier one.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }

}
