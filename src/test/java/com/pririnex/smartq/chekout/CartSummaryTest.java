/*
 * Puts three items straight into the shared CartV2 cart and opens the cart summary screen. It then
 * reads the RecyclerView's rows through their data bindings to check each dish name, dietary note
 * and veg-flag colour. D.m0() is called before the cart is filled.
 */
package com.pririnex.smartq.chekout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.adapter.BindingListAdapter;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.databinding.CartItemBinding;
import com.pririnex.smartq.models.order.CartOrderItem;

import androidx.work.impl.D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartSummaryTest {
    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so positions 0
     * to 2 must all be on screen. The cast needs the adapter's holders to be
     * BindingListAdapter.Row.
     */
    private static CartItemBinding row(RecyclerView list, int position) {
        return (CartItemBinding) ((BindingListAdapter.Row<?>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /**
     * The flag is a shape drawable, and the default colour of its colour state list is the single
     * fill colour set on it.
     */
    private static int flagColour(CartItemBinding row) {
        return ((GradientDrawable) row.vegFlagView.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void cartRowShowsTheDishNameNoteAndVegFlag() {
        D.m0();
        // Keys f1 to f3 are put in this order and read back at positions 0 to 2, so the cart must
        // keep insertion order.
        CartV2.instance.cartItems.put("f1", new CartOrderItem("Paneer wrap", null, "veg", "No onion"));
        CartV2.instance.cartItems.put("f2", new CartOrderItem("Chicken roll", null, "nonveg", null));
        CartV2.instance.cartItems.put("f3", new CartOrderItem("Still water", null, null, null));

        CartSummaryActivity cart = Robolectric.buildActivity(CartSummaryActivity.class).setup().get();
        // Idles the main looper so the adapter's rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = cart.findViewById(R.id.cartItemRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        CartItemBinding wrap = row(list, 0);
        assertEquals("Paneer wrap", wrap.foodNameTextView.getText().toString());
        assertEquals("No onion", wrap.dietaryNoteTextView.getText().toString());
        assertEquals(View.VISIBLE, wrap.vegFlagView.getVisibility());
        // Type "veg" gives app_green and "nonveg" gives error_red; a null type hides the flag.
        assertEquals(ContextCompat.getColor(cart, R.color.app_green), flagColour(wrap));

        CartItemBinding roll = row(list, 1);
        assertEquals("Chicken roll", roll.foodNameTextView.getText().toString());
        // A null note is shown as empty text.
        assertEquals("", roll.dietaryNoteTextView.getText().toString());
        assertEquals(ContextCompat.getColor(cart, R.color.error_red), flagColour(roll));

        assertEquals(View.GONE, row(list, 2).vegFlagView.getVisibility());
    }
}
