package com.pririnex.smartq.accesscode

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.work.impl.model.f_2
import java.util.WeakHashMap

/** The shortest time between two taps that both count, in milliseconds. */
private const val TAP_INTERVAL_MILLIS = 500L

/** The time of the last tap that counted, by screen. */
private val lastTaps = WeakHashMap<Activity, Long>()

/**
 * Whether a tap on this screen counts: false for a tap that comes too soon after the last one that
 * counted.
 */
fun Activity.speedCheck(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastTaps[this]
    if (last != null && now - last < TAP_INTERVAL_MILLIS) return false
    lastTaps[this] = now
    return true
}

/**
 * Whether a tap on this view counts: if so, the view takes no further taps for the given time and
 * the action, if any, runs.
 */
fun View.clickable(intervalMillis: Int, action: (() -> Unit)?): Boolean {
    if (!isClickable) return false
    isClickable = false
    postDelayed({ isClickable = true }, intervalMillis.toLong())
    action?.invoke()
    return true
}

/**
 * Shows a short message, translated over the air.
 */
fun Context.showToast(message: String) {
    Toast.makeText(this, f_2.W(message), Toast.LENGTH_SHORT).show()
}
