/*
 * Same ordering as the selected-group comparator: names run through f_2.b0, null names kept as
 * null keys, compared by compareValues. MenuFilterOptionAdapter uses it for the unselected group, so
 * changing only one would order the two groups differently.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import com.pririnex.smartq.menu_filtering.model.MenuFilterState;

import java.util.Comparator;

public final class UnselectedOptionComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        String name = ((MenuFilterState) t).getMenuFilterType().getName();
        String key = name != null ? androidx.work.impl.model.f_2.b0(name) : null;
        String name2 = ((MenuFilterState) t2).getMenuFilterType().getName();
        return kotlin.comparisons.ComparisonsKt.compareValues(key, name2 != null ? androidx.work.impl.model.f_2.b0(name2) : null);
    }
}
