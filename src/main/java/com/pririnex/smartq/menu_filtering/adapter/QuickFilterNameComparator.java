/*
 * Orders MenuFilterState objects by type name ignoring case; a null name stays a null key.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import com.pririnex.smartq.menu_filtering.model.MenuFilterState;

import java.util.Comparator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class QuickFilterNameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        String name = ((MenuFilterState) t).getMenuFilterType().getName();
        String lowerCase2 = null;
        String lowerCase;
        if (name != null) {
            // Locale.ROOT keeps the order the same whatever the device language. Example: "apple"
            // against "Banana" compares "apple" with "banana" and puts apple first, where plain
            // String ordering would put "Banana" first because capitals sort before lower case.
            lowerCase = name.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        } else {
            lowerCase = null;
        }
        String name2 = ((MenuFilterState) t2).getMenuFilterType().getName();
        if (name2 != null) {
            lowerCase2 = name2.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
