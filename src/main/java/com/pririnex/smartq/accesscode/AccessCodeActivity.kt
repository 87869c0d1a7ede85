/*
 * Runs the access-code entry screen. The user types a code, which is trimmed and cleared from the
 * field; if it is non-blank and speedCheck allows it, the code goes to AppManager.checkUpdate
 * while a loading overlay shows and the submit button is disabled. AppUtils.getAppVariant() and
 * the stored country code together decide the submit button's colour and which of the country,
 * language, continue and extra buttons appear. An error message left in AppManager.state is shown
 * once and then cleared. onStart reloads the stored country every time the screen comes back into
 * view.
 */
package com.pririnex.smartq.accesscode

import android.content.ContentResolver
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.work.impl.model.f_2
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.change_language.LocaleLanguageActivity
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.databinding.ActivityAccessCodeBinding
import com.pririnex.smartq.models.location.Country
import com.pririnex.smartq.ota.ViewTextChanger
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import java.lang.ref.WeakReference
import java.util.Locale

class AccessCodeActivity : BaseAppActivity() {

    /**
     * Assigned in onCreate; because it is lateinit, touching it before setContentView runs throws.
     */
    lateinit var mBinding: ActivityAccessCodeBinding
    /**
     * Resolved from the stored country code, and null when none is stored; then the code, flag and
     * name views get null or empty text.
     */
    @JvmField var selectedCountry: Country? = null

    /**
     * Flips the overlay and the submit button together, so the button is never enabled while the
     * overlay is showing. The keyboard path and the click path both call this with true before
     * checkUpdate.
     */
    fun setLoadingState(loading: Boolean) {
        if (loading) {
            mBinding.loadingOverlay.root.visibility = View.VISIBLE
            mBinding.submitButton.isEnabled = false
        } else {
            mBinding.loadingOverlay.root.visibility = View.GONE
            mBinding.submitButton.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_access_code)
        ViewTextChanger().translateView(mBinding.root)
        // This reads the visibility from the inflated layout, because the variant logic further
        // down has not run yet. Posting with zero delay defers the focus action until the view is
        // laid out and attached.
        if (mBinding.languageSelectionButton.visibility == View.GONE) {
            with(mBinding.shield) {
                postDelayed({ performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }, 0)
            }
        } else {
            with(mBinding.languageSelectionButton) {
                postDelayed({ performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }, 0)
            }
        }
        val welcomeText = "${f_2.W(getString(R.string.welcome_to))} ${f_2.W(getString(R.string.app_name))}"
        mBinding.welcomeText.text = welcomeText
        with(mBinding.accessCode) {
            val accessibilityManager = context.getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Keyboard focus is requested only when touch exploration is off, so a screen reader
            // keeps the accessibility focus set above.
            if (!accessibilityManager.isEnabled || !accessibilityManager.isTouchExplorationEnabled) {
                requestFocus()
            }
        }
        mBinding.continueButton.setOnClickListener { btn ->
            with(btn) {
                // Opens the dashboard when PreferenceStore.juiceDashboardFirstTime is true and the
                // intro screen otherwise. It then calls finish, so back does not return to this
                // screen.
                if (isClickable && speedCheck()) {
                    startActivity(
                        if (PreferenceStore.juiceDashboardFirstTime)
                            Intent(context, JuicyDashboard::class.java)
                        else Intent(context, JuicyIntroLeaf::class.java)
                    )
                    finish()
                }
            }
        }
        // Hides the country button for every variant except "smartq"; the smartq branch below then
        // decides it by country.
        if (AppUtils.getAppVariant() != "smartq")
            mBinding.countryButton.visibility = View.GONE
        mBinding.secondaryButton.setOnClickListener { btn ->
            with(btn) {
                if (isClickable && speedCheck()) {
                    startActivity(Intent(this@AccessCodeActivity, LogActivity::class.java))
                    finish()
                }
            }
        }
        // The error is shown once: it is cleared from the shared state right after display, so a
        // recreated activity will not show it again.
        if (AppManager.state.errorMessage.isNullOrBlank().not()) {
            mBinding.errorContainer.visibility = View.VISIBLE
            mBinding.errorText.text = AppManager.state.errorMessage
            AppManager.state.errorMessage = null
            with(Looper.getMainLooper()) {
                Handler(this).postDelayed({
                }, 500)
            }
        } else {
            mBinding.errorContainer.visibility = View.GONE
        }
        // The keyboard's Done action runs the same path as the submit button. Returning true
        // consumes Done even when nothing is submitted, so the IME does not fall back to its
        // default action.
        mBinding.accessCode.setOnEditorActionListener { view, actionId, event ->
            AccessCodeEditorActionListener(this, 0).onEditorAction(view, actionId, event)
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (mBinding.submitButton.isClickable) {
                    val inputText = mBinding.accessCode.text.toString().trim()
                    // The field is cleared before the blank check, so input made only of spaces is
                    // wiped and a toast asks for a valid input.
                    mBinding.accessCode.text?.clear()
                    if (inputText.isNotBlank()) {
                        if (speedCheck()) {
                            mBinding.loadingOverlay.loadingText.text = "Verifying access..."
                            setLoadingState(true)
                            AppManager.checkUpdate(inputText)
                        }
                    } else {
                        showToast("Please enter a valid input")
                    }
                }
                true
            } else false
        }
        // The submit button's background is built in code with a 16-pixel corner radius, and its
        // colour is picked per variant below.
        val background = GradientDrawable()
        background.cornerRadius = 16f
        when (AppUtils.getAppVariant()) {
            "jumpr", "bonappetit" -> {
                background.setColor(ContextCompat.getColor(this, R.color.black))
                mBinding.continueButton.visibility = View.GONE
            }
            "timetoeat" -> {
                background.setColor(ContextCompat.getColor(this, R.color.time_eat))
            }
            "smartq" -> {
                if (PreferenceStore.getCountryCode(this) == "IN") {
                    mBinding.countryButton.visibility = View.GONE
                    mBinding.languageSelectionButton.visibility = View.GONE
                } else {
                    mBinding.countryButton.visibility = View.VISIBLE
                    mBinding.languageSelectionButton.visibility = View.VISIBLE
                }
                mBinding.continueButton.visibility = View.GONE
                background.setColor(ContextCompat.getColor(this, R.color.theme_color))
            }
            "foodforme" -> {
                background.setColor(ContextCompat.getColor(this, R.color.app_green))
            }
            "foodbook" -> {
                background.setColor(resources.getColor(R.color.foodbook_theme_color))
                mBinding.continueButton.visibility = View.GONE
            }
            else -> {
                background.setColor(ContextCompat.getColor(this, R.color.open_blue))
            }
        }
        // The second entry's action opens LogActivity behind the same speedCheck gate as the other
        // navigation buttons.
        AppUtils.setLinkedText(
            mBinding.helpButton,
            arrayOf(
                Triple(f_2.W(getString(R.string.don_t_know_the_code).trim()), true, {}),
                Triple(f_2.W(getString(R.string.help).trim()), false, {
                    if (speedCheck()) {
                        startActivity(Intent(this@AccessCodeActivity, LogActivity::class.java))
                        finish()
                    }
                })
            ),
            AppUtils.getAccentColor(this),
            2
        )
        mBinding.submitButton.background = background
        mBinding.submitButton.setOnClickListener { btn ->
            with(btn) {
                if (isClickable) {
                    val inputText = mBinding.accessCode.text.toString().trim()
                    mBinding.accessCode.text?.clear()
                    if (inputText.isNotBlank()) {
                        if (speedCheck()) {
                            mBinding.loadingOverlay.loadingText.text = "Verifying access..."
                            setLoadingState(true)
                            AppManager.checkUpdate(inputText)
                        }
                    } else {
                        showToast("Please enter a valid input")
                    }
                }
            }
        }
        // For example, a stored "IN" is looked up through AppUtils.getCountry("IN"), and the flag
        // emoji is built from the resulting country's code.
        selectedCountry = PreferenceStore.getCountryCode(this)?.let { AppUtils.getCountry(it) }
        mBinding.countryCodeText.text = selectedCountry?.code
        mBinding.countryFlagText.text = AppUtils.getFlagEmoji(selectedCountry?.code)
        mBinding.countryCodeText.setOnClickListener { btn ->
            btn.clickable(1000, null)
        }
        mBinding.languageSelectionButton.setOnClickListener { btn ->
            if (btn.clickable(1000, null)) {
                startActivity(Intent(this@AccessCodeActivity, LocaleLanguageActivity::class.java))
            }
        }
        // Shown only for smartq with country "IN". Clicking it opens a content URI whose authority
        // is this app's package name plus ".foodhop.contentProvider", with path "launch" and the
        // query system=true&pririnex=true&apiVersion=1.2.
        if (AppUtils.getAppVariant() == "smartq" && PreferenceStore.getCountryCode(this) == "IN")
            with(mBinding.extraButton) {
                visibility = View.VISIBLE
                setOnClickListener { btn ->
                    if (btn.clickable(999, null)) {
                        with(btn.context) {
                            startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.Builder().apply {
                                    scheme(ContentResolver.SCHEME_CONTENT)
                                    authority("${packageName}.foodhop.contentProvider")
                                    appendPath("launch")
                                    appendQueryParameter("system", "true")
                                    appendQueryParameter("pririnex", "true")
                                    appendQueryParameter("apiVersion", "1.2")
                                }.build())
                            )
                        }
                    }
                }
            }
        // Uses the stored language code and falls back to the device locale when the stored value
        // is null or blank. For example, "pt-BR" is displayed as "PT-BR" after uppercasing.
        val code = PreferenceStore.getLanguage(this).takeIf { it.isNullOrBlank().not() } ?: Locale.getDefault().language
        if ("-" in code) {
            val parts = code.split("-")
            Locale(parts.first(), parts.last())
        } else Locale(code)
        mBinding.languageCodeText.text = getString(R.string.selected_languge_code_only, code.uppercase(Locale.getDefault()))
        // This is the final visibility of the language button. It is shown for timetoeat, or for
        // smartq when the country is not "IN" ignoring case; a null country code counts as not
        // "IN".
        mBinding.languageSelectionButton.visibility = if (AppUtils.getAppVariant() == "timetoeat" || (AppUtils.getAppVariant() == "smartq" && !PreferenceStore.getCountryCode(this).equals("IN", ignoreCase = true))) View.VISIBLE else View.GONE
        // Held weakly so that LocaleLanguageActivity's reference does not keep this activity alive
        // after it finishes.
        LocaleLanguageActivity.callbackActivity = WeakReference(this)
        // The older listeners' jobs, on the controls that have no action of their own; the
        // loading overlay keeps the taps meant for the screen beneath it.
        mBinding.countryButton.setOnClickListener(AccessCodeClickListener(this, 0))
        mBinding.errorContainer.setOnClickListener(AccessCodeClickListener(this, 1))
        mBinding.supportButton.setOnClickListener(AccessCodeClickListener(this, 2))
        mBinding.countryNameText.setOnClickListener(AccessCodeClickListener(this, 4))
        mBinding.languageCodeText.setOnClickListener(AccessCodeClickListener(this, 5))
        mBinding.loadingOverlay.root.setOnClickListener(ActionClickListener(0))
    }

    /**
     * Runs on every return to the screen, so a country chosen elsewhere updates the flag and name
     * here. The name is empty when no country resolves.
     */
    override fun onStart() {
        super.onStart()
        selectedCountry = PreferenceStore.getCountryCode(this)?.let { AppUtils.getCountry(it) }
        PreferenceStore.saveCountry(this, selectedCountry)
        mBinding.countryFlagLabel.text = AppUtils.getFlagEmoji(selectedCountry?.code)
        mBinding.countryNameText.text = "${selectedCountry?.name ?: ""}"
    }
}
