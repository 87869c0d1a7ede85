/*
 * The views of activity_payment_methods, the saved cards and other wallets screen.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.views.CustomProgressLayout;

/**
 * Ten views, each found once by id in the constructor and kept in final fields, so a view replaced
 * in the tree afterwards is still the old one here.
 */
public final class ActivityPaymentMethodsBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Button addCardButton;
    /**
     * Typed as plain View, so callers get only View methods such as setVisibility unless they
     * cast.
     */
    public final View savedCardsLayout;
    public final RecyclerView savedCardsRecyclerView;
    public final ImageView emptyCardsImage;
    public final TextView emptyCardsText;
    public final TextView otherWalletsTitle;
    public final RecyclerView otherWalletsRecyclerView;
    public final TextView comingSoonText;
    /**
     * Typed as the app's CustomProgressLayout; if the layout puts another class under this id, the
     * constructor fails with ClassCastException.
     */
    public final CustomProgressLayout customProgressLayout;

    public ActivityPaymentMethodsBinding(View root) {
        // No binding component and no tracked observable fields, so nothing is rebound here.
        super(null, root, 0);
        // The search covers root and all its descendants, so views nested inside the swipe layout
        // are still found; an id missing from the layout leaves its field null.
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        addCardButton = root.findViewById(R.id.addCardButton);
        savedCardsLayout = root.findViewById(R.id.savedCardsLayout);
        savedCardsRecyclerView = root.findViewById(R.id.savedCardsRecyclerView);
        emptyCardsImage = root.findViewById(R.id.emptyCardsImage);
        emptyCardsText = root.findViewById(R.id.emptyCardsText);
        otherWalletsTitle = root.findViewById(R.id.otherWalletsTitle);
        otherWalletsRecyclerView = root.findViewById(R.id.otherWalletsRecyclerView);
        comingSoonText = root.findViewById(R.id.comingSoonText);
        customProgressLayout = root.findViewById(R.id.customProgressLayout);
    }
}
