/*
 * Shows a list of languages, one row per entry, and marks the row whose id matches the selected
 * language id. updateLanguages swaps in a new list and redraws every row. onCreateViewHolder makes
 * each row holder, and onBindViewHolder fills it in. Each row gets the English name, the native
 * name, an upper-cased id, a check mark tinted by app flavor, and a click listener that is given
 * the adapter and that row's language.
 */
package com.pririnex.smartq.change_language;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smartq.debug_window.ui.LocaleItemClickListener;
import com.stripe.android.j_2;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.databinding.ListLocaleLanguageBinding;
import com.pririnex.smartq.models.LanguageDTO;
import com.pririnex.smartq.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    public final LanguageSelectionCallback listener;
    /**
     * Compared with each row's id during binding, so changing it only shows in rows that are bound
     * again.
     */
    public String selectedLangId;
    public ArrayList<LanguageDTO> languages;

    /**
     * Starts with an empty list, so nothing shows until updateLanguages is called. The activity
     * passed in is kept as the selection callback.
     */
    public LanguageAdapter(LocaleLanguageActivity listener, String selectedLangId) {
        this.listener = listener;
        this.selectedLangId = selectedLangId;
        languages = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it affect this
     * adapter.
     */
    public final void updateLanguages(ArrayList<LanguageDTO> filteredList) {
        languages=filteredList;
        // Redraws every row, because no finer change information is worked out.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {return languages.size();}

    @Override
    public final void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        LanguageDTO languageDto =languages.get(position);

        ListLocaleLanguageBinding binding = holder.binding;
        String firstEngWord = (String) CollectionsKt.firstOrNull(StringsKt.split(languageDto.getEnglishName(), new String[]{" "}, false, 0));
        String lowerCaseFirstWord = firstEngWord != null ? firstEngWord.toLowerCase(Locale.ROOT) : null;

        // Capitalize the first character of the lower-cased English word
        String name = null;
        if (lowerCaseFirstWord != null) {
            if (lowerCaseFirstWord.length() > 0) {
                char firstChar = lowerCaseFirstWord.charAt(0);
                String head = Character.isLowerCase(firstChar) ? CharsKt.titlecase(firstChar, Locale.ROOT) : String.valueOf(firstChar);
                name = head + lowerCaseFirstWord.substring(1);
            } else {
                name = lowerCaseFirstWord;
            }
        }

        String nativeName = languageDto.getNativeName();
        String nativeFirstWord;
        if (nativeName == null || (nativeFirstWord = (String) CollectionsKt.firstOrNull(StringsKt.split(nativeName, new String[]{" "}, false, 0))) == null) {
            nativeFirstWord = "";
        }
        // Row text has the form "<Name> - <native first word>  (<ID>)". A null native name leaves
        // an empty slot after the dash.
        binding.languageName.setText(name + " - " + nativeFirstWord + "  ("+ StringsKt.replace(languageDto.getLangId(), "-r", "-", false).toUpperCase(Locale.ROOT)  +")");
        String langId="";
        // How the id is compared depends on whether it holds the "-r" marker. Otherwise the raw id
        // is compared as it is.
        if (StringsKt.contains(languageDto.getLangId(), "-r", false)) {
            List split =
                    StringsKt.split(languageDto.getLangId(), new String[]{"-r"}, false, 0);
            langId = CollectionsKt.first(split) + "-" + CollectionsKt.last(split);
        } else {
            langId = languageDto.getLangId();
        }
        // Only the row whose comparison id equals selectedLangId shows the check mark. Every other
        // row hides it and takes up no space.
        holder.binding.checkMark.setVisibility(!holder.adapter.selectedLangId.equals(langId) ? View.GONE : View.VISIBLE);

        // Set on every bind, so a recycled row never keeps the listener of the language it showed
        // before.
        holder.itemView.setOnClickListener(new LocaleItemClickListener(holder.adapter, languageDto, 26));
        // The tint depends on the flavor: a blue for "smartq" and "foodbook", the time_eat color
        // for "timetoeat", and black for any other flavor.
        if ("smartq".equals(AppUtils.getAppVariant()) || "foodbook".equals(AppUtils.getAppVariant())) {
            holder.binding.checkMark.setImageTintList(ContextCompat.getColorStateList(holder.binding.root.getContext(), R.color.check_mark_blue));
        }else if ("timetoeat".equals(AppUtils.getAppVariant())){
            holder.binding.checkMark.setImageTintList(ColorStateList.valueOf(holder.binding.root.getContext().getColor(R.color.time_eat)));
        }
        else {
            holder.binding.checkMark.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        }
    }

    @NonNull
    @Override
    public final LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListLocaleLanguageBinding binding = (ListLocaleLanguageBinding) j_2.a(parent, R.layout.list_locale_language, parent, false, "inflate(...)");
        // Passes this adapter so the holder, and the click listener built from it, can reach
        // selectedLangId.
        return new LanguageViewHolder(this, binding);
    }
}
