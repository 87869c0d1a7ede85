/*
 * The views of restaurant_item, a restaurant row of the food court's list, and the restaurant it
 * shows (its name).
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant;

/**
 * Binds one restaurant row. The constructor looks each view up once, and only the name reaches the
 * views when a restaurant is set; the status, slots, timings, logo and offers views are not
 * touched by this class.
 */
public final class RestaurantItemBinding extends ViewDataBinding {
    /**
     * Public and writable: assigning it directly skips setRestaurant, so nameText keeps showing
     * the previous name.
     */
    public Restaurant mRestaurant;
    public final View itemContainer;
    public final TextView nameText;
    public final View statusView;
    public final TextView slotsAvailableText;
    public final ImageView timingsButton;
    public final TextView openingTimeText;
    public final TextView pendingOrdersText;
    public final ImageView logoImageView;
    public final ImageView descriptionIcon;
    public final LinearLayout offersLayout;
    public final View offersDivider;
    public final TextView offersText;
    public final ImageView offersIcon;

    /**
     * A missing id leaves that view's field null.
     */
    public RestaurantItemBinding(View root) {
        super(null, root, 0);
        itemContainer = root.findViewById(R.id.itemContainer);
        nameText = root.findViewById(R.id.nameText);
        statusView = root.findViewById(R.id.statusView);
        slotsAvailableText = root.findViewById(R.id.slotsAvailableText);
        timingsButton = root.findViewById(R.id.timingsButton);
        openingTimeText = root.findViewById(R.id.openingTimeText);
        pendingOrdersText = root.findViewById(R.id.pendingOrdersText);
        logoImageView = root.findViewById(R.id.logoImageView);
        descriptionIcon = root.findViewById(R.id.descriptionIcon);
        offersLayout = root.findViewById(R.id.offersLayout);
        offersDivider = root.findViewById(R.id.offersDivider);
        offersText = root.findViewById(R.id.offersText);
        offersIcon = root.findViewById(R.id.offersIcon);
    }

    /**
     * Returns the restaurant last stored, or null before any has been set.
     */
    public Restaurant getRestaurant() {
        return mRestaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        mRestaurant = restaurant;
        // A null restaurant sets null text, which a TextView shows as empty, so
        // setRestaurant(null) blanks the name.
        nameText.setText(restaurant == null ? null : restaurant.getName());
    }
}
