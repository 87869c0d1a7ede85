package com.pririnex.smartq.accesscode

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.work.impl.model.f_2

/** The shortest time between two taps that both count, in milliseconds. */
private const val TAP_INTERVAL_MILLIS = 500L

private var lastTapAt = 0L

/**
 * Whether a tap counts: false for a tap that comes too soon after the last one that counted.
 */
fun speedCheck(): Boolean {
    val now = SystemClock.elapsedRealtime()
    if (lastTapAt != 0L && now - lastTapAt < TAP_INTERVAL_MILLIS) return false
    lastTapAt = now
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
fun Context.str_tst(message: String) {
    Toast.makeText(this, f_2.W(message), Toast.LENGTH_SHORT).show()
}
