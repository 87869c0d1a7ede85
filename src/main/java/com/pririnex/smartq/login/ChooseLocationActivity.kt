package com.pririnex.smartq.login

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.change_language.SearchQueryListener
import com.pririnex.smartq.models.location.LocationDTO
import com.pririnex.smartq.utils.AppManager

/**
 * Lets the user choose their location: the search box looks the typed location code up, and a tap
 * on the location found chooses it.
 */
class ChooseLocationActivity : BaseAppActivity() {
    val viewModel by lazy { ViewModelProvider(this)[ChooseLocationViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_location)
        findViewById<SearchView>(R.id.searchView)!!.setOnQueryTextListener(SearchQueryListener(this, 6))
        val found = findViewById<TextView>(R.id.foundLocationText)!!
        viewModel.found.observe(this) { location ->
            found.text = location?.locationid
            found.visibility = if (location == null) View.GONE else View.VISIBLE
            found.setOnClickListener { location?.locationid?.let { lookupLocation(it, "on_boarding_flow") } }
        }
    }

    /** Looks up the chosen location; once found, the app goes on to the flow. */
    fun lookupLocation(locationId: String, flow: String) {
        val userService = AppManager.getInstance().userService ?: return
        userService.post(ResponseDispatcher(this, flow, ResponseDispatcher.CHOOSE_LOCATION_LOOKUP), "LOCATION",
            "v2/app/location", mapOf("locationid" to locationId), LocationDTO::class.java)
    }
}
