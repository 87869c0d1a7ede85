package com.pririnex.smartq.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.navOptions
import com.example.debug_window.DebugActivity
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.databinding.HomeBinding
import com.pririnex.smartq.home.account.AccountMoreFragment
import com.pririnex.smartq.home.account.MyQRCodeFragment
import com.pririnex.smartq.home.account.NotificationActivity
import com.pririnex.smartq.home.foodcourt.FoodCourtFragment
import com.pririnex.smartq.home.history.OrderAndSlotHistoryFragment
import com.pririnex.smartq.models.fcm.NotifyOrder
import com.pririnex.smartq.utils.AppManager

/**
 * The app's home screen: a frame (a nav host) whose bottom navigation shows one page at a time (the
 * food court's restaurants under "Home", the order history under "Orders", the account menu under
 * "Account"), home below the others; the account menu's profile (the user's QR code) is a page too.
 * A tapped push opens what it asks: the order history for an order's status, the page of an
 * action path (through the notification inbox). An order or slot push reloads the order history.
 */
class HomeDashboardActivity : BaseAppActivity() {
    lateinit var mBinding: HomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_dashboard)
        navController.graph = navController.createGraph(0, R.id.navigation_home) {
            fragment<FoodCourtFragment>(R.id.navigation_home)
            fragment<OrderAndSlotHistoryFragment>(R.id.navigation_history)
            fragment<AccountMoreFragment>(R.id.navigation_account)
            fragment<MyQRCodeFragment>(R.id.navigation_profile)
        }
        navController.addOnDestinationChangedListener { _, page, _ -> mBinding.bottomNavigationView.menu.findItem(page.id)?.isChecked = true }
        mBinding.bottomNavigationView.setOnItemSelectedListener { item ->
            showPage(item.itemId)
            true
        }
        mBinding.progressBar.visibility = View.GONE
        DebugActivity.addButton(mBinding.container)
        registerStatusReceiver()
        if (intent.getBooleanExtra("showorderstatus", false)) mBinding.bottomNavigationView.selectedItemId = R.id.navigation_history
        intent.getStringExtra("action_path")?.let { startActivity(Intent(this, NotificationActivity::class.java).putExtra("actionPath", it)) }
    }

    override fun onDestroy() {
        super.onDestroy()
        statusReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
    }

    /** An order or slot push has come: the order history, when shown, reads the orders again. */
    override fun onExtrasReceived(map: HashMap<*, *>?) {
        val notifyOrder = Gson().fromJson(Gson().toJson(map), NotifyOrder::class.java)
        if (notifyOrder.pushtype == "order" || notifyOrder.pushtype == "slot") {
            AppManager.state().ordersUpdated = true
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
                as? OrderAndSlotHistoryFragment)?.onOrderNotification(notifyOrder)
        }
    }

    private val navController get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Puts the page of a bottom-navigation item into the frame, above the home page. */
    private fun showPage(itemId: Int) {
        navController.navigate(itemId, null, navOptions {
            popUpTo(R.id.navigation_home) {}
            launchSingleTop = true
        })
    }
}
