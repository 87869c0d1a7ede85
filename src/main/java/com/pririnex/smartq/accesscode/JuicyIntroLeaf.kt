/*
 * Shows the juice dashboard's introduction and sets PreferenceStore.juiceDashboardFirstTime to
 * true on creation; continue opens JuicyDashboard.
 */
package com.pririnex.smartq.accesscode

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.database.PreferenceStore

/**
 * The introduction to the juice dashboard, shown once: it goes on to the dashboard.
 */
class JuicyIntroLeaf : BaseAppActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_juicy_intro)
        // Set on every creation, before any tap, so leaving without pressing continue still sets
        // it.
        PreferenceStore.juiceDashboardFirstTime = true
        findViewById<View>(R.id.continueButton)!!.setOnClickListener {
            startActivity(Intent(this, JuicyDashboard::class.java))
            // Finishing keeps the intro off the back stack, so back from the dashboard skips it.
            finish()
        }
    }
}
