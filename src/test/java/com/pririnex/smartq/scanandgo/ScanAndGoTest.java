/*
 * Drives the scan-menu activity through Robolectric against a backend server that each test starts
 * and stops, after planting a food court of two restaurants in the shared AppManager singleton.
 * The helpers open the screen and wait for its menu, type into the search view and read back the
 * filtered names, hand a barcode to the scanner and wait for loading to end, and find snackbar,
 * dialog or pop-up content. The tests then follow one path each: the short menu with ratings and
 * search; stock limits and the sub-menu; the single-item rule and clearing the cart; the cart
 * button after the cart screen returns; and the order fields on the cart summary.
 */
package com.pririnex.smartq.scanandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.adapter.BindingListAdapter;
import com.pririnex.smartq.adapter.CostCenterSelector;
import com.pririnex.smartq.adapter.DropDownController;
import com.pririnex.smartq.adapter.RatingItemViewHolder;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.chekout.CartSummaryActivity;
import com.pririnex.smartq.databinding.CartItemBinding;
import com.pririnex.smartq.login.adapter.FieldViewHolder;
import com.pririnex.smartq.models.foodcourt.FoodCourtList;
import com.pririnex.smartq.models.foodcourt.Foodcourts;
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant;
import com.pririnex.smartq.models.foodcourt.restaurant.RestaurantExtras;
import com.pririnex.smartq.models.scanandgo.CompactMenuItem;
import com.pririnex.smartq.submenu.SubMenuActivity;
import com.pririnex.smartq.utils.AppManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.work.impl.D;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The scan-and-go screen against the stand-in: its short menu, scanned codes and the cart. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndGoTest {
    /**
     * Started before and stopped after every test, so a test never sees another test's server.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Started first so it is already running when the test builds a screen that loads from it.
        backend = AppDriver.startBackend();
        D.m0();
        // AppManager is one shared instance, so these values stay in place when the activity is
        // built later; the title check in the first test shows this food court's name.
        AppManager app = AppManager.getInstance();
        // The map key must match the food court's id; the tests scan, order and open items of the
        // first restaurant, whose cart keys start with 'r-wok:'.
        app.foodCourtList = new FoodCourtList(null, Collections.singletonList(new Foodcourts("fc-harbour", "Harbour Food Court", null)),
                Collections.singletonMap("fc-harbour", new ArrayList<>(Arrays.asList(new Restaurant("r-wok", "Wok Star", new RestaurantExtras("EUR", false)),
                        new Restaurant("r-greens", "Greens", new RestaurantExtras("GBP", true))))));
        // Must be a key of the map above; the screen works from the food court with this key.
        app.selectedFoodCourtKey = "fc-harbour";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Builds the activity through its full lifecycle, then idles until hasMenu is TRUE;
     * Boolean.TRUE.equals keeps a still-null value from counting as loaded, and returning earlier
     * would leave the list and the search empty.
     */
    private static ScanMenuActivity openScan() throws InterruptedException {
        ScanMenuActivity screen = Robolectric.buildActivity(ScanMenuActivity.class).setup().get();
        AppDriver.idleUntil(() -> Boolean.TRUE.equals(screen.viewModel.hasMenu.getValue()));
        return screen;
    }

    private static List<String> filter(ScanMenuActivity screen, String query) {
        // The query is set without submitting and filteredItems is read at once with no looper
        // idling, so the names are only current if the filter has already run by then.
        screen.binding.searchView.setQuery(query, false);
        List<String> names = new ArrayList<>();
        // The live data value is read as a raw list and each item cast to CompactMenuItem; names
        // keep the filtered order, and the assertions compare that order exactly.
        for (Object item : (List<?>) screen.viewModel.filteredItems.getValue()) {
            names.add(((CompactMenuItem) item).getFoodName());
        }
        return names;
    }

    private static void scan(ScanMenuActivity screen, String code) throws InterruptedException {
        // Moves the main looper two seconds ahead before the scanner gets the code; the stock
        // test's single call without this wait is checked only through the scanner's l.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        screen.scanner.onBarcodeDetected(code);
        // Then waits for isLoading to become FALSE, so the cart, snackbar or dialog reflect this
        // code before the caller checks them; a null value keeps it waiting.
        AppDriver.idleUntil(() -> Boolean.FALSE.equals(screen.viewModel.isLoading.getValue()));
    }

    /** Waits for a snackbar with the text, as its show animation runs. */
    private static void snackbar(Activity screen, String text) {
        // Polls up to 20 times, each after 100 ms of looper time, which gives the snackbar up to 2
        // seconds to appear before the test fails.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Searches the whole window's decor view each round, since the snackbar is added
            // somewhere inside that tree.
            if (hasText(screen.getWindow().getDecorView(), text)) {
                return;
            }
        }
        throw new AssertionError("no snackbar " + text);
    }

    private static boolean hasText(View view, String text) {
        // Only the material snackbar's text view counts, matched by id, so other text on screen
        // with the same words does not satisfy the wait.
        if (view instanceof TextView && view.getId() == com.google.android.material.R.id.snackbar_text) {
            return text.equals(((TextView) view).getText().toString());
        }
        // Recurses depth-first into each child and returns as soon as one subtree matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String dialogMessage() {
        // Takes the dialog Robolectric saw last, so it must be called after the dialog under test
        // opens and before any other one does.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void shortMenuShowsWithRatingsAndFiltersByBarcodeNameAndWords() throws Exception {
        ScanMenuActivity screen = openScan();
        assertEquals("Harbour Food Court", screen.binding.restaurantName.getText().toString());
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        RecyclerView list = screen.binding.menuRecyclerView;
        // Four menu items in all; the row at position 0 has a rating, while the salad at position
        // 3 has none, so both its loader and its rating layout end up gone.
        assertEquals(4, list.getAdapter().getItemCount());
        // Ratings are filled in after the rows are bound, so this waits for the first row's rating
        // layout to become visible before its text is read.
        AppDriver.idleUntil(() -> ((RatingItemViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().ratingLayout.getVisibility() == View.VISIBLE);
        assertEquals("4.25", ((RatingItemViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().ratingTextView.getText().toString());
        RatingItemViewHolder salad = (RatingItemViewHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals(View.GONE, salad.getBinding().ratingLoader.getVisibility());
        assertEquals(View.GONE, salad.getBinding().ratingLayout.getVisibility());

        // Worked example: ' 400' matches three items by barcode despite the leading space;
        // 'GARDEN' matches by name regardless of case; 'rolls  garden' splits on runs of spaces
        // and keeps items matching either word, in menu order; an empty query brings back all
        // four.
        assertEquals(Arrays.asList("Wok noodles", "Dumplings", "Spring rolls"), filter(screen, " 400"));
        assertEquals(Collections.singletonList("Garden salad"), filter(screen, "GARDEN"));
        assertEquals(Arrays.asList("Spring rolls", "Garden salad"), filter(screen, "rolls  garden"));
        assertEquals(4, filter(screen, "").size());
    }

    @Test
    public void scannedCodesFillTheCartUpToTheStockOrOpenTheSubMenu() throws Exception {
        ScanMenuActivity screen = openScan();
        // The first scan of this code adds one portion of spring rolls, so the cart button reads
        // 1.
        scan(screen, "4003");
        snackbar(screen, "Spring rolls added to your cart");
        assertEquals("View cart (1)", screen.binding.cartButton.getText().toString());
        // Sent straight after the previous scan, with no two-second wait and no idling for
        // loading; the check after it looks only at the scanner's l.
        screen.scanner.onBarcodeDetected("4003");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.scanner.l);
        // Two more timed scans reach the stock limit: the quantity stops at 2 and the snackbar
        // names the stock left.
        scan(screen, "4003");
        scan(screen, "4003");
        snackbar(screen, "Oops! We have only 2 items left in stock");
        assertEquals(2, CartV2.instance.quantity("r-wok:spring-rolls"));

        // Tapping the noodles row opens the sub-menu for its food id rather than adding to the
        // cart.
        AppDriver.tap(((RatingItemViewHolder) screen.binding.menuRecyclerView.findViewHolderForAdapterPosition(0)).itemView);
        Intent choices = AppDriver.nextStarted();
        assertEquals(SubMenuActivity.class.getName(), choices.getComponent().getClassName());
        assertEquals("r-wok:noodles", choices.getStringExtra("foodid"));
        SubMenuActivity subMenu = AppDriver.open(choices);
        RecyclerView options = subMenu.mBinding.optionsList;
        assertEquals(2, options.getAdapter().getItemCount());
        // Submitting 'chilli' matches none of the two options and the empty view shows; ' TOFU',
        // with a leading space and capitals, still matches one option.
        subMenu.mBinding.searchView.setQuery("chilli", true);
        assertEquals(View.VISIBLE, subMenu.mBinding.noResultsView.getVisibility());
        subMenu.mBinding.searchView.setQuery(" TOFU", false);
        assertEquals(View.GONE, subMenu.mBinding.noResultsView.getVisibility());
        assertEquals(1, options.getAdapter().getItemCount());
        // Idles so the filtered row is laid out before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.tap(options.findViewHolderForAdapterPosition(0).itemView);
        // Picking the option finishes the sub-menu with RESULT_OK and puts the item in the shared
        // cart under a key that adds the option after '~', with the option in the display name.
        assertTrue(subMenu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(subMenu).getResultCode());
        assertEquals("Wok noodles (extra tofu)", CartV2.instance.getCartItem("r-wok:noodles~extra tofu").getFoodname());
        // The result is handed to the scan screen explicitly; it then recounts the cart, 2 spring
        // rolls plus 1 noodles giving 3.
        shadowOf(screen).receiveResult(choices, Activity.RESULT_OK, null);
        assertEquals("View cart (3)", screen.binding.cartButton.getText().toString());
    }

    @Test
    public void singleItemOrderRefusesASecondOneAndTheCartClears() throws Exception {
        // Set on the shared AppManager before the screen opens, so the screen starts under the
        // single-item rule.
        AppManager.getInstance().orderConfig = "single_item";
        ScanMenuActivity screen = openScan();
        scan(screen, "4003");
        // A second scan of the same code is refused with a dialog rather than a snackbar, and the
        // quantity stays at 1.
        scan(screen, "4003");
        assertEquals("Only one of each item can be added to this order", dialogMessage());
        assertEquals(1, CartV2.instance.quantity("r-wok:spring-rolls"));

        AppDriver.tap(screen.binding.clearCartButton);
        assertEquals("Clear all the items in your cart?", dialogMessage());
        // Button order is not assumed: both the positive and the negative button are checked, and
        // only the one labelled 'Clear cart' is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (dialog.getButton(which).getText().toString().equals("Clear cart")) {
                dialog.getButton(which).performClick();
            }
        }
        // Idles the main looper before the emptied cart and the hidden cart button are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CartV2.instance.cartItems.isEmpty());
        assertEquals(View.GONE, screen.binding.cartButton.getVisibility());
    }

    @Test
    public void theCartButtonCountsTheCartAgainWhenTheCartScreenEnds() throws Exception {
        ScanMenuActivity screen = openScan();
        scan(screen, "4003");
        // Two portions of spring rolls, then the cart summary is built from the intent the cart
        // button started for a result.
        scan(screen, "4003");
        AppDriver.tap(screen.binding.cartButton);
        ShadowActivity.IntentForResult cart = shadowOf(screen).getNextStartedActivityForResult();
        CartSummaryActivity summary = AppDriver.open(cart.intent);
        RecyclerView items = summary.findViewById(R.id.cartItemRecyclerView);
        // Removing from the first row leaves one portion; the cart screen then ends with
        // RESULT_CANCELED, and the button still recounts from the cart and reads 1.
        AppDriver.tap(((CartItemBinding) ((BindingListAdapter.Row<?>) items.findViewHolderForAdapterPosition(0)).getBinding()).removeImageView);
        shadowOf(screen).receiveResult(cart.intent, Activity.RESULT_CANCELED, null);
        assertEquals("View cart (1)", screen.binding.cartButton.getText().toString());
    }

    /** Picks the item at the position of the pop-up list shown last. */
    private static void pickFromPopup(int position) {
        // Idles first so the pop-up opened by the preceding tap exists; the application's latest
        // pop-up window is the one used.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View list = popup.getContentView();
        // Descends through first children only, until the ListView that holds the rows is reached.
        while (!(list instanceof ListView)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        ((ListView) list).performItemClick(((ListView) list).getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cartAsksForTheCostCenterAndOrderFieldsOfTheScannedMenu() throws Exception {
        ScanMenuActivity screen = openScan();
        scan(screen, "4003");
        AppDriver.tap(screen.binding.cartButton);
        ShadowActivity.IntentForResult cart = shadowOf(screen).getNextStartedActivityForResult();
        // The cart is started for a result with request code 1010.
        assertEquals(1010, cart.requestCode);
        CartSummaryActivity summary = AppDriver.open(cart.intent);
        RecyclerView details = summary.findViewById(R.id.orderDetailsRecyclerView);
        // Three detail rows, in order: the cost center selector, the table field and the pickup
        // drop-down.
        assertEquals(3, details.getAdapter().getItemCount());

        CostCenterSelector costCenter = (CostCenterSelector) details.findViewHolderForAdapterPosition(0);
        AppDriver.tap(costCenter.itemView);
        // Row 1 of the pop-up is cost center cc-20; its id goes to the shared cart and its name to
        // the selector's text.
        pickFromPopup(1);
        assertEquals("cc-20", CartV2.instance.getCostCenterId());
        assertEquals("Field Sales", costCenter.getBinding().costCenterTextView.getText().toString());

        FieldViewHolder table = (FieldViewHolder) details.findViewHolderForAdapterPosition(1);
        assertEquals("Table", table.getBinding().nameView.getText().toString());
        AppDriver.tap(table.getBinding().valueTextView);
        // Row 2 of the table pop-up is T3, shown in the field and stored under 'table' in the
        // cart's order details.
        pickFromPopup(2);
        assertEquals("T3", table.getBinding().valueTextView.getText().toString());
        assertEquals("T3", CartV2.instance.getOrderDetails().get("table"));

        AutoCompleteTextView pickup = ((DropDownController) details.findViewHolderForAdapterPosition(2)).getBinding().dropDownView;
        AppDriver.tap(pickup);
        assertTrue(pickup.isPopupShowing());
        // After a dismiss, focusing the field reopens its list only after a delay: it is still
        // closed at 100 ms and open again by 250 ms.
        pickup.dismissDropDown();
        pickup.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(pickup.isPopupShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(pickup.isPopupShowing());
    }
}
