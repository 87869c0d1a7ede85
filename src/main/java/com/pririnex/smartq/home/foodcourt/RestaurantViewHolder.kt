/*
 * Binds one restaurant row of a RecyclerView from a Restaurant, an optional RestaurantStat, shared
 * AppManager state and the cart. It sets click handlers, slot capacity, an opening-times line, a
 * pending-orders badge, the logo, the description and timings indicators, and an offers row. The
 * opening-times line comes from checkTimeSlot, which bind calls for each serving slot until it
 * finds the one open now; later slots are then collected after it.
 */
package com.pririnex.smartq.home.foodcourt

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.f_2
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.adapter.AdapterClickListener
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.databinding.RestaurantItemBinding
import com.pririnex.smartq.home.account.preferences.RowClickListener
import com.pririnex.smartq.listeners.RestaurantListener
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant
import com.pririnex.smartq.models.foodcourt.restaurant.RestaurantStat
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import io.opencensus.trace.export.b_2
import java.util.Calendar

class RestaurantViewHolder(val binding: RestaurantItemBinding,
                           val listener: RestaurantListener,
                           val adapter: FoodCourtCallbacks) : RecyclerView.ViewHolder(binding.root) {

    fun bind(restaurant: Restaurant, restaurantStat: RestaurantStat?) {
        binding.itemContainer.setOnClickListener(AdapterClickListener(3, restaurant, this, restaurantStat))
        binding.restaurant = restaurant
        binding.statusView.visibility = View.GONE

        val extras = AppManager.getInstance().getSelectedFoodcourt()?.extras
        // Slot capacity shows only when the current food court enables restaurant-wise slots, a
        // stat is supplied and the cart already has a selected slot.
        if (extras != null && extras.restaurant_wise_slots) {
            restaurantStat?.apply {
                if (CartV2.instance.selectedSlot != null) {
                    binding.slotsAvailableText.visibility = View.VISIBLE
                    binding.slotsAvailableText.text = "${availableSeats}/${capacity} Order Per Slots Available"
                } else {
                    binding.slotsAvailableText.visibility = View.GONE
                }
            } ?: run { binding.slotsAvailableText.visibility = View.GONE }
        } else {
            binding.slotsAvailableText.visibility = View.GONE
        }

        binding.timingsButton.setOnClickListener(RowClickListener(this, restaurant, 12))

        // The slot open right now, followed by the upcoming ones, two at most
        val selectedSlots = ArrayList<String>()
        // Slots arrive as comma-separated "HH:mm-HH:mm" ranges and are sorted by their start text.
        // That order matches clock order only when the hours have the same number of digits.
        val sortedSlots = restaurant.servingtime?.split(",")?.map { it.trim() }
            ?.sortedBy { it.split("-").first() }
        // Starts as every slot, so when nothing is open now the upcoming pass scans them all. An
        // open slot narrows it to the slots after it, or to null when it was the last.
        var remainingSlots: List<String>? = sortedSlots
        if (sortedSlots != null) {
            for ((index, slot) in sortedSlots.withIndex()) {
                val (isOpenNow, slotText) = checkTimeSlot(slot)
                if (isOpenNow) {
                    selectedSlots.add(slotText)
                    remainingSlots = if (index == sortedSlots.lastIndex) null
                    else sortedSlots.subList(index + 1, sortedSlots.size)
                    break
                }
            }
        }
        // Adds slots starting at or after the current minute until two entries are listed,
        // counting any open slot, and skips slots that fail to parse. Example at 11:30 (690) with
        // 08:00-10:00, 12:00-14:00 and 18:00-20:00: none is open and 08:00 is past, so 12:00 and
        // 18:00 are listed.
        if (remainingSlots != null) {
            for (slot in remainingSlots) {
                if (selectedSlots.size >= 2) break
                val isUpcoming = try {
                    val currentTime = AppUtils.getCurrentCalendar()
                    val currentMinutes = currentTime.get(Calendar.HOUR_OF_DAY) * 60 + currentTime.get(Calendar.MINUTE)
                    val start = slot.split("-")[0].split(":")
                    currentMinutes <= start[0].toInt() * 60 + start[1].toInt()
                } catch (e: Exception) {
                    false
                }
                if (!isUpcoming) continue
                val times = slot.split("-")
                selectedSlots.add(AppUtils.to12HourFormat(times.first()) + "-" + AppUtils.to12HourFormat(times.last()))
            }
        }
        val slotsBuilder = StringBuilder()
        selectedSlots.forEachIndexed { index, slot ->
            slotsBuilder.append(slot)
            if (index != selectedSlots.lastIndex) {
                slotsBuilder.append(",")
            }
        }
        // Joining with commas and then replacing each comma with a comma and newline puts every
        // listed slot on its own line.
        val servingTime = slotsBuilder.toString().replace(",", ",\n")
        // With no listed slot, the text is empty rather than the prefix alone.
        binding.openingTimeText.text = servingTime.run {
            val openFromString = itemView.context.getString(R.string.open_today_from)
            StringBuilder().also {stringBuilder ->
                if(isNotBlank()) {
                    stringBuilder.apply {
                        append(f_2.W(openFromString))
                        append(" ")
                        append(this@run)
                    }
                }
            }.toString()
        }

        val appManager = AppManager.getInstance()
        // The theme colour falls back to a fixed ARGB string. Color.parseColor throws
        // IllegalArgumentException on a colour it cannot parse.
        val tintColor = appManager.currentLocation?.theme?.buttonbackground ?: "#fffebf34"
        binding.pendingOrdersText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(tintColor))

        val featuresData = appManager.foodCourtList?.locations?.generalsettings?.features
        val pendingOrders = restaurant.extras.pendingOrdersCount
        // The badge needs the feature flag to be exactly true and a positive count. A null flag or
        // count hides it.
        if (featuresData != null && featuresData.showPendingOrdersCount == true
                && pendingOrders != null && pendingOrders > 0) {
            binding.pendingOrdersText.text = String.format(itemView.context.getString(R.string.orders_in_queue), pendingOrders)
            binding.pendingOrdersText.visibility = View.VISIBLE
        } else
            binding.pendingOrdersText.visibility = View.GONE

        b_2.O(binding.logoImageView, restaurant.thumbnail, R.drawable.restaurant_placeholder, false)

        // The description icon and the timings button each show only when their data is non-empty.
        binding.descriptionIcon.visibility = if (restaurant.extras.description.isNullOrEmpty()) View.GONE else View.VISIBLE

        val availableTimings = restaurant.extras.dayWiseRestAvailableTimings?.timings_extras_copy
        binding.timingsButton.visibility =
                if (!availableTimings.isNullOrEmpty()) View.VISIBLE
                else View.GONE


        val restaurantCampaigns = restaurant.campaigns
        val offer = restaurant.offer
        // A missing location, settings block or flag counts as loyalty and promotions being off.
        val isLnPEnabled = appManager.currentLocation
            ?.generalsettings
            ?.features
            ?.loyaltyAndPromotions == true

        // A recycled row hides the last restaurant's offers until this one's are shown.
        binding.offersLayout.visibility = View.GONE
        binding.offersDivider.visibility = View.GONE
        binding.offersIcon.visibility = View.GONE
        if (isLnPEnabled) {

            // The offers text shows the number of campaigns, and the click handler receives the
            // whole campaign list.
            if (!restaurantCampaigns.isNullOrEmpty()) {
                binding.apply {
                    offersLayout.visibility = View.VISIBLE
                    offersDivider.visibility = View.VISIBLE
                    val offers = String.format(root.context.getString(R.string.offers_available), restaurantCampaigns.size)
                    offersText.text = offers
                    offersIcon.visibility = View.VISIBLE
                    offersLayout.setOnClickListener(AdapterClickListener(4, restaurant, restaurantCampaigns, this@RestaurantViewHolder))
                }
            }
        } else {
            // Without loyalty and promotions only the first offer is shown. Returning early here
            // just ends bind, since this is its last step.
            if (offer?.isNotEmpty() == true) {
                val offerItem = offer.firstOrNull() ?: return
                binding.apply {
                    offersLayout.visibility = View.VISIBLE
                    // The cast requires the item view's context to be an Activity; otherwise it
                    // throws ClassCastException.
                    val activity = root.context as Activity
                    val offerDialog = AppUtils.createOfferDialog(activity, offerItem)
                    offersText.text = AppUtils.formatText(offerItem.title)
                    offersLayout.setOnClickListener(ShowDialogClickListener(offerDialog, 1))
                }
            }
        }
    }

    /**
     * Converts both ends of a "HH:mm-HH:mm" range to minutes since midnight and reports it open
     * when the current minute lies within it, ends included. Any parse failure gives (false, "").
     * Example at 09:15 (555): "08:00-10:00" gives 480 ≤ 555 ≤ 600, so it is open.
     */
    private fun checkTimeSlot(time: String): Pair<Boolean, String> {
        return try {
            val currentTime = AppUtils.getCurrentCalendar()
            val currentMinutes = (currentTime.get(Calendar.HOUR_OF_DAY)*60) + (currentTime.get(Calendar.MINUTE))

            val ends = time.split("-")
            val opening = ends.first().split(":")
            val openingTime = opening[0].toInt()*60+(opening[1].toInt())

            val closing = ends.last().split(":")
            val closingTime = closing[0].toInt()*60+(closing[1].toInt())

            if (openingTime <= currentMinutes && currentMinutes <= closingTime) {
                Pair(true, AppUtils.to12HourFormat(ends.first()) + "-" + AppUtils.to12HourFormat(ends.last()))
            } else
                return Pair(false, "")
        }
        catch (e: Exception) {
            Pair(false, "")
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
