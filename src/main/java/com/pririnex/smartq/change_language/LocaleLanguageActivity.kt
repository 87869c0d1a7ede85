package com.pririnex.smartq.change_language

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.models.LanguageDTO
import com.pririnex.smartq.ota.OtaUpdateHelper
import com.pririnex.smartq.ota.ViewTextChanger
import com.pririnex.smartq.utils.AppUtils
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The list of the languages the app can be shown in, opened from the access-code screen, with a
 * search box narrowing it. The picked language is stored and applied, the over-the-air texts are
 * loaded for it, and the screen that opened the list is made anew in it.
 */
class LocaleLanguageActivity : BaseAppActivity(), LanguageSelectionCallback {
    /** Every language the app can be shown in, named in English and in itself. */
    val languages: List<LanguageDTO> by lazy {
        resources.getStringArray(R.array.languages).map { id ->
            val locale = Locale.forLanguageTag(id.replace("-r", "-"))
            LanguageDTO(id, locale.getDisplayName(Locale.ENGLISH), locale.getDisplayName(locale))
        }
    }
    lateinit var adapter: LanguageAdapter
    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_locale_language)
        ViewTextChanger().translateView(findViewById<View>(android.R.id.content)!!)
        setTitle(R.string.language)
        setupBackNavigation()
        val selected = PreferenceStore.getLanguage(this).takeIf { !it.isNullOrBlank() } ?: Locale.getDefault().language
        adapter = LanguageAdapter(this, selected)
        findViewById<RecyclerView>(R.id.languageList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LocaleLanguageActivity.adapter
        }
        searchView = findViewById<SearchView>(R.id.searchView)!!
        searchView.setOnQueryTextListener(SearchQueryListener(this, 0))
        filterLanguages(this, "")
    }

    /** The search was submitted: the list already shows its result, so the keyboard goes. */
    fun submitLanguageSearch() {
        AppUtils.hideKeyboard(this, searchView)
    }

    override fun onLanguageSelected(language: LanguageDTO) {
        val tag = language.langId.replace("-r", "-")
        getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit().putString("LANGUAGE", tag).apply()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
        OtaUpdateHelper.update(application)
        callbackActivity?.get()?.recreate()
        finish()
    }

    companion object {
        /** The screen that opened the list, told of the pick; held weakly so it can go. */
        var callbackActivity: WeakReference<Activity>? = null

        /** Lists the languages whose English name, own name or id (as shown, "ZH-HK") contains the query, ignoring case. */
        @JvmStatic
        fun filterLanguages(activity: LocaleLanguageActivity, query: String) {
            val text = query.trim()
            activity.adapter.updateLanguages(activity.languages.filterTo(ArrayList()) {
                it.englishName.contains(text, true) || it.nativeName.orEmpty().contains(text, true) || it.langId.replace("-r", "-").contains(text, true)
            })
        }
    }
}
