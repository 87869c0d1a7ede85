/*
 * End-to-end Robolectric tests of the home dashboard's food court page and of the chooser, menu,
 * cart, scan and order history screens reached from it, against a BackendServer that AppDriver
 * starts before each test and that is stopped after it. setUp resets the shared state the screens
 * read: the CartV2 singleton, the held location, the logged-in value and the location key. It also
 * gives the location plain settings, which at() replaces. The helpers build on each other: home()
 * sets up the dashboard, chooser() opens the chooser from it, and foodCourtPage() picks a food
 * court by name and returns to the page once its restaurants and stats have loaded. row(),
 * restaurant() and binding() read list rows by scrolling each into view first.
 */
package com.pririnex.smartq.home.foodcourt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.adapter.BindingListAdapter;
import com.pririnex.smartq.adapter.DropDownController;
import com.pririnex.smartq.adapter.FoodcourtItem;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.chekout.CartSummaryActivity;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.databinding.CartItemBinding;
import com.pririnex.smartq.databinding.FoodItemBinding;
import com.pririnex.smartq.databinding.OrderCardBinding;
import com.pririnex.smartq.databinding.RestaurantItemBinding;
import com.pririnex.smartq.fragment.OrderSuccessFragment;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.home.choose_foodcourt.ChooseFoodCourtActivity;
import com.pririnex.smartq.home.choose_foodcourt.FoodCourtViewModel;
import com.pririnex.smartq.home.history.OrderAndSlotHistoryFragment;
import com.pririnex.smartq.home.menu.MenuActivity;
import com.pririnex.smartq.home.menu.MenuFragment;
import com.pririnex.smartq.location.LocationHolder;
import com.pririnex.smartq.models.foodcourt.Foodcourts;
import com.pririnex.smartq.models.dynamiclanding.Features;
import com.pririnex.smartq.models.dynamiclanding.GeneralSettings;
import com.pririnex.smartq.models.dynamiclanding.WalletSettings;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.scanandgo.ScanMenuActivity;
import com.pririnex.smartq.submenu.SubMenuActivity;
import com.pririnex.smartq.utils.AppManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FoodCourtTest {
    /**
     * Started anew for each test; the order tests read placed orders back from it by id.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        // The cart is a static singleton, so each test starts from a new one rather than the last
        // test's items and slot.
        CartV2.instance = new CartV2();
        // Sets the held location to null at the start of each test; only the location-flow test
        // simulates a position.
        LocationHolder.setLocation(null);
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");
        AppManager.state.location = "loc-harbour-campus";
        // Defaults: no location flow, no loyalty and no wallet id.
        at(false, false, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The user's location, its settings as the tests need them. */
    private static void at(boolean locationFlow, boolean loyalty, String smartCashId) {
        // The first Features flag is loyalty and the third the location flow; the wallet settings
        // always carry the name Campus Wallet, with smartCashId possibly null.
        AppManager.state.currentLocation = new LocationDTO("loc-harbour-campus",
                new GeneralSettings(null, new Features(loyalty, null, locationFlow), null, new WalletSettings("Campus Wallet", smartCashId)));
    }

    private static ActivityController<HomeDashboardActivity> home() {
        // setup() creates, starts and resumes the dashboard from AppDriver's launch intent, and
        // idling the main looper runs what it posted.
        ActivityController<HomeDashboardActivity> home = Robolectric.buildActivity(HomeDashboardActivity.class, AppDriver.launch()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static FoodCourtFragment page(ActivityController<HomeDashboardActivity> home) {
        // The page is whatever destination the nav host shows, so the cast only holds while the
        // food court page is current.
        return (FoodCourtFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The user comes back to the home screen from the screen it opened. */
    private static void back(ActivityController<HomeDashboardActivity> home) {
        // Drives the callbacks in the order of leaving for another activity and coming back to
        // this one.
        home.pause().stop().restart().start().resume();
    }

    /** The food court chooser the home page opens, once it lists the food courts. */
    private static ChooseFoodCourtActivity chooser(ActivityController<HomeDashboardActivity> home) throws Exception {
        // The tap starts the chooser by intent; AppDriver.nextStarted returns that intent and
        // AppDriver.open creates the activity from it.
        AppDriver.tap(page(home).requireView().findViewById(R.id.foodCourtName));
        ChooseFoodCourtActivity chooser = AppDriver.open(AppDriver.nextStarted());
        // The rows are read only once the view model's food courts are no longer null.
        AppDriver.idleUntil(() -> chooser.getViewModel().getFoodCourts().getValue() != null);
        return chooser;
    }

    private static List<String> names(ChooseFoodCourtActivity chooser) {
        RecyclerView list = chooser.findViewById(R.id.foodCourtList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows that are not a TextView are recorded as "--", so the list keeps one entry per
            // adapter position; in the search test such a row sits between the two category
            // groups.
            View row = row(list, i);
            names.add(row instanceof TextView ? ((TextView) row).getText().toString() : "--");
        }
        return names;
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView only has holders for laid-out rows, so the row is scrolled into view and
        // the looper run before its holder is looked up; an off-screen position would give a null
        // holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home page showing the Harbour Food Court, chosen in the chooser, once its restaurants have come. */
    private static FoodCourtFragment harbourPage() throws Exception {
        return foodCourtPage(home(), "Harbour Food Court");
    }

    private static FoodCourtFragment foodCourtPage(ActivityController<HomeDashboardActivity> home, String name) throws Exception {
        ChooseFoodCourtActivity chooser = chooser(home);
        // The row is found by its name, not its position, because the order changes under the
        // location flow.
        AppDriver.tap(row(chooser.findViewById(R.id.foodCourtList), names(chooser).indexOf(name)));
        // Choosing a food court finishes the chooser; back() then brings the home page in front
        // again.
        assertTrue(chooser.isFinishing());
        back(home);
        FoodCourtFragment page = page(home);
        // Rows show stats such as slots and queue, so both the restaurant list and the stats must
        // be present.
        AppDriver.idleUntil(() -> page.getViewModel().getRestaurantList().getValue() != null
                && page.getViewModel().getRestaurantStats().getValue() != null);
        return page;
    }

    private static RestaurantItemBinding restaurant(FoodCourtFragment page, int position) {
        RecyclerView list = page.requireView().findViewById(R.id.restaurantList);
        row(list, position);
        return ((RestaurantViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static String dialogText(int id) {
        // Reads a TextView of the dialog shown last, such as android.R.id.message of an alert.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutTheLocationFlowTheChooserListsTheLocationsFoodCourtsByNameAndATapChoosesOne() throws Exception {
        // A stale key is set first: without the location flow, opening the chooser clears it to an
        // empty string, and only a tap sets a key.
        AppManager.state.selectedFoodCourtKey = "fc-old";
        ActivityController<HomeDashboardActivity> home = home();
        ChooseFoodCourtActivity chooser = chooser(home);
        assertEquals("", AppManager.state.selectedFoodCourtKey);
        // The two food courts of loc-harbour-campus, in name order.
        assertEquals(List.of("Atrium Deli", "Harbour Food Court"), names(chooser));
        assertEquals("All food courts", ((TextView) chooser.findViewById(R.id.locationStatusText)).getText().toString());
        assertEquals("", FoodCourtViewModel.getSelectedFoodCourtKey());

        // Row 1 is Harbour Food Court by the list above, and the tap stores its key fc-harbour.
        AppDriver.tap(row(chooser.findViewById(R.id.foodCourtList), 1));
        assertEquals("fc-harbour", AppManager.state.selectedFoodCourtKey);
    }

    @Test
    public void theChoosersSearchListsTheFoodCourtsFoundByEveryWordUnderTheirCategoriesOrSaysNoneIs() throws Exception {
        ChooseFoodCourtActivity chooser = chooser(home());
        // "TEA" matches regardless of case. Under a search each food court row shows its name and
        // description on two lines below its category heading, and the groups are split by a row
        // that is not a TextView.
        chooser.mBinding.filterSearchView.setQuery("TEA", false);
        assertEquals(List.of("Cafes", "Atrium Deli\nSandwiches, salads and tea", "--", "Hot food", "Harbour Food Court\nNoodles, curries and grills"),
                names(chooser));
        // With two words a food court must match both, so only Harbour Food Court is left, still
        // under its heading.
        chooser.mBinding.filterSearchView.setQuery("tea noodles", false);
        assertEquals(List.of("Hot food", "Harbour Food Court\nNoodles, curries and grills"), names(chooser));
        assertEquals(View.GONE, chooser.mBinding.emptyStateLayout.getVisibility());

        // A query with no match shows the no-results layout in place of the search hint, with its
        // own message.
        chooser.mBinding.filterSearchView.setQuery("sushi", false);
        assertEquals(View.VISIBLE, chooser.mBinding.noResultsLayout.getVisibility());
        assertEquals(View.GONE, chooser.mBinding.searchHintLayout.getVisibility());
        assertEquals("Searched cafe is not available", chooser.mBinding.filterSearchErrorTextView.getText().toString());
    }

    @Test
    public void aFoodCourtWithoutExtrasIsFoundByNameWhetherOrNotTheCategoryOrderIsKept() throws Exception {
        ChooseFoodCourtActivity chooser = chooser(home());
        // A food court with no extras (null third argument) is added straight to the adapter's
        // full list, so the search sees it without a backend load.
        chooser.getFoodcourtAdapter().getAllItems().add(new FoodcourtItem(new Foodcourts("fc-kiosk", "Kiosk", null)));
        chooser.mBinding.filterSearchView.setQuery("kiosk", false);
        // It lands under a heading with empty text and shows its name alone, with no description
        // line.
        assertEquals(List.of("", "Kiosk"), names(chooser));
        // The four-argument Features sets one more flag; the partial word "kios" still finds the
        // kiosk, with the same two rows.
        AppManager.state.currentLocation = new LocationDTO("loc-harbour-campus", new GeneralSettings(null, new Features(false, null, false, true)));
        chooser.mBinding.filterSearchView.setQuery("kios", false);
        assertEquals(List.of("", "Kiosk"), names(chooser));
    }

    @Test
    public void atRiver7EachSearchOfTheChooserLooksAtEveryFoodCourtAndAnEmptyBoxListsThemAll() throws Exception {
        // The dashboard is built from the intent started after AppManager.checkUpdate("RIVER7"),
        // not from AppDriver.launch().
        AppManager.checkUpdate("RIVER7");
        ChooseFoodCourtActivity chooser = chooser(Robolectric.buildActivity(HomeDashboardActivity.class, AppDriver.nextStarted()).setup());
        chooser.mBinding.filterSearchView.setQuery("sushi", false);
        // Here a search with no match gives no rows at all, and the empty box lists each food
        // court by name alone, without a heading.
        assertEquals(List.of(), names(chooser));
        chooser.mBinding.filterSearchView.setQuery("pizza", false);
        assertEquals(List.of("Canteens", "Riverside Canteen\nPizza, bowls and coffee by the river"), names(chooser));
        chooser.mBinding.filterSearchView.setQuery("", false);
        assertEquals(List.of("Riverside Canteen"), names(chooser));
    }

    @Test
    public void underTheLocationFlowTheNearestFoodCourtComesFirstAndIsTheOneShownWithoutAChoice() throws Exception {
        // Location flow on, fine location granted to the application and a GPS position simulated,
        // all before the dashboard starts.
        at(true, false, null);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.3327);
        here.setLongitude(18.0650);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        ActivityController<HomeDashboardActivity> home = home();
        ChooseFoodCourtActivity chooser = chooser(home);
        // The nearest food court comes first, ahead of name order.
        assertEquals(List.of("Harbour Food Court", "Atrium Deli"), names(chooser));
        assertEquals("Food courts near you", ((TextView) chooser.findViewById(R.id.locationStatusText)).getText().toString());
        // The nearest one is chosen without a tap, and the home page shows it once the chooser is
        // closed.
        assertEquals("fc-harbour", FoodCourtViewModel.getSelectedFoodCourtKey());

        chooser.finish();
        back(home);
        AppDriver.idleUntil(() -> page(home).getViewModel().getRestaurantList().getValue() != null);
        assertEquals("Harbour Food Court", ((TextView) page(home).requireView().findViewById(R.id.foodCourtName)).getText().toString());
    }

    @Test
    public void restaurantRowsShowTheirSlotsTimesQueueAndCampaignsAndATapBooksTheSlotUntilItIsFull() throws Exception {
        // Loyalty on: the offers text then gives a count, where the no-loyalty test shows the
        // first offer's title for the same row.
        at(false, true, null);
        FoodCourtFragment page = harbourPage();
        // (the view model keeps the application of the first test of the run: lifecycle's factory is a singleton)
        assertEquals("Harbour Cash", PreferenceStore.getWalletName(page.getViewModel().application()));
        // The page puts the 12:00-12:30 slot into the cart and shows the slot spinner.
        assertEquals("12:00-12:30", CartV2.instance.getSelectedSlot());
        assertEquals(View.VISIBLE, ((Spinner) page.requireView().findViewById(R.id.slotSpinner)).getVisibility());

        // Wok Star has one free order in its slot, one pending order and two campaigns, so these
        // views show.
        RestaurantItemBinding wok = restaurant(page, 0);
        assertEquals("Wok Star", wok.nameText.getText().toString());
        assertEquals("1/1 Order Per Slots Available", wok.slotsAvailableText.getText().toString());
        assertEquals("1 orders in queue", wok.pendingOrdersText.getText().toString());
        assertEquals(View.VISIBLE, wok.pendingOrdersText.getVisibility());
        assertEquals("2 offers available", wok.offersText.getText().toString());
        assertEquals(View.VISIBLE, wok.descriptionIcon.getVisibility());
        // The second restaurant has no queue, timings or campaigns, so those views are hidden; its
        // all-day opening is shown as a range.
        RestaurantItemBinding greens = restaurant(page, 1);
        assertEquals("Open today from 12:00 AM-11:59 PM", greens.openingTimeText.getText().toString());
        assertEquals(View.GONE, greens.pendingOrdersText.getVisibility());
        assertEquals(View.GONE, greens.timingsButton.getVisibility());
        assertEquals(View.GONE, greens.offersLayout.getVisibility());

        // Fetched again because scrolling to row 1 may have rebound the holder that showed row 0.
        wok = restaurant(page, 0);
        AppDriver.tap(wok.timingsButton);
        assertEquals("Mon-Fri: 11:00-15:00\nSat: 12:00-14:00", dialogText(android.R.id.message));

        // A tap on the row sets the cart's restaurant and starts MenuActivity.
        AppDriver.tap(wok.itemContainer);
        Intent menu = AppDriver.nextStarted();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("r-wok", CartV2.instance.getRestaurant().getUniqid());

        // The first tap booked the only order of the slot (1/1 above), so the second gets a full
        // message; it comes later, so the test waits for a showing dialog that says full.
        AppDriver.tap(restaurant(page, 0).itemContainer);
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogText(android.R.id.message).contains("full"));
        assertEquals("The slot 12:00-12:30 at Wok Star is full", dialogText(android.R.id.message));
    }

    @Test
    public void aRowReboundToARestaurantWithoutCampaignsOrStatHidesTheLastOnesOffersAndSlots() throws Exception {
        at(false, true, null);
        FoodCourtFragment page = harbourPage();
        RecyclerView list = page.requireView().findViewById(R.id.restaurantList);
        RestaurantItemBinding wok = restaurant(page, 0);
        // Wok Star's offers show. The holder is then rebound with the second restaurant and a null
        // second argument, and each view Wok Star made visible must be hidden again.
        assertEquals(View.VISIBLE, wok.offersLayout.getVisibility());
        ((RestaurantViewHolder) list.findViewHolderForAdapterPosition(0)).bind(page.getViewModel().getRestaurantList().getValue().get(1), null);
        assertEquals(View.GONE, wok.offersLayout.getVisibility());
        assertEquals(View.GONE, wok.offersDivider.getVisibility());
        assertEquals(View.GONE, wok.offersIcon.getVisibility());
        assertEquals(View.GONE, wok.slotsAvailableText.getVisibility());
    }

    /** The binding of a list's row (a BindingListAdapter's). */
    private static Object binding(RecyclerView list, int position) {
        // Serves any BindingListAdapter row and returns Object, so each caller casts to its own
        // binding class.
        row(list, position);
        return ((BindingListAdapter.Row<?>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /** Picks the item at the position of the pop-up list shown last. */
    private static void pickFromPopup(int position) {
        // Runs the looper so the pop-up opened by the last tap is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Goes down through first children to the ListView; getChildAt(position) is that item's
        // view only while the list is not scrolled.
        while (!(list instanceof ListView)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        ((ListView) list).performItemClick(((ListView) list).getChildAt(position), position, position);
    }

    @Test
    public void twoDishesOneWithAChoiceGoFromARestaurantsMenuIntoTheCartAndTheWholeOrderIntoOrdersUnpaid() throws Exception {
        // Riverside Tower's canteen, whose first restaurant is named Stone Oven in the history
        // card below.
        AppManager.state.location = "loc-riverside-tower";
        ActivityController<HomeDashboardActivity> home = home();
        AppDriver.tap(restaurant(foodCourtPage(home, "Riverside Canteen"), 0).itemContainer);
        ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class, AppDriver.nextStarted()).setup();
        MenuFragment menu = screen.get().getMenuFragment();
        RecyclerView dishes = menu.mBinding.menuList;
        // Two dishes load: the margherita slice, which has choices, and the pepperoni.
        AppDriver.idleUntil(() -> dishes.getAdapter().getItemCount() == 2);
        // Adding the margherita opens SubMenuActivity, and the tap on option 1 gives the extra
        // cheese seen in the cart.
        AppDriver.tap(((FoodItemBinding) binding(dishes, 0)).addImageView);
        SubMenuActivity choices = AppDriver.open(AppDriver.nextStarted());
        AppDriver.tap(row(choices.mBinding.optionsList, 1));
        FoodItemBinding pepperoni = (FoodItemBinding) binding(dishes, 1);
        // Plus, minus, plus, plus takes the pepperoni count 1, 0, 1, 2.
        for (View plusOrMinus : new View[] {pepperoni.addImageView, pepperoni.removeImageView, pepperoni.addImageView, pepperoni.addImageView}) {
            AppDriver.tap(plusOrMinus);
        }
        // The counts are read after a pause and resume of the menu.
        screen.pause().resume();
        assertEquals("1", ((FoodItemBinding) binding(dishes, 0)).quantity.getText().toString());
        assertEquals("2", ((FoodItemBinding) binding(dishes, 1)).quantity.getText().toString());

        AppDriver.tap(menu.mBinding.cartButton);
        CartSummaryActivity cart = AppDriver.open(AppDriver.nextStarted());
        RecyclerView items = cart.findViewById(R.id.cartItemRecyclerView);
        assertEquals("Margherita slice (extra cheese)", ((CartItemBinding) binding(items, 0)).foodNameTextView.getText().toString());
        // 3.50 buys one margherita with extra cheese; the pepperoni row then goes 2, 1, 2, and
        // 8.00 for two means 4.00 each.
        assertEquals("3.50", ((CartItemBinding) binding(items, 0)).subtotal.getText().toString());
        AppDriver.tap(((CartItemBinding) binding(items, 1)).removeImageView);
        assertEquals("1", ((CartItemBinding) binding(items, 1)).quantityTextView.getText().toString());
        AppDriver.tap(((CartItemBinding) binding(items, 1)).addImageView);
        assertEquals("2", ((CartItemBinding) binding(items, 1)).quantityTextView.getText().toString());
        assertEquals("8.00", ((CartItemBinding) binding(items, 1)).subtotal.getText().toString());

        RecyclerView details = cart.findViewById(R.id.orderDetailsRecyclerView);
        // The first order-detail row opens a pop-up whose first item is picked, and the placed
        // order then has cost center cc-30; the second row's drop-down text becomes the pickup
        // point.
        AppDriver.tap(row(details, 0));
        pickFromPopup(0);
        row(details, 1);
        ((DropDownController) details.findViewHolderForAdapterPosition(1)).getBinding().dropDownView.setText("Back door");
        ((TextView) cart.findViewById(R.id.kitchenNoteInput)).setText("No olives");
        ((CheckBox) cart.optionsBinding.cartOptionsContainer.getChildAt(0)).setChecked(true);
        AppDriver.answered();
        AppDriver.tap(cart.findViewById(R.id.placeOrderButton));
        AppDriver.answered();
        shadowOf(Looper.getMainLooper()).idle();
        String id = ((OrderSuccessFragment) cart.getSupportFragmentManager().findFragmentById(android.R.id.content)).getOrderId();
        // The backend's copy of the order: items keyed restaurant:dish or restaurant:dish:choice
        // with their counts, the details, note and ticked option, and the pay-pending status.
        JsonObject order = backend.order(id);
        assertEquals(JsonParser.parseString("{\"r-oven:margherita:extra cheese\": 1, \"r-oven:pepperoni\": 2}"), order.get("items"));
        assertEquals("cc-30", order.get("costCenterId").getAsString());
        assertEquals("Back door", order.getAsJsonObject("orderDetails").get("pickup_point").getAsString());
        assertEquals("No olives", order.get("kitchenNote").getAsString());
        assertEquals("[\"takeaway\"]", order.get("options").toString());
        assertEquals("orderpaypending", order.get("status").getAsString());
        // Placing the order clears the cart's selected options.
        assertTrue(CartV2.instance.getSelectedOptions().isEmpty());

        back(home);
        // The history tab lists the new order first, named by restaurant and order id, with the
        // food court below.
        home.get().mBinding.bottomNavigationView.setSelectedItemId(R.id.navigation_history);
        shadowOf(Looper.getMainLooper()).idle();
        OrderAndSlotHistoryFragment history = (OrderAndSlotHistoryFragment) home.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        OrderCardBinding card = (OrderCardBinding) binding(history.list, 0);
        assertEquals("Stone Oven " + id, card.orderNameTextView.getText().toString());
        assertEquals("Payment pending", card.orderStatusTextView.getText().toString());
        assertEquals("Riverside Canteen", card.orderDetailSubitemsTextView.getText().toString());

        // One more pepperoni is added after a menu refresh. The second order holds only that, with
        // empty details and no cost center or note, so nothing of the first order carried over.
        screen.pause().resume();
        AppDriver.tap(((FoodItemBinding) binding(dishes, 1)).addImageView);
        AppDriver.tap(menu.mBinding.cartButton);
        CartSummaryActivity next = AppDriver.open(AppDriver.nextStarted());
        AppDriver.tap(next.findViewById(R.id.placeOrderButton));
        AppDriver.answered();
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject second = backend.order(((OrderSuccessFragment) next.getSupportFragmentManager().findFragmentById(android.R.id.content)).getOrderId());
        assertEquals("{\"r-oven:pepperoni\":1}", second.get("items").toString());
        assertEquals("{}", second.get("orderDetails").toString());
        assertTrue(second.get("costCenterId").isJsonNull() && second.get("kitchenNote").isJsonNull());
    }

    @Test
    public void aScanFromARestaurantsMenuLeavesTheMenuItShows() throws Exception {
        AppManager.state.location = "loc-riverside-tower";
        // A scan from a menu adds a dish keyed r-bowl:poke, while the menu keeps showing its own
        // restaurant's dishes.
        AppDriver.tap(restaurant(foodCourtPage(home(), "Riverside Canteen"), 0).itemContainer);
        ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class, AppDriver.nextStarted()).setup();
        MenuFragment menu = screen.get().getMenuFragment();
        AppDriver.idleUntil(() -> menu.mBinding.menuList.getAdapter().getItemCount() == 2);
        AppDriver.tap(menu.mBinding.scanButton);
        ScanMenuActivity scan = AppDriver.open(AppDriver.nextStarted());
        // The barcode is sent only after the scan screen has its menu and 2 s of main-looper time
        // have passed.
        AppDriver.idleUntil(() -> Boolean.TRUE.equals(scan.viewModel.hasMenu.getValue()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        scan.scanner.onBarcodeDetected("7101");
        AppDriver.idleUntil(() -> CartV2.instance.quantity("r-bowl:poke") == 1);
        // After a pause and resume, the menu's first dish still opens the margherita's two
        // choices.
        screen.pause().resume();
        AppDriver.tap(((FoodItemBinding) binding(menu.mBinding.menuList, 0)).addImageView);
        SubMenuActivity choices = AppDriver.open(AppDriver.nextStarted());
        assertEquals("Margherita slice", choices.mBinding.foodName.getText().toString());
        assertEquals(2, choices.mBinding.optionsList.getAdapter().getItemCount());
    }

    @Test
    public void withoutLoyaltyARowShowsItsFirstOfferWhoseTapOpensIt() throws Exception {
        // Default settings leave loyalty off, so the row shows the first campaign's title and a
        // tap opens its description.
        FoodCourtFragment page = harbourPage();
        RestaurantItemBinding wok = restaurant(page, 0);
        assertEquals("10% off noodles", wok.offersText.getText().toString());
        AppDriver.tap(wok.offersLayout);
        assertEquals("On every noodle dish", dialogText(android.R.id.message));
    }

    @Test
    public void dryItemsShowAgainAfterASecondOfLoading() throws Exception {
        FoodCourtFragment page = harbourPage();
        View progress = page.requireView().findViewById(R.id.progressBar);
        // The dry items section shows a progress bar for a second before its rows appear; each row
        // reads name, two spaces and price.
        AppDriver.tap(page.requireView().findViewById(R.id.dryItemsButton));
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(RestaurantsViewModel.SECTION_DRY_ITEMS, (int) page.getViewModel().getSection().getValue());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, progress.getVisibility());
        RecyclerView list = page.requireView().findViewById(R.id.restaurantList);
        assertEquals("Still water  1.5", ((TextView) row(list, 0)).getText().toString());
        // Tapping a row selects that dry item and marks its text with a check.
        AppDriver.tap(row(list, 1));
        assertEquals("d-crisps", page.getViewModel().getSelectedDryItem().getItemid());
        assertEquals("✓ Sea salt crisps  2.0", ((TextView) row(list, 1)).getText().toString());
    }

    @Test
    public void theLocationsWalletNameStandsInForTheFoodCourtsAndAListThatCannotBeHadOffersTheCashElseTheDryItems() throws Exception {
        // With a wallet id set, the wallet name read below is the location's Campus Wallet.
        at(false, false, "cash-campus");
        FoodCourtFragment page = harbourPage();
        RestaurantsViewModel model = page.getViewModel();
        AppManager.state.selectedFoodCourtKey = "fc-atrium";
        // Loads another food court directly through the view model; the wait ends when its first
        // restaurant is Deli Corner.
        model.loadRestaurants("fc-atrium");
        AppDriver.idleUntil(() -> "Deli Corner".equals(model.getRestaurantList().getValue().get(0).getName()));
        assertEquals("Campus Wallet", PreferenceStore.getWalletName(model.application()));
        CartV2.instance.setRestaurant(model.getRestaurantList().getValue().get(0));

        // An unknown food court fails with an error. With a wallet id the page turns to the cash
        // section and shows its button, and the cart's restaurant is cleared.
        model.loadRestaurants("fc-gone");
        AppDriver.idleUntil(() -> "There is no food court fc-gone".equals(model.getError().getValue()));
        assertEquals(RestaurantsViewModel.SECTION_CASH, (int) model.getSection().getValue());
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.cashButton).getVisibility());
        assertEquals("There is no food court fc-gone", ((TextView) page.requireView().findViewById(R.id.errorText)).getText().toString());
        assertNull(CartV2.instance.getRestaurant());

        // Without a wallet id the same failure turns to the dry items section and hides the cash
        // button.
        at(false, false, null);
        model.loadRestaurants("fc-gone");
        AppDriver.idleUntil(() -> model.getSection().getValue() == RestaurantsViewModel.SECTION_DRY_ITEMS);
        assertEquals(View.GONE, page.requireView().findViewById(R.id.cashButton).getVisibility());
    }
}
