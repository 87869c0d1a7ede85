/*
 * The views of fragment_account_more, the account menu.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.p;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;

public final class FragmentAccountMoreBinding extends p {
    public final RecyclerView recyclerView;
    public final TextView userNameTextView;
    public final TextView displayNameTextView;
    public final ProgressBar progressBar;

    public FragmentAccountMoreBinding(View root) {
        super(0, root, null);
        recyclerView = root.findViewById(R.id.recyclerView);
        userNameTextView = root.findViewById(R.id.userNameTextView);
        displayNameTextView = root.findViewById(R.id.displayNameTextView);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
