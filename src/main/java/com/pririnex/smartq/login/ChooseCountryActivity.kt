package com.pririnex.smartq.login

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.SearchView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.accesscode.AccessCodeActivity
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.change_language.SearchQueryListener
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.models.location.Country
import com.pririnex.smartq.utils.AppUtils
import com.pririnex.smartq.utils.constants.AppConstants
import java.util.Locale

/**
 * Lets the user choose the country they use the app in, from the countries the app serves, with a
 * search box narrowing the list. The pick is stored; in the login flow the next sign-in screen of
 * that country follows.
 */
class ChooseCountryActivity : BaseAppActivity() {
    /** Every country the app serves, by name. */
    val countries: List<Country> = AppConstants.COUNTRY_CODES.distinct()
        .mapNotNull { AppUtils.getCountry(it as String) }.sortedBy { it.name }

    /** The countries the search leaves, as listed. */
    val shownCountries = ArrayList(countries)
    lateinit var adapter: ArrayAdapter<String>
    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_country)
        setTitle(R.string.choose_your_country)
        setupBackNavigation()
        searchView = findViewById<SearchView>(R.id.searchView)!!
        searchView.setOnQueryTextListener(SearchQueryListener(this, 5))
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList<String>())
        val list = findViewById<ListView>(R.id.countryList)!!
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> pick(shownCountries[position]) }
        filterCountries(this, "")
    }

    /** The search was submitted: the list already shows its result, so the keyboard goes. */
    fun submitCountrySearch() {
        AppUtils.hideKeyboard(this, searchView)
    }

    private fun pick(country: Country) {
        PreferenceStore.saveCountry(this, country)
        if (intent.getBooleanExtra("login_flow", false)) {
            val next = if (country.code == "IN") ChooseLocationActivity::class.java else AccessCodeActivity::class.java
            startActivity(Intent(this, next))
        }
        finish()
    }

    companion object {
        /** Lists the countries whose name contains the query, ignoring case. */
        @JvmStatic
        fun filterCountries(activity: ChooseCountryActivity, query: String) {
            val text = query.trim().lowercase(Locale.getDefault())
            activity.shownCountries.clear()
            activity.countries.filterTo(activity.shownCountries) { it.name.orEmpty().lowercase(Locale.getDefault()).contains(text) }
            activity.adapter.clear()
            activity.adapter.addAll(activity.shownCountries.map { "${AppUtils.getFlagEmoji(it.code)} ${it.name}" })
        }
    }
}
