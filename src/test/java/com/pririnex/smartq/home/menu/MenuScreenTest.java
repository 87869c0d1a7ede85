/*
 * Robolectric tests of the menu screen, each building MenuActivity over a given list of dishes
 * while a local backend answers the screen's calls, such as ratings. Helpers read the screen's
 * state: the view model's current dish list, the filter sheet found by its fragment tag, and bound
 * view holders cast to the type each list uses. The tests cover the filter sheet's apply, clear
 * and close; quick filter chips; jumping to a category; ratings on search results; and the
 * quantity limits reached by tapping a dish. After most taps, idle advances the clock by 100 ms so
 * delayed UI work has run.
 */
package com.pririnex.smartq.home.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.activities.FoodCustomizationV2Activity;
import com.pririnex.smartq.adapter.BindingListAdapter;
import com.pririnex.smartq.adapter.RatingItemHolder;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.databinding.FoodItemBinding;
import com.pririnex.smartq.fragment.FoodCategoryFragment;
import com.pririnex.smartq.menu_filtering.MenuFilteringBottomSheetDialog;
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterOptionViewHolder;
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterTypeViewHolder;
import com.pririnex.smartq.menu_filtering.adapter.QuickFilterViewHolder;
import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.models.menu.MenuResponse;
import com.pririnex.smartq.models.menu.Rating;
import com.pririnex.smartq.submenu.SubMenuActivity;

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
import org.robolectric.shadows.ShadowToast;

/** The menu screen: its filter sheet, quick filters, categories, search ratings and a dish's quantity. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    /**
     * Started before each test and stopped after it, so no server outlives its test.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        D.m0();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Every test dish costs 5.0 and has an empty rating. quantity is how many are left, which caps
     * what the cart may hold. labels become the values the Labels filters and the quick filters
     * match.
     */
    private static FoodItem dish(String id, String name, int quantity, String category, String vegflag, String... labels) {
        return new FoodItem(id, name, null, 5.0, true, false, new Rating(null, null), quantity, null, category, vegflag, Arrays.asList(labels));
    }

    /**
     * Two diets, veg and nonveg, and two labels, spicy and vegan. Only Wok noodles is both veg and
     * spicy, and only Garden salad is vegan, so each filter test has one expected survivor.
     */
    private static final List<FoodItem> MENU = Arrays.asList(
            dish("r-wok:noodles", "Wok noodles", 5, "Mains", "veg", "spicy"),
            dish("r-wok:dumplings", "Dumplings", 3, "Starters", "nonveg"),
            dish("r-wok:spring-rolls", "Spring rolls", 2, "Starters", "veg"),
            dish("r-greens:salad", "Garden salad", 10, "Salads", "veg", "vegan"));

    private static MenuFragment openMenu(List<FoodItem> dishes) {
        D.l0(new MenuResponse(dishes));
        // setup runs create, start and resume. The idle that follows lets the dishes reach the
        // list before the fragment is returned.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        return menu.getMenuFragment();
    }

    /** Runs the main looper through the next frames. */
    private static void idle() {
        // idleFor also moves the clock forward, so tasks posted with a delay of up to 100 ms run;
        // a plain idle would leave them queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> dishes(MenuFragment menu) {
        List<String> names = new ArrayList<>();
        // The view model's value is the filtered list, so the names reflect only applied filters,
        // in menu order.
        for (FoodItem food : menu.viewModel.getDishes().getValue()) {
            names.add(food.getFoodname());
        }
        return names;
    }

    private static MenuFilteringBottomSheetDialog openSheet(MenuFragment menu) {
        AppDriver.tap(menu.mBinding.filterButton);
        idle();
        // Returns null if the tap did not show the sheet, since the sheet is looked up by the
        // menu_filters tag in the fragment's child manager.
        return (MenuFilteringBottomSheetDialog) menu.getChildFragmentManager().findFragmentByTag("menu_filters");
    }

    private static <T> T row(RecyclerView list, int position) {
        // The cast is erased, so a holder of the wrong type fails with ClassCastException at the
        // caller's assignment, not here. A position that is not laid out gives null.
        @SuppressWarnings("unchecked")
        T holder = (T) list.findViewHolderForAdapterPosition(position);
        return holder;
    }

    private static String option(MenuFilteringBottomSheetDialog sheet, int position) {
        // The options list shows only the options of the type currently picked in the sheet, so
        // the same position reads a different label after switching type.
        return ((MenuFilterOptionViewHolder) row(sheet.binding.filterOptionsRecyclerView, position)).binding.optionCheckBox.getText().toString();
    }

    private static void tick(MenuFilteringBottomSheetDialog sheet, int position) {
        AppDriver.tap(((MenuFilterOptionViewHolder) row(sheet.binding.filterOptionsRecyclerView, position)).binding.optionCheckBox);
        idle();
    }

    private static MenuFilterTypeViewHolder type(MenuFilteringBottomSheetDialog sheet, int position) {
        return row(sheet.binding.filterTypesRecyclerView, position);
    }

    @Test
    public void filterSheetPicksOptionsByTypeThenAppliesClearsOrCloses() {
        MenuFragment menu = openMenu(MENU);
        MenuFilteringBottomSheetDialog sheet = openSheet(menu);
        // Types come in a fixed order, Diet then Labels, and before any pick Nonveg is listed
        // ahead of Veg. No count is shown while a type has no picks.
        assertEquals("Diet", type(sheet, 0).binding.filterTypeName.getText().toString());
        assertEquals("Labels", type(sheet, 1).binding.filterTypeName.getText().toString());
        assertEquals(View.GONE, type(sheet, 0).binding.filterCount.getVisibility());
        assertEquals("Nonveg", option(sheet, 0));
        assertEquals("Veg", option(sheet, 1));

        tick(sheet, 1);
        // Ticking Veg shows a count of 1 on the Diet type at once, before anything is applied.
        assertEquals(View.VISIBLE, type(sheet, 0).binding.filterCount.getVisibility());
        assertEquals("1", type(sheet, 0).binding.filterCount.getText().toString());
        AppDriver.tap(type(sheet, 1).binding.filterTypeContainer);
        idle();
        assertEquals("Spicy", option(sheet, 0));
        assertEquals("Vegan", option(sheet, 1));
        tick(sheet, 0);
        // Picks in the sheet leave the dish list untouched until apply.
        assertEquals(Arrays.asList("Wok noodles", "Dumplings", "Spring rolls", "Garden salad"), dishes(menu));

        // Apply both filters the list and dismisses the sheet; isAdded false shows the sheet was
        // removed.
        AppDriver.tap(sheet.binding.applyButton);
        idle();
        assertFalse(sheet.isAdded());
        // A dish passes with one picked option of every type that has picks: veg and spicy.
        assertEquals(Collections.singletonList("Wok noodles"), dishes(menu));

        sheet = openSheet(menu);
        // Reopened, the applied option Veg is listed first and checked, ahead of Nonveg.
        assertEquals("Veg", option(sheet, 0));
        assertTrue(((MenuFilterOptionViewHolder) row(sheet.binding.filterOptionsRecyclerView, 0)).binding.optionCheckBox.isChecked());
        assertEquals("Nonveg", option(sheet, 1));
        // Clear dismisses the sheet and drops every filter, bringing back all four dishes.
        AppDriver.tap(sheet.binding.clearButton);
        idle();
        assertFalse(sheet.isAdded());
        assertEquals(4, dishes(menu).size());

        sheet = openSheet(menu);
        // A pick followed by close is discarded. The list stays at four, and a fresh sheet shows
        // no count on Diet.
        tick(sheet, 0);
        AppDriver.tap(sheet.binding.closeButton);
        idle();
        assertFalse(sheet.isAdded());
        assertEquals(4, dishes(menu).size());
        assertEquals(View.GONE, openSheet(menu).binding.filterTypesRecyclerView.getChildAt(0).findViewById(R.id.filterCount).getVisibility());
    }

    @Test
    public void quickFilterNarrowsTheDishesAndComesFirst() {
        MenuFragment menu = openMenu(MENU);
        RecyclerView chips = menu.mBinding.quickFilterList;
        QuickFilterViewHolder vegan = row(chips, 3);
        assertEquals("Vegan", vegan.binding.quickFilterText.getText().toString());

        // Tapping the Vegan chip at position 3 leaves only Garden salad and moves the chip to
        // position 0, marked selected. A second tap on it removes the filter.
        AppDriver.tap(vegan.binding.quickFilterContainer);
        idle();
        assertEquals(Collections.singletonList("Garden salad"), dishes(menu));
        QuickFilterViewHolder first = row(chips, 0);
        assertEquals("Vegan", first.binding.quickFilterText.getText().toString());
        assertTrue(first.binding.quickFilterContainer.isSelected());

        AppDriver.tap(first.binding.quickFilterContainer);
        idle();
        assertEquals(4, dishes(menu).size());
    }

    @Test
    public void categoryPickBringsTheMenuBackAtThatCategory() {
        List<FoodItem> dishes = new ArrayList<>();
        // Nine Mains come first and fill positions 0 to 8, so Garden salad sits at 9, beyond the
        // first laid-out rows, as the null holder confirms.
        for (int i = 0; i < 9; i++) {
            dishes.add(dish("r-wok:main-" + i, "Main " + i, 1, "Mains", "veg"));
        }
        dishes.add(dish("r-greens:salad", "Garden salad", 10, "Salads", "veg"));
        dishes.add(dish("r-wok:spring-rolls", "Spring rolls", 2, "Starters", "veg"));
        MenuFragment menu = openMenu(dishes);
        assertNull(menu.mBinding.menuList.findViewHolderForAdapterPosition(9));

        AppDriver.tap(menu.mBinding.categoriesButton);
        idle();
        MenuActivity screen = (MenuActivity) menu.requireActivity();
        FoodCategoryFragment categories = (FoodCategoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.menuContainer);
        RecyclerView grid = (RecyclerView) categories.getView();
        // The eleven dishes make three categories. Position 1 takes one span and position 2 takes
        // two, and the count text for the single salad reads 1 dishes.
        assertEquals(3, grid.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(2, spans.getSpanSize(2));
        View salads = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Salads", ((TextView) salads.findViewById(R.id.categoryName)).getText().toString());
        assertEquals("1 dishes", ((TextView) salads.findViewById(R.id.categoryCount)).getText().toString());

        // Tapping Salads puts a MenuFragment back in menuContainer and brings position 9, the
        // salad, into the laid-out rows.
        AppDriver.tap(salads);
        idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.menuContainer) instanceof MenuFragment);
        assertNotNull(menu.mBinding.menuList.findViewHolderForAdapterPosition(9));
    }

    @Test
    public void searchResultRowsLoadTheirRatings() throws Exception {
        MenuFragment menu = openMenu(MENU);
        // Submitting the query shows the search results. Ratings arrive later, so the test polls
        // until the first row's rating layout is visible.
        menu.mBinding.searchView.setQuery("noodles", true);
        idle();
        assertEquals(View.VISIBLE, menu.mBinding.searchResultsLayout.getVisibility());
        AppDriver.idleUntil(() -> {
            RatingItemHolder shown = row(menu.mBinding.searchResultsList, 0);
            return shown.getBinding().ratingLayout.getVisibility() == View.VISIBLE;
        });
        RatingItemHolder shown = row(menu.mBinding.searchResultsList, 0);
        // The rating shows as 4.25, with a spoken description that adds the count. The loader is
        // hidden once the rating is in.
        assertEquals("4.25", shown.getBinding().ratingTextView.getText().toString());
        assertEquals("4.25 stars from 12 ratings", shown.getBinding().ratingTextView.getContentDescription().toString());
        assertEquals(View.GONE, shown.getBinding().ratingLoader.getVisibility());
    }

    @Test
    public void aDishWithChoicesAtItsLimitOpensNoChoices() throws Exception {
        MenuFragment menu = openMenu(Collections.singletonList(
                new FoodItem("r-wok:noodles", "Wok noodles", null, 5.0, true, false, null, 1, Collections.singletonList("extra egg"), "Mains", "veg", null)));
        View noodles = menu.mBinding.menuList.findViewHolderForAdapterPosition(0).itemView;
        AppDriver.tap(noodles);
        // With none in the cart, a tap opens SubMenuActivity so a choice can be picked.
        assertEquals(SubMenuActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // The cart key joins the dish id and the choice with a tilde. One in the cart reaches the
        // limit of one, so the second tap must start no screen.
        CartV2.instance.addItem("r-wok:noodles~extra egg");
        AppDriver.tap(noodles);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void quantityStaysBetweenNoneAndTheDishesLeft() throws Exception {
        MenuFragment menu = openMenu(MENU);
        RecyclerView list = menu.mBinding.menuList;
        // Spring rolls is at position 2 and has two left; scrolling and idling binds its row.
        list.scrollToPosition(2);
        idle();
        FoodItemBinding rolls = (FoodItemBinding) ((BindingListAdapter.Row<?>) list.findViewHolderForAdapterPosition(2)).getBinding();
        AppDriver.tap(rolls.getRoot());
        Intent customization = AppDriver.nextStarted();
        assertEquals("r-wok:spring-rolls", customization.getStringExtra("foodid"));
        // One is put in the cart before the customization screen opens, and the shown quantity
        // starts at 1.
        CartV2.instance.addItem("r-wok:spring-rolls");
        FoodCustomizationV2Activity screen = AppDriver.open(customization);
        assertEquals("1", screen.mBinding.quantityText.getText().toString());

        // The shown number is the amount to add. With one already in the cart and two left, going
        // from 1 to 2 would pass the limit, so the number stays at 1 and a toast names the limit.
        AppDriver.tap(screen.mBinding.increaseButton);
        assertEquals("1", screen.mBinding.quantityText.getText().toString());
        assertEquals("Max limit for this item is 2", ShadowToast.getTextOfLatestToast());
        // Decreasing reaches 0 and disables add, and a further decrease stays at 0 rather than
        // going below it.
        AppDriver.tap(screen.mBinding.decreaseButton);
        assertEquals("0", screen.mBinding.quantityText.getText().toString());
        assertFalse(screen.mBinding.addButton.isEnabled());
        AppDriver.tap(screen.mBinding.decreaseButton);
        assertEquals("0", screen.mBinding.quantityText.getText().toString());
        AppDriver.tap(screen.mBinding.increaseButton);
        assertEquals("Add 1 to cart", screen.mBinding.addButton.getText().toString());

        // Adding 1 closes the screen and leaves 1 + 1 = 2 in the cart.
        AppDriver.tap(screen.mBinding.addButton);
        assertTrue(screen.isFinishing());
        assertEquals(2, CartV2.instance.quantity("r-wok:spring-rolls"));
    }
}
