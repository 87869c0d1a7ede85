package com.pririnex.smartq.accesscode

import android.content.Intent
import android.os.Bundle
import com.pririnex.smartq.home.HomeDashboardActivity
import com.pririnex.smartq.home.choose_foodcourt.ChooseFoodCourtActivity

/**
 * The juice dashboard, for users without an access code: the food courts near the user, as the
 * chooser lists them under the location flow (a guest's); the one chosen opens the home with its
 * restaurants.
 */
class JuicyDashboard : ChooseFoodCourtActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.selection.observe(this) { startActivity(Intent(this, HomeDashboardActivity::class.java)) }
    }
}
