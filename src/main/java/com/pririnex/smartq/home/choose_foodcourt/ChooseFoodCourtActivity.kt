/*
 * Lets the user pick a food court and fills its list from the shared FoodCourtViewModel. onCreate
 * wires the search box, the list and an observer of the view model's foodCourts, then takes one of
 * four starts. The permission path and the no-location path both end by running FoodCourtLoader,
 * after LocationHolder is set to the last known location or cleared. The loader's answer comes
 * back through foodCourts as either a message string or a list of Foodcourts. Choosing a row
 * stores its key with AppManager, posts it to mutableSelection and closes the screen.
 */
package com.pririnex.smartq.home.choose_foodcourt

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.adapter.FoodcourtAdapter
import com.pririnex.smartq.adapter.FoodcourtItem
import com.pririnex.smartq.change_language.SearchQueryListener
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.databinding.ActivityChooseFoodCourtBinding
import com.pririnex.smartq.fragment.FoodCourtSelector
import com.pririnex.smartq.fragment.LocationPermissionBottomSheetFragment
import com.pririnex.smartq.location.LocationHolder
import com.pririnex.smartq.models.foodcourt.Foodcourts
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils

/**
 * Where the user chooses a food court: under the location flow, first, unless told not to, it asks
 * for the location (the location permission sheet), then lists the food courts near the user (the
 * nearest first) or, without the location, all of them by name. A tap chooses one; the search box
 * narrows the list.
 */
open class ChooseFoodCourtActivity : BaseAppActivity(), FoodCourtSelector {
    /**
     * Created on first use and scoped to this activity, so the observer set in onCreate and every
     * loader run share one FoodCourtViewModel.
     */
    val viewModel by lazy { ViewModelProvider(this)[FoodCourtViewModel::class.java] }
    lateinit var locationStatusText: TextView
    var foodcourtAdapter: FoodcourtAdapter? = null
    lateinit var mBinding: ActivityChooseFoodCourtBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and handed to the binding's constructor; its root
        // then becomes the content view.
        mBinding = ActivityChooseFoodCourtBinding(layoutInflater.inflate(R.layout.activity_choose_food_court, null))
        setContentView(mBinding.root)
        mBinding.filterSearchView.setOnQueryTextListener(SearchQueryListener(this, 2))
        // Set before any branch below can reach onLocationPermissionResult or
        // continueWithoutLocation, which both write to it; the !! makes a missing view fail at
        // once.
        locationStatusText = findViewById<TextView>(R.id.locationStatusText)!!
        val messageText = findViewById<TextView>(R.id.messageText)!!
        foodcourtAdapter = FoodcourtAdapter { choose(it) }
        findViewById<RecyclerView>(R.id.foodCourtList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = foodcourtAdapter
        }
        // The value is either a String, shown as the message, or a list of Foodcourts; anything
        // else hides the message and empties the list. For example, a list of three gives three
        // rows and a hidden message.
        viewModel.foodCourts.observe(this) { result ->
            messageText.text = result as? String
            messageText.visibility = if (result is String) View.VISIBLE else View.GONE
            foodcourtAdapter?.apply {
                // Both lists are rebuilt: allItems keeps the full set, and items starts as a copy
                // of it.
                allItems.clear()
                (result as? List<*>)?.forEach { allItems.add(FoodcourtItem(it as Foodcourts)) }
                items.clear()
                items.addAll(allItems)
                notifyDataSetChanged()
            }
        }
        when {
            // The first matching branch wins, so with the location flow off the permission is
            // neither checked nor asked for.
            !AppUtils.isLocationFlowEnabled() -> continueWithoutLocation()
            // Already granted, so the sheet is skipped and the location is read at once.
            hasLocationPermission() -> onLocationPermissionResult(true)
            // The sheet is shown only on a fresh start; when savedInstanceState is not null, this
            // branch shows nothing and loads nothing.
            PreferenceStore.getShowLocationPrompt(this) ->
                if (savedInstanceState == null) LocationPermissionBottomSheetFragment().show(supportFragmentManager, "location_permission")
            else -> continueWithoutLocation()
        }
    }

    /**
     * Either permission is enough, so coarse location alone counts as granted.
     */
    private fun hasLocationPermission() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    /** With the user's leave, lists the food courts near where the device last found itself. */
    override fun onLocationPermissionResult(granted: Boolean) {
        // A refusal falls back to listing the food courts without a location.
        if (!granted) {
            continueWithoutLocation()
            return
        }
        locationStatusText.setText(R.string.food_courts_near_you)
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // GPS is tried first, and the network provider only when GPS has no fix. Both can give
        // null, and the loader then sends 0.0 for both coordinates.
        LocationHolder.location = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            // If the permission is missing when this call runs, the location is left null instead
            // of the screen crashing.
            null
        }
        // Runs only after LocationHolder is set, because the loader reads the coordinates from it.
        FoodCourtLoader(viewModel).run()
    }

    /** Lists the food courts without the user's location. */
    fun continueWithoutLocation() {
        locationStatusText.setText(R.string.all_food_courts)
        // Cleared so that a location stored by an earlier run is not sent.
        LocationHolder.location = null
        FoodCourtLoader(viewModel).run()
    }

    private fun choose(foodcourt: Foodcourts) {
        // A food court with no id stores an empty key. The key is stored before the selection is
        // posted and the screen finishes.
        AppManager.getInstance().updateSelectedFoodCourtKey(application, foodcourt.foodcourtid ?: "")
        viewModel.mutableSelection.value = foodcourt
        finish()
    }
}
