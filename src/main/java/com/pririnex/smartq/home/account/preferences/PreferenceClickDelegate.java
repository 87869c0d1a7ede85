/*
 * A tap on a list row, by kind: 12 shows a restaurant's opening times (its row's listener). Each
 * other kind is written by the job whose row it serves.
 */
package com.pririnex.smartq.home.account.preferences;

import android.view.View;

import com.pririnex.smartq.home.foodcourt.RestaurantViewHolder;
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant;

public final class PreferenceClickDelegate implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public PreferenceClickDelegate(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 12: {
                ((RestaurantViewHolder) owner).getListener().onTimingsSelected((Restaurant) item);
                break;
            }
            default:
                break;
        }
    }
}
