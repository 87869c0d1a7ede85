/*
 * Builds the debug screen from the BETA_PREFS preferences file. It shows a list of fixed info
 * rows, and adds an editable server-address row at the top of an area that is shown only while
 * ENABLED_KEY is true. Saving writes the trimmed address both to the preferences and to
 * BackendConfig.baseUrl, so the running app takes it at once and the field reads it back next
 * time. addButton reads the same flag, so turning it off here keeps the entry button off any
 * screen that calls addButton afterwards.
 */
package com.example.debug_window

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.debug_window.databinding.ActivityDebugBinding
import com.example.debug_window.databinding.DefaultDebugButtonBinding
import com.example.debug_window.databinding.EditableDataItemViewBinding
import com.example.debug_window.databinding.IndiviewMainAdapterBinding
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.adapter.BindingListAdapter
import com.pririnex.smartq.backendconstant.BackendConfig
import com.pririnex.smartq.utils.AppManager

/**
 * The debug window, which the beta password turns on and the debug button of the home screen opens:
 * what the app runs with, and, while the debug window is on, the server's address to change and
 * save, and the switch that turns it off.
 */
class DebugActivity : AppCompatActivity() {
    lateinit var binding: ActivityDebugBinding
    lateinit var baseUrlRow: EditableDataItemViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug)
        val prefs = getSharedPreferences(BETA_PREFS, Context.MODE_PRIVATE)
        // Each pair is a row's title and value; the location is empty while AppManager.state or
        // its location is null.
        val info = listOf(
            getString(R.string.app_variant) to BuildConfig.FLAVOR,
            getString(R.string.location) to AppManager.state?.location.orEmpty()
        )
        binding.recyclerViewDebug.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewDebug.adapter =
            BindingListAdapter<IndiviewMainAdapterBinding, Pair<String, String>>(R.layout.indiview_main_adapter, info) { row, (title, value) ->
                row.textviewInfoTitle.text = title
                row.textviewInfoValue.text = value
            }
        // The row is inflated against the area for its layout parameters but not attached, then
        // added at index 0 so it sits above the area's existing children.
        baseUrlRow = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.editable_data_item_view, binding.debugEnableParent, false)
        binding.debugEnableParent.addView(baseUrlRow.root, 0)
        baseUrlRow.edittextInfoTitle.setText(R.string.base_url)
        // The field starts with the saved address, or with the address in use when none has been
        // saved.
        baseUrlRow.edittextInfoView.setText(prefs.getString(BASE_URL_KEY, BackendConfig.baseUrl))
        binding.debugEnableParent.visibility = if (prefs.getBoolean(ENABLED_KEY, false)) View.VISIBLE else View.GONE
        binding.saveButton.setOnClickListener {
            val baseUrl = baseUrlRow.edittextInfoView.text.toString().trim()
            // The visibility stands in for the flag: once the turn-off button has hidden the area,
            // saving writes nothing. Input of only spaces trims to an empty string and keeps the
            // old address.
            if (binding.debugEnableParent.visibility == View.VISIBLE && baseUrl.isNotEmpty()) {
                prefs.edit().putString(BASE_URL_KEY, baseUrl).apply()
                BackendConfig.baseUrl = baseUrl
            }
            // This runs in every case, so the save button also closes the screen.
            finish()
        }
        binding.turnOffBetaButton.setOnClickListener {
            // Only the flag changes; a saved address stays in the preferences and the screen stays
            // open.
            prefs.edit().putBoolean(ENABLED_KEY, false).apply()
            binding.debugEnableParent.visibility = View.GONE
        }
    }

    companion object {
        /** The preferences and keys that the beta password dialog writes. */
        const val BETA_PREFS = "beta_test"
        const val BASE_URL_KEY = "Base URL "
        const val ENABLED_KEY = "debug_window_enabled"

        /** Puts the button that opens the debug window on a screen, while the debug window is on. */
        @JvmStatic
        fun addButton(screen: ViewGroup) {
            val context = screen.context
            // The flag is checked on every call, so a screen built while it is false gets no
            // button.
            if (context.getSharedPreferences(BETA_PREFS, Context.MODE_PRIVATE).getBoolean(ENABLED_KEY, false)) {
                val button: DefaultDebugButtonBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.default_debug_button, screen, true)
                button.debugButtonBg.setOnClickListener { context.startActivity(Intent(context, DebugActivity::class.java)) }
            }
        }
    }
}
