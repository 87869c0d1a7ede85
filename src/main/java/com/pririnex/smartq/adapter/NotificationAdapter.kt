/*
 * Reads each row straight from the JSONArray by position, showing its title, subtitle and
 * timestamp, and passes a non-blank actionPath to the listener's sendAction on tap.
 */
package com.pririnex.smartq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import org.json.JSONArray

/**
 * The rows of the notification inbox: title, text and time of each stored notification; a tap on
 * one with an action path sends it through the listener.
 */
class NotificationAdapter(
    private val context: Context,
    private val notifications: JSONArray,
    private val listener: NotificationClickListener
) : RecyclerView.Adapter<NotificationAdapter.Row>() {
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.notificationTitle)
        val subtitle: TextView = view.requireViewById(R.id.notificationSubtitle)
        val time: TextView = view.requireViewById(R.id.notificationTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false))

    override fun getItemCount() = notifications.length()

    override fun onBindViewHolder(row: Row, position: Int) {
        val notification = notifications.getJSONObject(position)
        // optString gives an empty string for a missing key, so a row without a title shows blank
        // instead of failing.
        row.title.text = notification.optString("pushtitlemsg")
        row.subtitle.text = notification.optString("pushsubtitlemsg")
        row.time.text = notification.optString("timestamp")
        val actionPath = notification.optString("actionPath")
        // Rows without a path get a null listener, so a recycled row loses the previous tap; an
        // actionPath of spaces counts as none.
        row.itemView.setOnClickListener(if (actionPath.isBlank()) null else View.OnClickListener { listener.sendAction(actionPath) })
    }
}
