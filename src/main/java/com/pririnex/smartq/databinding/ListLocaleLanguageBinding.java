/*
 * The views of list_locale_language, a row of the language list: the language's name and the
 * check mark of the selected one.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class ListLocaleLanguageBinding extends ViewDataBinding {
    public final View root;
    public final TextView languageName;
    public final ImageView checkMark;

    public ListLocaleLanguageBinding(View root) {
        super(null, root, 0);
        this.root = root;
        languageName = root.findViewById(R.id.languageName);
        checkMark = root.findViewById(R.id.checkMark);
    }
}
