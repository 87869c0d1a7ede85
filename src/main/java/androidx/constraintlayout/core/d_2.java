/*
 * A comparator merged under a short name: kind 6 is the order of ClassInfo's (com.google.api
 * .client.util.e_2) field names, natural order with null first; kind 13 is the food courts'
 * (FoodCourtViewModel) order by name, case aside, a food court without a name first.
 */
package androidx.constraintlayout.core;

import com.pririnex.smartq.models.foodcourt.Foodcourts;

import java.util.Comparator;

public final class d_2 implements Comparator<Object> {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        if (kind == 13) {
            String a = ((Foodcourts) first).getName();
            String b = ((Foodcourts) second).getName();
            return a == null || b == null ? (a == null ? (b == null ? 0 : -1) : 1) : a.compareToIgnoreCase(b);
        }
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return ((Comparable<Object>) first).compareTo(second);
    }
}
