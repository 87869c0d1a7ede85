/*
 * Drives the global search screen, opened from the home dashboard, against the local backend.
 * Setup starts the backend, replaces the cart singleton with an empty CartV2, marks the shared
 * AppManager state as logged in and selects a food court key; teardown stops the backend. One test
 * shows the search bar hidden while the cart is empty and visible after an item is added and the
 * activity is paused and resumed; it then runs a matching query and one with no match. The other
 * applies an access code and checks that the search box shows even with an empty cart.
 */
package com.pririnex.smartq.global_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.global_search.views.DishViewHolder;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.models.order.CartOrderItem;
import com.pririnex.smartq.utils.AppManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {
    /**
     * Started before and stopped after each test, so every test gets its own server.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        // A fresh cart for each test, since the singleton would otherwise carry items from an
        // earlier test into the bar-visibility checks.
        CartV2.instance = new CartV2();
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");
        AppManager.state.selectedFoodCourtKey = "fc-harbour";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns only bound holders, then
     * idles so the layout pass binds this one.
     */
    private static String dish(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((DishViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding().dishName.getText().toString();
    }

    @Test
    public void theSearchBarShowsWhileTheCartHoldsDishesAndEachQueryListsTheDishesFound() throws Exception {
        HomeDashboardActivity home = AppDriver.open(AppDriver.launch());
        AppDriver.tap(home.findViewById(R.id.searchButton));
        // Built from the intent the search button started, so the activity gets the same extras it
        // would get in the app.
        ActivityController<GlobalSearchActivity> screen = Robolectric.buildActivity(GlobalSearchActivity.class, AppDriver.nextStarted()).setup();
        GlobalSearchActivity search = screen.get();
        View bar = search.mBinding.searchLayout.searchContainer;
        AppDriver.idleUntil(() -> bar.getVisibility() == View.GONE);

        CartV2.instance.cartItems.put("r-wok:noodles", new CartOrderItem("Wok noodles"));
        // The bar is expected to turn visible only after this pause and resume, once the cart
        // holds a dish.
        screen.pause().resume();
        AppDriver.idleUntil(() -> bar.getVisibility() == View.VISIBLE);

        // An upper-case query sent without submit still finds the lower-case dish, so matching
        // ignores case and runs as the text changes.
        search.mBinding.searchView.setQuery("NOODLE", false);
        AppDriver.idleUntil(() -> search.getViewModel().getDishes().getValue() != null);
        assertEquals(1, search.mBinding.resultsList.getAdapter().getItemCount());
        assertEquals("Wok noodles", dish(search.mBinding.resultsList, 0));

        // A query with no match empties the adapter and shows the empty text in its place.
        search.mBinding.searchView.setQuery("pizza", true);
        AppDriver.idleUntil(() -> search.mBinding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(0, search.mBinding.resultsList.getAdapter().getItemCount());
    }

    @Test
    public void atRiver7TheSearchBoxShowsWithAnEmptyCartAndFindsTheCanteensDishes() throws Exception {
        // The access code switches the shared state to another location before the home screen is
        // opened from the started intent.
        AppManager.checkUpdate("RIVER7");
        HomeDashboardActivity home = AppDriver.open(AppDriver.nextStarted());
        // Set after the home screen opens, so the search uses this food court key rather than the
        // one from setUp.
        AppManager.state.selectedFoodCourtKey = "fc-riverside";
        AppDriver.tap(home.findViewById(R.id.searchButton));
        GlobalSearchActivity search = AppDriver.open(AppDriver.nextStarted());
        // Here the container stays gone while the search view itself is shown, so at this location
        // the box does not wait for the cart.
        AppDriver.idleUntil(() -> search.mBinding.searchLayout.searchContainer.getVisibility() == View.GONE);
        assertTrue(search.mBinding.searchView.isShown());

        search.mBinding.searchView.setQuery("poke", true);
        AppDriver.idleUntil(() -> search.getViewModel().getDishes().getValue() != null);
        assertEquals("Salmon poke", dish(search.mBinding.resultsList, 0));
    }
}
