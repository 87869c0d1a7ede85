/*
 * Routes server answers for the given view model, with the constructor's mode naming the request: 0
 * for restaurant data, 1 for restaurant stats, and any other value for a slot booking. Status 0 is
 * the success path in every mode, and statuses 1 and 2 share one error path within a mode. Results
 * go to the view model's observable fields, to the shared CartV2 instance and to PreferenceStore, so
 * each instance must be built with the mode that matches the request it handles.
 */
package com.pririnex.smartq.home.foodcourt

import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.connectionmanager.Response
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.models.foodcourt.BookDynamicSlotResponse
import com.pririnex.smartq.models.foodcourt.restaurant.RestaurantStatDTO
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils

class FoodcourtResponseHandler(
    private val viewModel: RestaurantsViewModel, private val mode: Int
) :
    ResponseHandler {
    override fun responseHandler(
        procFun: String?, status: Int, message: String?, response: Response?
    ) {
        // In modes 0 and else, a status other than 0, 1 or 2 changes nothing, while mode 1 still
        // clears restaurants.
        when (mode) {
            0 -> {
                when (status) {
                    1 -> {
                        viewModel.loadingRestaurants.value = false
                        // On failure, triggerCash runs only when cash is enabled for the current
                        // smartCashId, and otherwise the dry items are shown. The selected item and
                        // the cart's restro are cleared in both cases.
                        if (AppUtils.isCashEnabled(AppManager.holder.v().smartCashId)){
                            viewModel.triggerCash()
                        } else {
                            viewModel.section.setValue(RestaurantsViewModel.SECTION_DRY_ITEMS)
                        }
                        viewModel.error.value = message ?: ""
                        viewModel.selectedDryItem = null
                        CartV2.instance.restaurant = null
                    }

                    2 -> {
                        viewModel.loadingRestaurants.value = false
                        if (AppUtils.isCashEnabled(AppManager.holder.v().smartCashId)){
                            viewModel.triggerCash()
                        } else {
                            viewModel.section.setValue(RestaurantsViewModel.SECTION_DRY_ITEMS)
                        }
                        viewModel.error.value = message ?: ""
                        viewModel.selectedDryItem = null
                        CartV2.instance.restaurant = null
                    }

                    0 -> {
                        viewModel.setRestaurant(response)

                        try {
                            // The saved name is chosen in order: the foodcourt's smartCashName,
                            // then the location's wallet name, then null. An empty string counts
                            // as missing, so an empty smartCashName falls through to the next
                            // choice.
                            val smartCashName = AppManager.holder.v().selectedFoodcourt?.extras?.smartCashName
                            if (!smartCashName.isNullOrEmpty()) {
                                // Prefer foodcourts
                                PreferenceStore.saveWalletName(viewModel.application(), AppManager.holder.v().selectedFoodcourt?.extras?.smartCashName)
                            } else {
                                // Fallback to location generalsettings
                                val walletName = AppManager.holder.v().currentLocation?.generalsettings?.walletSettings?.name
                                if (!walletName.isNullOrEmpty()) {
                                    PreferenceStore.saveWalletName(viewModel.application(), AppManager.holder.v().currentLocation?.generalsettings?.walletSettings?.name)
                                } else {
                                    // Final fallback
                                    PreferenceStore.saveWalletName(viewModel.application(), null)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            1 -> {
                // This is set before the status check, so it happens for every status in this
                // mode.
                viewModel.loadingRestaurants.value = false
                when (status) {
                    0 -> {
                        // The stats are stored first. The cart is then requested for the restroId
                        // that CartV2 currently holds, and only after that are the stats shown.
                        viewModel.restaurantStats.setValue(response?.data as RestaurantStatDTO)
                        viewModel.getCart(CartV2.instance.restaurant?.uniqid)
                        viewModel.section.setValue(RestaurantsViewModel.SECTION_STATS)
                    }

                    1 -> {
                        viewModel.error.value = message ?: ""
                    }

                    2 -> {
                        viewModel.error.value = message ?: ""
                    }
                }
            }
            else -> {
                when (status) {
                    0 -> {
                        val data = response?.data as BookDynamicSlotResponse
                        // Unlike the value setters above, postValue hands the event over to the
                        // main thread, whatever thread this code runs on.
                        viewModel.bookingEvent.postValue(SlotBookedEvent(data))
                    }

                    1 -> {
                        // A null message posts no event.
                        message?.let { viewModel.bookingEvent.postValue(SlotErrorEvent(it)) }
                    }

                    2 -> {
                        message?.let { viewModel.bookingEvent.postValue(SlotErrorEvent(it)) }
                    }
                }
            }

        }
    }
}
