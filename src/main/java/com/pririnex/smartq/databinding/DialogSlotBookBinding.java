/*
 * The views of dialog_slot_book, the slot booking dialog.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Seven views, each found once by id; four are typed views and three are plain View.
 */
public final class DialogSlotBookBinding extends ViewDataBinding {
    public final TextView slotDetailsView;
    /**
     * actionsView, slotProgress and errorView are plain View fields, so only View methods such as
     * setVisibility apply without a cast, and their layout classes can change without touching
     * this file.
     */
    public final View actionsView;
    public final Button bookSlotButton;
    public final Button cancelSlotButton;
    public final View slotProgress;
    public final View errorView;
    public final TextView messageText;

    public DialogSlotBookBinding(View root) {
        // Lookups search root and its descendants; an id missing from the layout leaves that field
        // null.
        super(null, root, 0);
        slotDetailsView = root.findViewById(R.id.slotDetailsView);
        actionsView = root.findViewById(R.id.actionsView);
        bookSlotButton = root.findViewById(R.id.bookSlotButton);
        cancelSlotButton = root.findViewById(R.id.cancelSlotButton);
        slotProgress = root.findViewById(R.id.slotProgress);
        errorView = root.findViewById(R.id.errorView);
        messageText = root.findViewById(R.id.messageText);
    }
}
