/*
 * The views of fragment_account_more, the account menu.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;

/**
 * Four views found once by id and held in final fields.
 */
public final class FragmentAccountMoreBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView userNameTextView;
    public final TextView displayNameTextView;
    /**
     * The visibility and progress of this bar are left entirely to the caller.
     */
    public final ProgressBar progressBar;

    public FragmentAccountMoreBinding(View root) {
        // No binding component and zero tracked fields; a missing id leaves its field null.
        super(null, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        userNameTextView = root.findViewById(R.id.userNameTextView);
        displayNameTextView = root.findViewById(R.id.displayNameTextView);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
