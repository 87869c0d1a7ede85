package com.pririnex.smartq.home.choose_foodcourt

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.fragment.FoodCourtSelector
import com.pririnex.smartq.fragment.LocationPermissionBottomSheetFragment

/**
 * Where the user chooses a food court: first, unless told not to, it asks for the location (the
 * location permission sheet), then lists the food courts near the user or, without the location,
 * all of them.
 */
class ChooseFoodCourtActivity : BaseAppActivity(), FoodCourtSelector {
    lateinit var locationStatusText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_food_court)
        locationStatusText = findViewById<TextView>(R.id.locationStatusText)!!
        when {
            hasLocationPermission() -> onLocationPermissionResult(true)
            PreferenceStore.getShowLocationPrompt(this) ->
                if (savedInstanceState == null) LocationPermissionBottomSheetFragment().show(supportFragmentManager, "location_permission")
            else -> continueWithoutLocation()
        }
    }

    private fun hasLocationPermission() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    override fun onLocationPermissionResult(granted: Boolean) {
        if (granted) locationStatusText.setText(R.string.food_courts_near_you) else continueWithoutLocation()
    }

    /** Lists the food courts without the user's location. */
    fun continueWithoutLocation() {
        locationStatusText.setText(R.string.all_food_courts)
    }
}
