/*
 * Routes the result of a network call back to the screen or view model that started it, choosing
 * one branch by the integer `kind` fixed at construction. Each branch casts `target` and `payload`
 * to the types its caller supplied and hides the loader it showed. On response code 0 it reads the
 * typed `body` of the Response, while codes 1 and 2 mostly show `message` to the user. Many
 * branches also write shared state on the AppManager and CartV2 singletons, such as the current
 * user, the selected card or the scanned menu. The caller must pair each kind with the matching
 * target and payload types, since a mismatched cast throws ClassCastException.
 */
package com.pririnex.smartq.accesscode

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.room.j_2
import androidx.work.impl.model.f_2

import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.chekout.CartSummaryActivity
import com.pririnex.smartq.chekout.CartSummaryViewModel
import com.pririnex.smartq.chekout.views.PaymentInfoActivity
import com.pririnex.smartq.connectionmanager.Response
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.fragment.OrderSuccessFragment
import com.pririnex.smartq.global_search.GlobalSearchActivity
import com.pririnex.smartq.global_search.views.DishViewHolder
import com.pririnex.smartq.global_search.views.RatingUpdateTask
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsViewModel
import com.pririnex.smartq.home.account.wallet.WalletActivity
import com.pririnex.smartq.home.account.wallet.WalletViewModel
import com.pririnex.smartq.home.foodcourt.RestaurantsViewModel
import com.pririnex.smartq.login.ChooseLocationActivity
import com.pririnex.smartq.login.LocationLookupTask
import com.pririnex.smartq.login.OTPVerificationActivity
import com.pririnex.smartq.login.SignupFragment
import com.pririnex.smartq.login.login.LoginResult
import com.pririnex.smartq.login.login.LoginViewModel
import com.pririnex.smartq.models.AvailableDiscounts
import com.pririnex.smartq.models.ResponseBaseDTO
import com.pririnex.smartq.models.User
import com.pririnex.smartq.models.WebURLDTO
import com.pririnex.smartq.models.feedback.PendingFeedbackResponse
import com.pririnex.smartq.models.food_stamp.FoodStampResponse
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant
import com.pririnex.smartq.models.global_search.Dish
import com.pririnex.smartq.models.location.ResendOtpType
import com.pririnex.smartq.models.location.SSOLogin
import com.pririnex.smartq.models.login.AuthRequest
import com.pririnex.smartq.models.login.LoginDTO
import com.pririnex.smartq.models.login.SSOLoginResponse
import com.pririnex.smartq.models.menu.FoodItem
import com.pririnex.smartq.models.menu.Rating
import com.pririnex.smartq.models.payment.Savedcard
import com.pririnex.smartq.models.scanandgo.ScanItemResponse
import com.pririnex.smartq.models.wallet.model.AddCardResponse
import com.pririnex.smartq.models.wallet.model.ManageSaveCardRequest
import com.pririnex.smartq.models.wallet.model.SavedCardListResponse
import com.pririnex.smartq.offers_loyalty.food_stamps.viewmodels.FoodStampViewModel
import com.pririnex.smartq.offers_loyalty.offer_and_reward.viewmodels.OfferRewardViewModel
import com.pririnex.smartq.scanandgo.ScanMenuViewModel
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils

import io.opencensus.trace.export.b_2

import java.lang.ref.WeakReference
import java.util.Date


import org.json.JSONException
import org.json.JSONObject

// Network response handler whose behaviour is picked by `kind`; `target` and
// `payload` carry the objects that kind works on.
class ResponseDispatcher(
    val target: Any?,
    val payload: Any?,
    val kind: Int
) : ResponseHandler {

    /**
     * Runs once per finished request with the tag, a result code, a server message and the parsed
     * response. Every branch that checks the code treats 0 as success and 1 or 2 as failure. A
     * kind that matches none of the named constants, anything outside 0 to 15, falls into the
     * scan-menu branch at the end.
     */
    override fun responseHandler(tag: String?, responseCode: Int, message: String?, response: Response?) {
        when (kind) {

            // Access-code screen: the loading state is cleared whatever the result. On success it
            // opens the URL from the WebURLDTO, with the String payload handed through to
            // openWebPage.
            ACCESS_CODE_GET_URL -> {
                val activity = target as AccessCodeActivity
                activity.setLoadingState(false)
                // Failure codes only clear the loading state here; no message is shown.
                if (responseCode == 0) {
                    val dto = response?.body as WebURLDTO
                    AppUtils.openWebPage(activity, dto.url, payload as String?, false)
                }
            }

            // Here target and payload are two different objects. The view model holds the loading
            // flag and the context, and the CartSummaryActivity payload is where the page or the
            // alert is shown.
            CART_SUMMARY_GET_URL -> {
                val vm = target as CartSummaryViewModel
                vm.isLoading.setValue(false)
                if (responseCode == 0) {
                    // The body here is raw JSON text rather than a DTO, so the URL is read from
                    // its "url" key.
                    val json = JSONObject(response?.body as String?)
                    AppUtils.openWebPage(
                        payload as CartSummaryActivity, json.getString("url"),
                        f_2.W(vm.context.getString(R.string.allergens_info)), false
                    )
                } else {
                    // Any non-zero code, not only 1 or 2, shows message in an alert.
                    AppUtils.showAlert(payload as CartSummaryActivity, "", message, false)
                }
            }

            // Saved-card removal: target is the PaymentInfoActivity and payload is the Savedcard
            // the request deleted.
            PAYMENT_REMOVE_SAVED_CARD -> {
                val activity = target as PaymentInfoActivity
                activity.getBinding().content.progressLayout.visibility = View.GONE
                if (responseCode == 0) {
                    // The server's confirmation message is shown first, passed through f_2.f0 with
                    // the activity when it is present.
                    val base = response?.body as ResponseBaseDTO?
                    val confirmation = base?.message?.let { f_2.f0(activity, it) }
                    AppUtils.showMessage(activity, "", confirmation)

                    val card = payload as Savedcard
                    // The local card list changes only after a success code, so a failed delete
                    // leaves the list as it was.
                    activity.paymentParams?.extras?.savedcards?.remove(card)

                    CartV2.instance.apply {
                        // If the removed card was the one selected in the cart, that selection is
                        // cleared so the cart does not keep an id for a card that is gone.
                        if (selectedCardId == card.id) {
                            selectedCardId = null
                        }
                    }
                    // Redraws the payment options from the updated extras so the removed card no
                    // longer appears.
                    activity.showPaymentOptions(activity.paymentParams?.extras, false)
                } else if (responseCode == 1 || responseCode == 2) {
                    // Codes other than 0, 1 and 2 show nothing.
                    AppUtils.showMessage(activity, "", message?.let { f_2.f0(activity, it) })
                }
            }

            // Order marked as served: payload is the order id string and target is the
            // OrderSuccessFragment showing it. The loader is swapped for the content before the
            // code is checked.
            ORDER_SUCCESS_MARK_SERVED -> {
                val fragment = target as OrderSuccessFragment
                fragment.mBinding.loaderLayout.visibility = View.GONE
                fragment.mBinding.contentLayout.visibility = View.VISIBLE
                when (responseCode) {
                    0 -> try {
                        // The shared ordersUpdated flag is set before any of the steps below that
                        // can throw, so it stays set even if a later step fails.
                        AppManager.getInstance().ordersUpdated = true

                        val notificationManager = fragment.requireActivity()
                            .applicationContext
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                        fragment.orderId = payload as String

                        // The notification id is the last four digits of the part after "Z".
                        val orderIdFull = (payload as String).split(Regex("Z")).toTypedArray()
                        // Example: the id "ABZ123456" splits into "AB" and "123456", so orderId is
                        // "123456" and its last four characters give notification id 3456.
                        val orderId = orderIdFull[1]
                        val finalOrderId: Int =
                            orderId.substring(orderId.length - 4).toInt()
                        // Removes the notification posted under that id.
                        notificationManager.cancel(finalOrderId)

                        fragment.context?.let { context ->
                            AppUtils.updateOrderStatus(
                                context,
                                payload as String,
                                "ORDER SERVED"
                            )
                        }
                        // The cached QR-code entry at the fragment's position gets the same status
                        // that was just recorded through updateOrderStatus.
                        CartV2.instance.qrCodes?.let {
                            it[fragment.position]?.orderStatus = "ORDER SERVED"
                        }
                        // The view model is signalled last, after all local status updates are
                        // done.
                        fragment.viewModel.orderServed.postValue(true)

                    } catch (e: JSONException) {
                        // Only JSONException is caught; other exceptions from the steps above
                        // leave this method.
                        e.printStackTrace()
                    }
                    1 -> {
                        // isAdded guards requireActivity, which throws if the fragment is no
                        // longer attached when the response arrives.
                        if (fragment.isAdded) {
                            AppUtils.showMessage(fragment.requireActivity(), "", message)
                        }
                    }
                    2 -> {
                        // For code 2 the message comes from the ResponseBaseDTO body rather than
                        // from the message argument.
                        val dto = response?.body as ResponseBaseDTO
                        if (fragment.isAdded) {
                            AppUtils.showMessage(fragment.requireActivity(), "", dto.message)
                        }
                    }
                }
            }

            // Rating refresh: target is the Dish whose rating changed and payload is the
            // DishViewHolder showing it. This branch never checks responseCode and reads the
            // Rating body directly.
            GLOBAL_SEARCH_RATING_UPDATE -> {
                val dish = target as Dish
                // The star value and the total count are both copied into the dish's existing
                // Rating, which must already be non-null.
                dish.compactMenuItem.rating!!.star =
                    (response?.body as Rating).star
                dish.compactMenuItem.rating!!.totalStarCount =
                    (response!!.body as Rating).totalStarCount

                val viewHolder = payload as DishViewHolder
                // The spinner is hidden and the rating layout shown before the new text is set.
                viewHolder.binding.ratingLoader.visibility = View.GONE
                viewHolder.binding.ratingLayout.visibility = View.VISIBLE

                viewHolder.binding.ratingTextView.text =
                    "${AppUtils.formatNumber(dish.compactMenuItem.rating!!.star, "##,##0.0", "%.1f", 2)}"

                val tv = viewHolder.binding.ratingTextView
                // The dish and the same text view are then given to a RatingUpdateTask, which is
                // passed to b_2.V.
                b_2.V(RatingUpdateTask(dish, tv, null))
            }

            // Saved-card requests share one branch. The action string of the ManageSaveCardRequest
            // target decides which view-model field receives the result.
            PAYMENT_METHODS_REQUEST -> {
                val vm = payload as PaymentMethodsViewModel
                when (responseCode) {
                    0 -> {
                        try {
                            // An action not listed here is ignored without any error.
                            when ((target as ManageSaveCardRequest).action) {
                                "add" -> vm._addCard.postValue(response?.body as AddCardResponse)
                                "list" -> {
                                    // The body is cast as nullable, but a null body on a "list"
                                    // call fails the non-null cast on the next line. That failure
                                    // ends in the catch below, which posts the generic error.
                                    val dto = response?.body as SavedCardListResponse?
                                    @Suppress("UNCHECKED_CAST")
                                    vm._cards.postValue(dto?.savedCards as ArrayList<Savedcard>)
                                    // Only enabled wallets are published; for example, three
                                    // wallets with one disabled give a list of two.
                                    val filtered = dto!!.otherWalletList.filter { it.enabled }
                                    vm.otherWallets.postValue(filtered)
                                }
                                "delete" -> vm._delete.postValue(response?.body.toString())
                                "default-card" -> vm._action.postValue(response?.body.toString())
                                "verify-transaction" -> vm._link.postValue(response?.body.toString())
                            }
                        } catch (e: Exception) {
                            // Any cast or parse failure in the success path becomes the generic
                            // something_went_wrong message.
                            e.printStackTrace()
                            vm._message.postValue(vm.getApplication<Application>().getString(R.string.something_went_wrong))
                        }
                    }
                    // A missing server message falls back to the same generic text.
                    1, 2 -> {
                        vm._message.postValue(
                            message
                                ?: vm.getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                }
                // Whatever the code, a j_2 built from the view model and 27 is posted to the main
                // looper with a 500 ms delay.
                Handler(Looper.getMainLooper()).postDelayed(j_2(vm, 27), 500L)
            }

            // Wallet terms link: the WalletViewModel target holds the loading flag, and the
            // WalletActivity payload shows either the page or a toast.
            WALLET_TERMS_LINK -> {
                val vm = target as WalletViewModel
                vm.isLoading.setValue(false)
                when (responseCode) {
                    0 -> {
                        // A success is acted on only when the tag is "FEEDBACKEENDPOINTCHECK";
                        // with any other tag, code 0 just stops loading.
                        if (tag == "FEEDBACKEENDPOINTCHECK") {
                            try {
                                // The body is JSON text whose "url" key holds the page. A
                                // malformed body is caught and only logged, so no page opens.
                                val json = JSONObject(response!!.body as String)
                                AppUtils.openWebPage(
                                    payload as WalletActivity, json.getString("url"),
                                    (payload as WalletActivity).getString(R.string.terms_amp_conditions), false
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    1, 2 -> {
                        Toast.makeText(payload as WalletActivity, message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            FEEDBACK_LOAD_PENDING -> {
                // Here the target is the request tag; skip-count updates need no handling.
                if (target != "increment_skip_count" && responseCode == 0) {
                    // pendingFeedback is stored before hasPendingFeedback is set, so anything
                    // observing the flag finds the data already in place.
                    val fragment = payload as RestaurantsViewModel
                    fragment.pendingFeedback = response?.body as PendingFeedbackResponse
                    fragment.hasPendingFeedback.postValue(true)
                }
            }

            // Location lookup: the code, the response, the ChooseLocationActivity target and the
            // String payload are packed into a LocationLookupTask. That task goes to b_2.L
            // together with the activity, and this branch does no UI work itself.
            CHOOSE_LOCATION_LOOKUP -> {
                val activity = target as ChooseLocationActivity
                b_2.L(
                    com.google.android.gms.dynamite.f_2.W(activity),
                    null,
                    null,
                    LocationLookupTask(
                        responseCode,
                        response,
                        activity,
                        payload as String,
                        null
                    ),
                    3
                )
            }

            // OTP resend: target is the OTPVerificationActivity and payload is a callback that
            // takes a ResendOtpType.
            OTP_VERIFICATION_RESEND -> {
                val activity = target as OTPVerificationActivity
                activity.mBinding.loaderLayout.visibility = View.GONE
                when (responseCode) {
                    1, 2 -> {
                        // On failure codes, the message must be non-null; a null message throws
                        // here.
                        val dlg = AppUtils.createAlertDialog(activity)
                        dlg.setMessage(message!!)
                        dlg.show()
                    }
                    // Success is handled only for the "RESEND_OTP_REQUEST" tag.
                    0 -> if (tag == "RESEND_OTP_REQUEST") {
                        // The callback receives the activity's current resend channel before any
                        // toast is shown.
                        @Suppress("UNCHECKED_CAST")
                        (payload as (ResendOtpType?) -> Unit)(activity.resendOtpType)
                        // A server message, when present, replaces the channel text. With no
                        // message, the toast names WhatsApp, email or SMS according to
                        // resendOtpType, and any other type shows nothing.
                        if (message.isNullOrEmpty()) {
                            when (activity.resendOtpType) {
                                ResendOtpType.WHATSAPP ->
                                    Toast.makeText(activity, f_2.W(activity.getString(R.string.resending_verification_code_whatsapp)), Toast.LENGTH_LONG).show()
                                ResendOtpType.EMAIL ->
                                    Toast.makeText(activity, f_2.W(activity.getString(R.string.resending_verification_code_for_email)), Toast.LENGTH_LONG).show()
                                ResendOtpType.SMS ->
                                    Toast.makeText(activity, f_2.W(activity.getString(R.string.resending_verification_code_sms)), Toast.LENGTH_LONG).show()
                                else -> {}
                            }
                        } else {
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            // Same pattern as the access-code branch, but on a SignupFragment whose loader layout
            // is hidden. Failures only hide the loader.
            SIGNUP_PUBLIC_URL -> {
                val fragment = target as SignupFragment
                fragment.mBinding.loaderLayout.visibility = View.GONE
                if (responseCode == 0) {
                    val dto = response?.body as WebURLDTO
                    AppUtils.openWebPage(fragment.activity, dto.url, payload as String?, false)
                }
            }

            // Signup OTP request: on success a new User replaces the shared one in AppManager and
            // is filled from the LoginDTO before the app moves to OTP verification.
            SIGNUP_REQUEST_OTP -> {
                val fragment = target as SignupFragment
                fragment.mBinding.loaderLayout.visibility = View.GONE
                when (responseCode) {
                    0 -> {
                        val authRequest = payload as AuthRequest
                        val body = response!!.body as LoginDTO?
                        AppManager.getInstance().user = User()
                        // body!! means a success without a body throws here, after the previous
                        // user has already been replaced.
                        AppManager.getInstance().user?.emailid = body!!.email
                        // A non-blank mobile number from the server wins; otherwise the number the
                        // fragment already held is kept. The fragment is then synced to whichever
                        // value was chosen.
                        AppManager.getInstance().user?.mobilenumber =
                            if (!body?.mobilenumber.isNullOrBlank()) {
                                body?.mobilenumber
                            } else fragment.mobileNumber
                        fragment.mobileNumber = AppManager.getInstance().user?.mobilenumber!!
                        AppManager.getInstance().user?.message = body?.message
                        val intent = Intent(
                            fragment.activity, OTPVerificationActivity::class.java
                        )
                        // The AuthRequest payload is passed to the next screen as Gson JSON under
                        // the "authRequest" extra.
                        intent.putExtra(
                            "authRequest",
                            Gson().toJson(authRequest)
                        )
                        // These flags start the OTP screen in a new task and clear any activities
                        // above an existing instance of it.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        fragment.startActivity(intent)
                        val notificationManager =
                            fragment.requireActivity()
                                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // All of the app's notifications are cancelled once the OTP screen has
                        // been started.
                        notificationManager.cancelAll()
                    }
                    // Codes 1 and 2 both show message; any other failure code only hides the
                    // loader.
                    1 -> AppUtils.showMessage(fragment.requireContext(), "", message)
                    2 -> AppUtils.showMessage(fragment.requireContext(), "", message)
                }
            }

            // Login OTP request: works like the signup branch, but the target is a LoginViewModel
            // and results go out through its fields instead of starting an activity.
            LOGIN_REQUEST_OTP -> {
                val vm = target as LoginViewModel
                if (responseCode == 0) {
                    val body = response?.body as LoginDTO?
                    AppManager.getInstance().user = User()
                    AppManager.getInstance().user?.userID = body?.userid
                    // The email field is preferred, and emailid is used when email is blank or
                    // null.
                    AppManager.getInstance().user?.emailid =
                        if (!body?.email.isNullOrBlank()) {
                            body?.email
                        } else body?.emailid
                    // The mobile number follows the same rule as in signup, falling back to the
                    // number the view model already held.
                    AppManager.getInstance().user?.mobilenumber =
                        if (!body?.mobilenumber.isNullOrBlank()) {
                            body?.mobilenumber
                        } else vm.mobileNumber
                    vm.mobileNumber =
                        AppManager.getInstance().user?.mobilenumber!!
                    AppManager.getInstance().user?.message = body?.message
                    vm.isLoading.postValue(false)
                    vm.otpRequestResult.postValue(
                        LoginResult(true, payload as AuthRequest?)
                    )
                } else {
                    vm.isLoading.postValue(false)
                    // Any non-zero code stops loading, and an empty or null message shows no
                    // error.
                    if (!message.isNullOrEmpty()) {
                        vm.showError(message)
                    }
                }
            }

            // SSO check: on success the SSOLogin payload is stored on the view model before the
            // response is published, so observers of ssoLoginResponse find the matching request.
            LOGIN_SSO_CHECK -> {
                when (responseCode) {
                    // A code 0 with a null response leaves isLoading unchanged.
                    0 -> if (response != null) {
                        val vm = target as LoginViewModel
                        vm.ssoLogin = payload as SSOLogin?
                        vm.ssoLoginResponse.setValue(response.body as SSOLoginResponse?)
                        vm.isLoading.setValue(false)
                    }
                    1, 2 -> {
                        val vm = target as LoginViewModel
                        vm.isLoading.setValue(false)
                        if (!message.isNullOrEmpty()) {
                            vm.showError(message)
                        }
                    }
                }
            }

            FOOD_STAMP_GET_DETAILS -> {
                // The fetch time is recorded for every result, success or failure.
                AppManager.getInstance().lastRewardsFetch = Date()
                val vm = target as FoodStampViewModel
                vm.isLoading.setValue(false)
                when (responseCode) {
                    0 -> {
                        val foodStampResponse = response!!.body as FoodStampResponse
                        // Stamps are appended to the view model's existing lists rather than to
                        // new ones.
                        val available = vm.activeStampList
                        val others = vm.pastStampList
                        foodStampResponse.foodStampList?.forEach {
                            // Example: stamps with the statuses active, collecting, claimed and
                            // expired put two into the active list and two into the past list. A
                            // stamp with any other status is dropped.
                            when (it.status) {
                                "active", "collecting" -> available.add(it)
                                "claimed", "expired" -> others.add(it)
                            }
                        }
                        vm.activeStamps.setValue(available)
                        vm.pastStamps.setValue(others)
                    }
                    1, 2 -> {
                        AppUtils.showMessage(payload as Activity, "", message)
                    }
                }
            }

            OFFER_REWARD_GET_DETAILS -> {
                // The fetch time is recorded here too, whatever the result.
                AppManager.getInstance().lastRewardsFetch = Date()
                val vm = target as OfferRewardViewModel
                vm.isLoading.setValue(false)
                when (responseCode) {
                    0 -> {
                        val discounts = response!!.body as AvailableDiscounts
                        // The loyaltyAndPromotions flag picks the source. True lists campaigns,
                        // while false or a null anywhere along the settings chain lists offers.
                        when (AppManager.getInstance().currentLocation?.generalsettings?.features?.loyaltyAndPromotions) {
                            true -> {
                                // Items are appended to the view model's existing list, as in the
                                // food-stamp branch.
                                discounts.campaigns?.forEach { vm.campaignList.add(it) }
                                vm.discountItems.setValue(vm.campaignList)
                            }
                            else -> {
                                discounts.offers?.forEach { vm.offerList.add(it) }
                                vm.discountItems.setValue(vm.offerList)
                            }
                        }
                        // The whole response is published after the chosen list.
                        vm.availableDiscounts.setValue(discounts)
                    }
                    1, 2 -> {
                        AppUtils.showMessage(payload as Activity, "", message)
                    }
                }
            }

            else -> {
                // Any other kind is handled as a scan-menu result, with a ScanMenuViewModel target
                // and an Activity payload used for alerts.
                val vm = target as ScanMenuViewModel
                vm.isLoading.setValue(false)
                when (responseCode) {
                    0 -> try {
                        val webResponse = response?.body as ScanItemResponse
                        val listItems = ArrayList<FoodItem>()
                        // The selected food court's restaurant list is read once and used below to
                        // map each scanned restaurant id to a Restaurant.
                        @Suppress("UNCHECKED_CAST")
                        val restaurantDetails = AppManager.getInstance().foodCourtList?.restuarant_details
                            ?.get(AppManager.getInstance().selectedFoodCourtKey) as ArrayList<Restaurant>?
                        val scanFromOtherFlows: Boolean? =
                            AppManager.getInstance().currentLocation?.generalsettings?.frontendExtras
                                ?.scanFromOtherFlows

                        // The restaurant checks run only when scanFromOtherFlows is exactly true
                        // and the app does not allow any restaurant.
                        if (scanFromOtherFlows == true && !AppManager.getInstance().isAnyRestaurantAllowed()) {
                            val selectedRestaurant = CartV2.instance.restaurant
                            val restaurantCart = vm.cartRestaurantIds

                            if (!restaurantCart.isNullOrEmpty()) {
                                // When the cart already has restaurants, the scanned restaurant
                                // keys and the cart ids are intersected. An empty result
                                // marks a mismatch and stops processing.
                                val scannedRestaurantIds = webResponse.menuData?.keys?.toList()
                                if (scannedRestaurantIds != null &&
                                    scannedRestaurantIds.intersect(vm.cartRestaurantIds!!.toSet()).isEmpty()
                                ) {
                                    vm.restaurantMismatch.setValue(true)
                                    // Returning here leaves the cart untouched; the loading flag
                                    // was already cleared above.
                                    return
                                }
                            }
                            // Without multi-restaurant orders, the scanned menu must contain the
                            // cart's current restaurant, or a mismatch is reported.
                            if (!AppManager.getInstance().isAnyRestaurantAllowed() &&
                                AppManager.getInstance().getSelectedFoodcourt()?.extras?.enable_multi_rest_orders != true &&
                                webResponse.menuData?.get(selectedRestaurant?.uniqid ?: "") == null
                            ) {
                                vm.restaurantMismatch.setValue(true)
                                return
                            }
                        }

                        // Each scanned restaurant's menu is merged into the shared CartV2 state.
                        // When several restaurants are scanned, the single-value fields end up
                        // holding the last restaurant's values.
                        webResponse.menuData?.forEach { (restId, menuData) ->
                            menuData.menu?.forEach {
                                // Every item takes its restaurant's hidePrice, which defaults to
                                // false.
                                it.hidePrice =
                                    menuData.extras?.restextras?.hidePrice ?: false
                                if (it.isAvailable == true) {
                                    // Only available items go into the cart's foodItems map, keyed
                                    // by a foodid that must be non-null.
                                    CartV2.instance.foodItems[it.foodid!!] = it
                                    // The cart restaurant is reset for each available item and
                                    // becomes null if restId is missing from the food court's
                                    // details. The saved restaurant id and the currency follow it.
                                    CartV2.instance.restaurant =
                                        restaurantDetails?.firstOrNull { item ->
                                            item.uniqid == restId
                                        }
                                    AppUtils.saveRestaurantId(
                                        WeakReference(AppManager.getInstance().context),
                                        CartV2.instance.restaurant?.uniqid,
                                        "ScanViewModel-callScanItemRequest response"
                                    )
                                    AppManager.getInstance().currency =
                                        CartV2.instance.restaurant?.extras?.currency
                                }
                            }
                            // Labels are keyed by the restaurant of this menu.
                            CartV2.instance.restaurantLabels[restId] = menuData.labels
                            // The submenu is stored under restId as a JSONObject made by
                            // serialising it with Gson.
                            CartV2.saveSubmenu(
                                restId,
                                JSONObject(
                                    Gson().toJson(
                                        menuData.submenu
                                    )
                                )
                            )
                            // A non-empty menu adds all of its items to the list shown to the
                            // user, available or not.
                            if (!menuData.menu?.toList().isNullOrEmpty()) {
                                listItems.addAll(menuData.menu?.toList()!!)
                            }
                            CartV2.instance.cartOptions = menuData.cartOptions
                            // The shared user is replaced by the one sent with each menu.
                            AppManager.getInstance().user = menuData.user
                            CartV2.instance.labels = menuData.labels
                            CartV2.instance.menuResponse = menuData
                            if (!menuData.allergenimages.isNullOrEmpty()) {
                                CartV2.instance.allergenImages.putAll(menuData.allergenimages!!)
                            }
                            CartV2.instance.hidePrice =
                                menuData.extras?.restextras?.hidePrice ?: false
                            CartV2.instance.configuredSession = menuData.extras?.configured_session ?: ""
                        }
                        // An empty result shows "item not available" when the payload is a
                        // GlobalSearchActivity, and "barcode is invalid" otherwise.
                        if (listItems.isEmpty()) {
                            if (payload is GlobalSearchActivity) {
                                AppUtils.showAlert(
                                    payload as Activity,
                                    "",
                                    (payload as Activity).getString(R.string.item_not_available),
                                    true
                                )
                            } else {
                                AppUtils.showAlert(
                                    payload as Activity,
                                    "",
                                    (payload as Activity).getString(R.string.barcode_is_invalid),
                                    true
                                )
                            }
                        } else {
                            // The scanned list is replaced, not appended to, before
                            // scanResult is posted.
                            vm.pendingItems.clear()
                            vm.pendingItems.addAll(listItems)
                            vm.scanResult.setValue(listItems)
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                    // Failure messages are shown on the Activity payload, and any exception here
                    // is swallowed, as in the success branch.
                    1, 2 -> try {
                        AppUtils.showMessage(payload as Activity, "", message)
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            }
        }
    }

    /**
     * Values for kind. Each one names the screen or view model that expects the response, and a
     * value outside 0 to 15 reaches the scan-menu branch.
     */
    companion object {
        const val ACCESS_CODE_GET_URL = 0
        const val CART_SUMMARY_GET_URL = 1
        const val PAYMENT_REMOVE_SAVED_CARD = 2
        const val ORDER_SUCCESS_MARK_SERVED = 3
        const val GLOBAL_SEARCH_RATING_UPDATE = 4
        const val PAYMENT_METHODS_REQUEST = 5
        const val WALLET_TERMS_LINK = 6
        const val FEEDBACK_LOAD_PENDING = 7
        const val CHOOSE_LOCATION_LOOKUP = 8
        const val OTP_VERIFICATION_RESEND = 9
        const val SIGNUP_PUBLIC_URL = 10
        const val SIGNUP_REQUEST_OTP = 11
        const val LOGIN_REQUEST_OTP = 12
        const val LOGIN_SSO_CHECK = 13
        const val FOOD_STAMP_GET_DETAILS = 14
        const val OFFER_REWARD_GET_DETAILS = 15
    }
}
