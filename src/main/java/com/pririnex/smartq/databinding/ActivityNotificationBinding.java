/*
 * The views of activity_notification, the notification inbox.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;

public final class ActivityNotificationBinding extends ViewDataBinding {
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * Each view is looked up once from the given root. An id absent from the layout leaves its
     * field null.
     */
    public ActivityNotificationBinding(View root) {
        super(null, root, 0);
        emptyView = root.findViewById(R.id.emptyView);
        // The view must be a RecyclerView, or the cast throws.
        recyclerView = root.findViewById(R.id.recyclerView);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
