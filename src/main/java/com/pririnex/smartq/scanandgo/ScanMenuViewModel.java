/*
 * Holds the scan menu screen's state as LiveData and sends two network calls through the shared
 * UserService. One is a compact menu fetch built from the food court id and cartItems; the other
 * is a scan-to-order lookup for a scanned code. filterMenu narrows menuItems into filteredItems
 * using searchQuery. showClearCartDialog asks for confirmation before the cart is emptied, and
 * prepareRestaurantNotes seeds an empty kitchen note in CartV2 for each restaurant that accepts
 * one. Both requests register a listener built with this model on UserService before they are
 * sent.
 */
package com.pririnex.smartq.scanandgo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.x;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.accesscode.ResponseDispatcher;
import com.pririnex.smartq.adapter.CartDialogClickListener;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.connectionmanager.RequestCallback;
import com.pririnex.smartq.connectionmanager.UserService;
import com.pririnex.smartq.home.menu.DismissClickListener;
import com.pririnex.smartq.home.menu.MenuHelper;
import com.pririnex.smartq.models.foodcourt.FoodCourtList;
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant;
import com.pririnex.smartq.models.scanandgo.CompactMenuItem;
import com.pririnex.smartq.models.scanandgo.CompactMenuRequest;
import com.pririnex.smartq.models.scanandgo.ScanItemRequest;
import com.pririnex.smartq.utils.AppManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ScanMenuViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ArrayList pendingItems;
    public MenuHelper menuHelper;
    public final MutableLiveData isLoading;
    /**
     * Sent as the cart list in every compact menu request; the field can be reassigned, so a
     * request uses whatever list it holds at fetch time.
     */
    public ArrayList cartItems;
    public final MutableLiveData hasMenu;
    public final MutableLiveData restaurantName;
    public final MutableLiveData menuItems;
    public final MutableLiveData filteredItems;
    /**
     * Starts as the empty string; filterMenu reads it and treats a blank query as show-all.
     */
    public final MutableLiveData searchQuery;
    public final MutableLiveData scanInProgress;
    public final MutableLiveData scanResult;
    public final MutableLiveData errorMessage;
    /** The restaurants of the cart's dishes, which a scanned code's restaurant must be among. */
    public List<String> cartRestaurantIds;
    /** Set when a scanned code is of a restaurant the cart can't take dishes of. */
    public final MutableLiveData<Boolean> restaurantMismatch = new MutableLiveData<>(Boolean.FALSE);

    public ScanMenuViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.isLoading = new MutableLiveData(Boolean.FALSE);
        this.cartItems = new ArrayList<>();
        this.hasMenu = new MutableLiveData(Boolean.FALSE);
        this.restaurantName = new MutableLiveData();
        this.menuItems = new MutableLiveData(new ArrayList<>());
        this.filteredItems = new MutableLiveData(new ArrayList<>());
        this.searchQuery = new MutableLiveData("");
        this.scanInProgress = new MutableLiveData(Boolean.FALSE);
        this.scanResult = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.pendingItems = new ArrayList<>();
    }

    public final void fetchCompactMenu() {
        // The request carries the current food court id and cartItems; the other arguments are
        // passed as null.
        CompactMenuRequest compactMenuRequest = new CompactMenuRequest(AppManager.Companion.v().selectedFoodCourtKey, null, null, null, this.cartItems, 14, null);
        UserService userService = AppManager.Companion.v().userService;
        // With no UserService, nothing is sent and isLoading is not touched here.
        if (userService != null) {
            x compactMenuHandler = new x(this, 15);
            userService.addListener(compactMenuHandler);
            // The body is the request serialized to JSON by Gson, sent with the compact menu path
            // and the COMPACT_MENU tag.
            new androidx.appcompat.widget.x(new RequestCallback(userService, compactMenuHandler, 8), compactMenuHandler, "COMPACT_MENU", userService.context).c(1, "v2/app/menu/compact", new Gson().toJson(compactMenuRequest));
        }
    }

    public final void scanItem(Activity activity, String code, String type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ScanItemRequest scanItemRequest = new ScanItemRequest(AppManager.Companion.v().selectedFoodCourtKey, code, type, null, null, null, 56, null);
        this.scanInProgress.setValue(Boolean.TRUE);
        UserService userService = AppManager.Companion.v().userService;
        if (userService != null) {
            // ResponseDispatcher receives both this model and the activity, and is registered as a
            // listener before the request starts.
            ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, activity, 16);
            userService.addListener(responseDispatcher);
            new androidx.appcompat.widget.x(new RequestCallback(userService, responseDispatcher, 4), responseDispatcher, "SCAN_CODE_TO_ORDER", userService.context).c(1, "v2/app/scan_code_to_order", new Gson().toJson(scanItemRequest));
        }
    }

    public final void showClearCartDialog(Context context) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogTheme);
        // The message text is looked up through getApplication(), while the button labels use the passed
        // context.
        dialogBuilder.setMessage(getApplication().getString(R.string.clear_all_the_items_in_your_cart));
        dialogBuilder.setPositiveButton(context.getString(R.string.cancel), new DismissClickListener(10));
        // The clear action goes to CartDialogClickListener, which receives the context and this
        // model.
        dialogBuilder.setNegativeButton(context.getString(R.string.clear_cart), new CartDialogClickListener(context, this, 11));
        Dialog dialog = dialogBuilder.create();
        // An outside touch leaves the dialog open.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void filterMenu() {
        String trimmedQuery;
        String query = (String) searchQuery.getValue();
        if (query != null) {
            trimmedQuery = kotlin.text.StringsKt.trim(query).toString();
        } else {
            trimmedQuery = null;
        }

        Collection allItems = (Collection) menuItems.getValue();
        // With no menu loaded, filteredItems is left as it was, whatever the query.
        if (allItems != null && !allItems.isEmpty()) {
            // A null or empty query shows the full menu list unchanged.
            if (trimmedQuery != null && trimmedQuery.length() != 0) {
                ArrayList matches = new ArrayList();
                Object items = menuItems.getValue();
                Intrinsics.checkNotNull(items);
                Iterator iterator = ((ArrayList) items).iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

                while(iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    CompactMenuItem item = (CompactMenuItem) next;
                    String text = item.getBarcode();
                    // Matching tries the barcode first, then the food name against the full query,
                    // then the food name against each whitespace-separated word; the first hit
                    // adds the item and moves on.
                    if (text == null || !kotlin.text.StringsKt.contains(text, kotlin.text.StringsKt.trim(trimmedQuery).toString(), true)) {
                        text = item.getFoodName();
                        if (text == null || !kotlin.text.StringsKt.contains(text, trimmedQuery, true)) {
                            // match any single word of the query against the food name
                            String words = kotlin.text.StringsKt.trim(trimmedQuery).toString();
                            Iterator wordIterator = (new kotlin.text.Regex("\\s+")).split(words, 0).iterator();

                            while(wordIterator.hasNext()) {
                                String word = (String) wordIterator.next();
                                text = item.getFoodName();
                                if (text != null && kotlin.text.StringsKt.contains(text, word, true)) {
                                    matches.add(item);
                                    // break keeps an item from being added twice when several
                                    // words match.
                                    break;
                                }
                            }
                        } else {
                            matches.add(item);
                        }
                    } else {
                        matches.add(item);
                    }
                }

                // Matches keep the order they have in menuItems.
                filteredItems.setValue(matches);
            } else {
                filteredItems.setValue(menuItems.getValue());
            }

        }
    }

    public final void prepareRestaurantNotes() {
        Iterable restaurants;
        // The labelled block picks the current food court's restaurant list, or an empty list when
        // the food court list, its details map or the entry for foodCourtId is missing.
        resolved: {
            FoodCourtList foodCourtList = AppManager.Companion.v().foodCourtList;
            if (foodCourtList != null) {
                Map restaurantDetails = foodCourtList.getRestuarant_details();
                if (restaurantDetails != null) {
                    ArrayList list = (ArrayList) restaurantDetails.get(AppManager.Companion.v().selectedFoodCourtKey);
                    if (list != null) {
                        restaurants = list;
                        break resolved;
                    }
                }
            }

            restaurants = new ArrayList();
        }

        Iterator iterator = restaurants.iterator();

        while(iterator.hasNext()) {
            Restaurant restaurant = (Restaurant) iterator.next();
            // Restaurants that hide kitchen notes get no entry.
            if (Intrinsics.areEqual(restaurant.getExtras().getHidenotetokitchen(), Boolean.TRUE)) {
                continue;
            }

            CartV2 cart = CartV2.instance;
            // Existing notes are kept, and only restaurants without a key get the empty-string
            // entry, so calling this again never wipes notes that were already typed.
            if (!cart.kitchenNotes.containsKey(restaurant.getUniqid())) {
                cart.kitchenNotes.put(restaurant.getUniqid(), "");
            }
        }

    }
}
