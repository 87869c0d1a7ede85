/*
 * Shows the wallet screen and forwards its two buttons to the view model: the terms button passes
 * this activity along for the answer, and the report button asks for REPORT_DAYS days. The
 * progress bar follows isLoading, and each report message the view model posts opens a message
 * titled with the wallet report string.
 */
package com.pririnex.smartq.home.account.wallet

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.utils.AppUtils

/**
 * The user's wallet, with its terms and conditions and the report of its last month.
 */
class WalletActivity : BaseAppActivity() {
    val viewModel by lazy { ViewModelProvider(this)[WalletViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        // The !! throws during creation if the layout lacks any of these views.
        val progressBar = findViewById<View>(R.id.progressBar)!!
        viewModel.isLoading.observe(this) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        findViewById<Button>(R.id.termsButton)!!.setOnClickListener { viewModel.showTerms(this) }
        findViewById<Button>(R.id.reportButton)!!.setOnClickListener { viewModel.requestReport(REPORT_DAYS) }
        viewModel.reportMessage.observe(this) { AppUtils.showMessage(this, getString(R.string.wallet_report), it) }
    }

    companion object {
        const val REPORT_DAYS = 30
    }
}
