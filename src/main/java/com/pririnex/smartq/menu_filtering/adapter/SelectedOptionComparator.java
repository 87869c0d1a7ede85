/*
 * Orders two MenuFilterState objects by a key derived from their type names with f_2.b0;
 * MenuFilterOptionAdapter sorts its selected options with it. A null name gives a null key, which
 * reaches compareValues as is instead of being dereferenced.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import com.pririnex.smartq.menu_filtering.model.MenuFilterState;

import java.util.Comparator;

public final class SelectedOptionComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        String name = ((MenuFilterState) t).getMenuFilterType().getName();
        String key = name != null ? androidx.work.impl.model.f_2.b0(name) : null;
        String name2 = ((MenuFilterState) t2).getMenuFilterType().getName();
        return kotlin.comparisons.ComparisonsKt.compareValues(key, name2 != null ? androidx.work.impl.model.f_2.b0(name2) : null);
    }
}
