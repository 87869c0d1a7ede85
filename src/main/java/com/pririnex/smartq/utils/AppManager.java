/*
 * Holds the running app's shared state and services: the context, the local database, the
 * request service and what the user has chosen or been given (location, food courts, QR journey).
 * AppBootstrap makes the one instance; `state`, getInstance() and Companion reach it.
 */
package com.pririnex.smartq.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import androidx.appcompat.widget.x;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.mlkit.common.sdkinternal.model.a_2;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.connectionmanager.RequestCallback;
import com.pririnex.smartq.connectionmanager.Response;
import com.pririnex.smartq.connectionmanager.ResponseHandler;
import com.pririnex.smartq.connectionmanager.UserService;
import com.pririnex.smartq.database.AppDatabaseHelper;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.dialog.IntentRedirectArgs;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.models.QrJourneyGuestLoginData;
import com.pririnex.smartq.models.QrJourneyGuestLoginResponseDto;
import com.pririnex.smartq.models.dynamiclanding.WalletSettings;
import com.pririnex.smartq.models.User;
import com.pririnex.smartq.models.foodcourt.FoodCourtList;
import com.pririnex.smartq.models.foodcourt.Foodcourts;
import com.pririnex.smartq.models.location.ExtrasLBA;
import com.pririnex.smartq.models.location.LocationByAccessCodeRequest;
import com.pririnex.smartq.models.location.LocationDTO;

import java.util.Date;

public final class AppManager {
    public static final a_2 Companion = new a_2();
    /** Companion under the other name the app's code reaches it by. */
    public static final a_2 holder = Companion;

    /** The one AppManager, made by AppBootstrap. */
    public static AppManager state;

    public Context context;
    public AppDatabaseHelper databaseHelper;
    public UserService userService;
    /** Tells whether the device is online. */
    public ConnectivityManager connectivityManager;
    public final MutableLiveData<Boolean> sessionRefreshEvent = new MutableLiveData<>();
    /** A message for the access-code screen to show once, such as why the session ended. */
    public String errorMessage;
    public String location;
    public LocationDTO currentLocation;
    public FoodCourtList foodCourtList;
    public QrJourneyGuestLoginResponseDto qrJourneyGuestLoginResponse;
    public QrJourneyGuestLoginData qrJourneyGuestLoginData;
    public String sessionData;
    /** The signed-in user. */
    public User user;
    /** The food court the user is in, a key of foodCourtList. */
    public String selectedFoodCourtKey;
    /** Whether a code of any restaurant may be scanned, whatever the cart holds. */
    public boolean anyRestaurantAllowed;
    /** The currency of the restaurant whose menu is shown. */
    public String currency;
    /** How orders are taken here: "single_item" allows one of each dish only. */
    public String orderConfig;
    /** Set when an order changed, so that the order lists load again. */
    public boolean ordersUpdated;
    /** Set when a slot was booked, so that the slot lists load again. */
    public boolean slotsChanged;
    /** When the offers, rewards or food stamps were last fetched. */
    public Date lastRewardsFetch;
    /** The food court the Flutter pages chose, and the page (router) they show. */
    public String foodcourt;
    public String currentRouter;
    /** Whether a screen of the app is in front (the Flutter host keeps it). */
    public boolean isAppInForeground;
    /** An order or slot push has come since the app started. */
    public boolean baseStatusReceived;

    /** Why the session ended: errorMessage, under the name the Flutter pages set it by. */
    public String getAutoLogoutMessage() {
        return errorMessage;
    }

    public void setAutoLogoutMessage(String message) {
        errorMessage = message;
    }

    public static AppManager getInstance() {
        return state;
    }

    /** The code of the country the user chose. */
    public String getCountryCode() {
        return PreferenceStore.getCountryCode(context);
    }

    public static AppManager state() {
        return state;
    }

    public boolean isAnyRestaurantAllowed() {
        return anyRestaurantAllowed;
    }

    /** Chooses the food court the user is in ("" for none yet). */
    public void updateSelectedFoodCourtKey(Application application, String key) {
        selectedFoodCourtKey = key;
    }

    /** The device's id, by which the server knows the device ("" when the system gives none). */
    public String getDeviceToken() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The id of the location's cash (paying at the counter), or null when it takes none. */
    public String getSmartCashId() {
        WalletSettings wallet = currentLocation == null || currentLocation.getGeneralsettings() == null ? null : currentLocation.getGeneralsettings().getWalletSettings();
        return wallet == null ? null : wallet.getSmartCashId();
    }

    /** The food court of selectedFoodCourtKey, or null. */
    public Foodcourts getSelectedFoodcourt() {
        if (foodCourtList == null || foodCourtList.getFoodcourts_list() == null) {
            return null;
        }
        for (Foodcourts foodcourt : foodCourtList.getFoodcourts_list()) {
            if (foodcourt.getFoodcourtid() != null && foodcourt.getFoodcourtid().equals(selectedFoodCourtKey)) {
                return foodcourt;
            }
        }
        return null;
    }

    /**
     * Sends an access code to the server. A known code stores its location and goes on to the
     * on-boarding flow; an unknown one leaves the server's message in errorMessage and brings
     * back the access-code screen, which shows it.
     */
    public static void checkUpdate(String code) {
        AppManager appManager = getInstance();
        LocationByAccessCodeRequest request = new LocationByAccessCodeRequest(new ExtrasLBA(code), null, 2, null);
        request.setAction("access_code");
        ResponseHandler handler = (tag, status, message, response) -> appManager.onAccessCodeChecked(status, message, response);
        new x(new RequestCallback(appManager.userService, handler, 11), handler, "LOCATION", appManager.userService.journeyListener)
                .c(1, "v2/app/location_by_security", new Gson().toJson(request));
    }

    private void onAccessCodeChecked(int status, String message, Response response) {
        if (status == 0) {
            LocationDTO locationDTO = (LocationDTO) response.getBody();
            currentLocation = locationDTO;
            location = locationDTO.getLocationid();
            PreferenceStore.saveLocation(context, locationDTO);
            Intent home = new Intent(context, HomeDashboardActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            FlutterRedirectionService.redirect(context, HomeDashboardActivity.class, "on_boarding_flow", new IntentRedirectArgs(1, home));
        } else {
            errorMessage = message;
            Intent retry = new Intent(context, AccessCodeActivity.class);
            retry.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(retry);
        }
    }
}
