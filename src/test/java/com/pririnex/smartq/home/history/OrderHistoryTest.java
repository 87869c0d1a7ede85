/*
 * Robolectric tests of the home dashboard's order history tab, and of how the dashboard's
 * navigation reacts to a pause and resume. Orders are written straight into the orderhistory table
 * before the dashboard opens. The app state is set to loggedin so the launch lands on the
 * dashboard. The tab is then picked through the bottom navigation, and its list is read through
 * the card bindings of the bound rows. Each step that changes the UI is followed by idling the
 * main looper, so posted layout and fragment work has run before the asserts.
 */
package com.pririnex.smartq.home.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;

import androidx.datastore.a_2;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.adapter.BindingListAdapter;
import com.pririnex.smartq.databinding.OrderCardBinding;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.home.foodcourt.FoodCourtFragment;
import com.pririnex.smartq.utils.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
    /**
     * Writes one history row that the screen reads when it opens. The food court code is derived
     * from the id, so "A7" is stored with "fc-A7". Details are stored as given, so a test can pass
     * text that is not JSON.
     */
    private static void storeOrder(String id, String timestamp, String status, String foodCourt, String details) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("timestamp", timestamp);
        row.put("status", status);
        row.put("fdcrtcode", "fc-" + id);
        row.put("fdcrtname", foodCourt);
        row.put("details", details);
        AppManager.state.databaseHelper.getWritableDatabase().insert("orderhistory", null, row);
    }

    private static OrderCardBinding card(RecyclerView list, int position) {
        // A RecyclerView only has holders for positions it has laid out. Scrolling and then idling
        // the looper binds the position; otherwise findViewHolderForAdapterPosition returns null
        // and the getBinding call on it fails.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (OrderCardBinding) ((BindingListAdapter.Row<?>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @Test
    public void ordersPageShowsEachStoredOrderNewestFirstWithStatusFoodCourtAndFeedback() throws Exception {
        storeOrder("A7", "2026-01-09 12:30:00", "pushed", "North Court", "{\"orderName\":\"Breakfast box\"}");
        storeOrder("A8", "2026-01-10 13:05:00", "ready", "Harbour Food Court",
                "{\"orderName\":\"Lunch at Spice Route\",\"feedback\":true}");
        storeOrder("A9", "2026-01-08 09:00:00", "refunded", "North Court", "not the server's order");
        // Set before launch so the app routes to the dashboard.
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");

        HomeDashboardActivity home = AppDriver.open(AppDriver.launch());
        // A hidden progress bar shows the dashboard has finished loading before the tab is
        // switched.
        assertEquals(View.GONE, home.mBinding.progressBar.getVisibility());
        home.mBinding.bottomNavigationView.setSelectedItemId(R.id.navigation_history);
        shadowOf(Looper.getMainLooper()).idle();

        // The tab's fragment is the nav host's primary navigation fragment, reached through the
        // host's child fragment manager.
        OrderAndSlotHistoryFragment history = (OrderAndSlotHistoryFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = history.list;
        // A lowercase query with a trailing space is expected to match only the two North Court
        // orders. Of those, A7 has the later timestamp, so its Breakfast box card comes first.
        history.searchView.setQuery("north ", true);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Breakfast box", card(list, 0).orderNameTextView.getText().toString());
        // Clearing the query without submitting brings all three orders back, newest timestamp
        // first: A8, then A7, then A9.
        history.searchView.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());
        OrderCardBinding lunch = card(list, 0);
        assertEquals("Lunch at Spice Route", lunch.orderNameTextView.getText().toString());
        // The stored status ready is shown as a readable label, and pushed below is shown as
        // another. A status with no label, refunded, is shown as stored.
        assertEquals("Ready for pickup", lunch.orderStatusTextView.getText().toString());
        assertEquals("Harbour Food Court", lunch.orderDetailSubitemsTextView.getText().toString());
        // feedback true in the details shows the feedback area. With no feedback key the area is
        // INVISIBLE rather than GONE, so it still takes its layout space.
        assertEquals(View.VISIBLE, lunch.feedbackLayout.getVisibility());

        OrderCardBinding breakfast = card(list, 1);
        assertEquals("Breakfast box", breakfast.orderNameTextView.getText().toString());
        assertEquals("Being prepared", breakfast.orderStatusTextView.getText().toString());
        assertEquals("North Court", breakfast.orderDetailSubitemsTextView.getText().toString());
        assertEquals(View.INVISIBLE, breakfast.feedbackLayout.getVisibility());

        OrderCardBinding unreadable = card(list, 2);
        // Details that are not JSON give an empty order name, while the card is still listed.
        assertEquals("", unreadable.orderNameTextView.getText().toString());
        assertEquals("refunded", unreadable.orderStatusTextView.getText().toString());
    }

    @Test
    public void theOrderHistoryLeftAndResumedGoesBackToTheHomePage() {
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");
        ActivityController<HomeDashboardActivity> controller = Robolectric.buildActivity(HomeDashboardActivity.class, AppDriver.launch()).setup();
        HomeDashboardActivity home = controller.get();
        home.mBinding.bottomNavigationView.setSelectedItemId(R.id.navigation_history);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_history, a_2.q(home).getCurrentDestination().getId());

        // Pausing alone keeps the history destination. Only the resume that follows sends the
        // dashboard back to home, selects the home tab and shows a FoodCourtFragment.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_history, a_2.q(home).getCurrentDestination().getId());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_home, a_2.q(home).getCurrentDestination().getId());
        assertEquals(R.id.navigation_home, home.mBinding.bottomNavigationView.getSelectedItemId());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof FoodCourtFragment);
    }
}
