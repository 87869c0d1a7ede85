/*
 * Checks menu row bindings against a local backend that serves images. One dish shows its name, a
 * price with two decimals and a picture fetched from its image URL. A dish with no price and a
 * missing image shows empty price text and no bitmap.
 */
package com.pririnex.smartq.home.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.adapter.BindingListAdapter;
import com.pririnex.smartq.databinding.FoodItemBinding;
import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.models.menu.MenuResponse;

import java.util.Arrays;

import androidx.work.impl.D;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static FoodItemBinding row(RecyclerView list, int position) {
        // Casts the bound row's binding. A position that is not laid out has no holder, so the
        // getBinding call fails.
        return (FoodItemBinding) ((BindingListAdapter.Row<?>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @Test
    public void menuRowShowsTheDishNamePriceAndPicture() throws Exception {
        D.m0();
        D.l0(new MenuResponse(Arrays.asList(
                new FoodItem("f1", "Paneer wrap", backend.baseUrl() + "images/paneer-wrap.png", 4.5),
                new FoodItem("f2", "Masala tea", backend.baseUrl() + "images/missing.png", null))));

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = menu.findViewById(R.id.menuList);

        FoodItemBinding wrap = row(list, 0);
        assertEquals("Paneer wrap", wrap.foodNameTextView.getText().toString());
        // A price of 4.5 is shown with two decimals as 4.50.
        assertEquals("4.50", wrap.foodItemTextView.getText().toString());
        // The picture loads asynchronously, so the test polls until a bitmap is set and then
        // checks its width of 16 px.
        AppDriver.idleUntil(() -> wrap.foodImageView.getDrawable() instanceof BitmapDrawable);
        assertEquals(16, ((BitmapDrawable) wrap.foodImageView.getDrawable()).getBitmap().getWidth());

        FoodItemBinding tea = row(list, 1);
        assertEquals("Masala tea", tea.foodNameTextView.getText().toString());
        // A null price gives empty text.
        assertEquals("", tea.foodItemTextView.getText().toString());
        // Gives the failing image request time to finish before idling, so the assert sees the
        // drawable the row settles on.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tea.foodImageView.getDrawable() instanceof BitmapDrawable);
    }
}
