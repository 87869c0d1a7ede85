package com.pririnex.smartq.home.account.wallet

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The user's wallet, with its terms and conditions.
 */
class WalletActivity : BaseAppActivity() {
    val viewModel by lazy { ViewModelProvider(this)[WalletViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        val progressBar = findViewById<View>(R.id.progressBar)!!
        viewModel.isLoading.observe(this) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        findViewById<Button>(R.id.termsButton)!!.setOnClickListener { viewModel.showTerms(this) }
    }
}
