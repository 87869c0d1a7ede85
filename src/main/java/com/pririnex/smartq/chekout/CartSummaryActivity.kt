package com.pririnex.smartq.chekout

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The cart's summary before paying, with the allergens information of its dishes.
 */
class CartSummaryActivity : BaseAppActivity() {
    val viewModel by lazy { ViewModelProvider(this)[CartSummaryViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_summary)
        val progressBar = findViewById<View>(R.id.progressBar)!!
        viewModel.isLoading.observe(this) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        findViewById<Button>(R.id.allergensButton)!!.setOnClickListener { viewModel.showAllergensInfo(this) }
    }
}
