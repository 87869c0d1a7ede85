/*
 * A tap on a part of a list row, by kind: 3 a restaurant row (the restaurant, its row, its stats
 * for the chosen slot or null), 4 a restaurant's offers (the restaurant, its campaigns, its row).
 * Each goes to the row's RestaurantListener.
 */
package com.pririnex.smartq.adapter;

import android.view.View;

import com.pririnex.smartq.home.foodcourt.RestaurantViewHolder;
import com.pririnex.smartq.models.foodcourt.restaurant.Campaign;
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant;
import com.pririnex.smartq.models.foodcourt.restaurant.RestaurantStat;

import java.util.List;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object second;
    public final Object third;

    public AdapterClickListener(int kind, Object item, Object second, Object third) {
        this.kind = kind;
        this.item = item;
        this.second = second;
        this.third = third;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (kind == 3) {
            ((RestaurantViewHolder) second).getListener().onRestaurantSelected((Restaurant) item, (RestaurantStat) third);
        } else if (kind == 4) {
            ((RestaurantViewHolder) third).getListener().onCampaignsSelected((Restaurant) item, (List<Campaign>) second);
        }
    }
}
