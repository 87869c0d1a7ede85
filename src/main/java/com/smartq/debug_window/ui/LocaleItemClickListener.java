/*
 * The click on a row of the language list (kind 26): the adapter's listener is told the row's
 * language.
 */
package com.smartq.debug_window.ui;

import android.view.View;

import com.pririnex.smartq.change_language.LanguageAdapter;
import com.pririnex.smartq.models.LanguageDTO;

public final class LocaleItemClickListener implements View.OnClickListener {
    private final LanguageAdapter adapter;
    private final LanguageDTO language;
    private final int kind;

    public LocaleItemClickListener(LanguageAdapter adapter, LanguageDTO language, int kind) {
        this.adapter = adapter;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 26) {
            adapter.listener.onLanguageSelected(language);
        }
    }
}
