package com.pririnex.smartq.home

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.debug_window.DebugActivity
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.databinding.HomeBinding
import com.pririnex.smartq.home.account.AccountMoreFragment
import com.pririnex.smartq.home.history.OrderAndSlotHistoryFragment

/**
 * The app's home screen: a frame whose bottom navigation shows one page at a time (the order
 * history under "Orders", the account menu under "Account").
 */
class HomeDashboardActivity : BaseAppActivity() {
    lateinit var mBinding: HomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_dashboard)
        mBinding.bottomNavigationView.setOnItemSelectedListener { item ->
            showPage(item.itemId)
            true
        }
        mBinding.progressBar.visibility = View.GONE
        DebugActivity.addButton(mBinding.container)
    }

    /** Puts the page of a bottom-navigation item into the frame; the home page has none yet. */
    private fun showPage(itemId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (itemId == R.id.navigation_history) {
            transaction.replace(R.id.nav_host_fragment, OrderAndSlotHistoryFragment())
        } else if (itemId == R.id.navigation_account) {
            transaction.replace(R.id.nav_host_fragment, AccountMoreFragment())
        } else {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let { transaction.remove(it) }
        }
        transaction.commit()
    }
}
