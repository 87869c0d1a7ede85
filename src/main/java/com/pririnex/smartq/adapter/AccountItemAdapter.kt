/*
 * Binds each AccountItem to a row of icon and title and routes its tap through onItemClicked. A
 * web URL is checked first, then the action: known actions start screens or switch the home
 * screen's tab or destination, and every other action goes to the user service with the binder as
 * its response handler. So for those actions the binder must be a ResponseHandler, and when it is
 * an AccountMoreFragment it also gets the page title and a visible progress bar before the request
 * goes out.
 */
package com.pririnex.smartq.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.address_management.AddressListActivity
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.home.HomeDashboardActivity
import com.pririnex.smartq.home.account.AccountMoreFragment
import com.pririnex.smartq.home.account.NotificationActivity
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsActivity
import com.pririnex.smartq.home.account.wallet.WalletActivity
import com.pririnex.smartq.listeners.ViewBinder
import com.pririnex.smartq.models.account.GenericAppControllerDTO
import com.pririnex.smartq.models.dynamiclanding.AccountItem
import com.pririnex.smartq.offers_loyalty.food_stamps.FoodStampActivity
import com.pririnex.smartq.offers_loyalty.offer_and_reward.OfferRewardActivity
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils

/**
 * The rows of the account menu, each doing what its action names: a row with a web page opens it;
 * payment methods, the wallet, the notification inbox, the addresses, the offers (and loyalty
 * rewards) and the food stamps open their screens, the order history and the profile (the user's
 * QR code) their pages of the home screen; logout and
 * the pages the server keeps (feedback, support, ...) are asked of the server, whose answer the
 * binder (the menu) hears.
 */
class AccountItemAdapter(
    private val activity: FragmentActivity,
    private val items: List<AccountItem>,
    private val binder: ViewBinder
) : RecyclerView.Adapter<AccountItemAdapter.Holder>() {

    /**
     * Both ids must be in item_account; the !! throws when the holder is created if either is
     * missing.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.itemIcon)!!
        val title: TextView = view.findViewById(R.id.itemTitle)!!
    }

    /**
     * Inflated without attaching, since RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_account, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageDrawable(item.drawable)
        holder.title.text = item.title
        // The listener is set again on each bind so a recycled row acts on the item now at its
        // position.
        holder.itemView.setOnClickListener { onItemClicked(item) }
    }

    /**
     * One row per item; the list is held as given, so changes to it show only after the adapter is
     * notified.
     */
    override fun getItemCount() = items.size

    private fun onItemClicked(item: AccountItem) {
        // The web URL wins over the action: an item with a URL and action "ewallet" opens the page
        // and never the wallet.
        if (!item.webUrl.isNullOrEmpty()) {
            AppUtils.openWebPage(activity, item.webUrl, item.title, false)
            return
        }
        // For "order_history" the host must be HomeDashboardActivity; with any other host the as?
        // cast gives null and the tap does nothing.
        when (item.action) {
            "payment_methods" -> activity.startActivity(Intent(activity, PaymentMethodsActivity::class.java))
            "ewallet" -> activity.startActivity(Intent(activity, WalletActivity::class.java))
            "order_history" -> (activity as? HomeDashboardActivity)?.mBinding?.bottomNavigationView?.selectedItemId = R.id.navigation_history
            "my_profile", "my_profile_and_preferences" -> androidx.datastore.a_2.q(activity).navigate(R.id.navigation_profile)
            "notifications" -> activity.startActivity(Intent(activity, NotificationActivity::class.java))
            "my_addresses" -> activity.startActivity(Intent(activity, AddressListActivity::class.java))
            "offers_and_discounts", "loyalty_rewards" -> activity.startActivity(Intent(activity, OfferRewardActivity::class.java))
            "loyalty_stamps" -> activity.startActivity(Intent(activity, FoodStampActivity::class.java))
            else -> {
                // Without a user service the tap is dropped before the progress bar is shown, so
                // no spinner appears without a request.
                val userService = AppManager.getInstance().userService ?: return
                (binder as? AccountMoreFragment)?.let {
                    // A null title is stored as an empty string.
                    it.pageTitle = item.title ?: ""
                    // Nothing in this adapter hides the bar again.
                    it.binding.progressBar.visibility = View.VISIBLE
                }
                if (item.action == "logout") {
                    // The binder must be a ResponseHandler here; otherwise this cast throws
                    // ClassCastException.
                    userService.logout(binder as ResponseHandler)
                } else {
                    // Any other action, say "feedback", is sent as a GenericAppControllerDTO
                    // holding only that action string; a null action also lands here.
                    userService.sendRequest(binder as ResponseHandler, GenericAppControllerDTO().apply { action = item.action })
                }
            }
        }
    }
}
