/*
 * Holds app-wide fixed values: payment types, country and region codes, reward types, slot modules
 * and a default colour.
 */
package com.pririnex.smartq.utils.constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AppConstants {

    public static final String[] PAYMENT_TYPES = new String[] {"mixed", "nonpayment", "payment"};
    /**
     * listOf keeps the repeated "BT" entry, so contains checks still work but size and index-based
     * use count it twice.
     */
    public static final List COUNTRY_CODES = CollectionsKt.listOf(new String[] {"IN", "DE", "AU", "CH", "GB", "JP", "SG", "US", "ES", "MX", "CL", "LK", "IE", "AE", "HK", "NL", "IT", "CA", "NZ", "FI", "BE", "GL", "IS", "BT", "PH", "BT", "SE", "AL", "ZM", "TR", "TG", "TH", "YE", "UA"});
    public static final String DEFAULT_COLOR = "#00BFA5";

    /**
     * final fixes only the reference. arrayListOf returns a mutable ArrayList, so an add or remove
     * by any caller changes it for every user.
     */
    public static final ArrayList REWARD_TYPES = CollectionsKt.arrayListOf(new String[] {"free_item_reward", "bogo_reward"});

    static {
        // Veg mode labels; the resulting map is not kept
        HashMap vegModeCodes = new HashMap<>();
        vegModeCodes.put("ALL", "All");
        vegModeCodes.put("V", "Veg");
        vegModeCodes.put("E", "Egg");
        vegModeCodes.put("N", "Non Veg");
        vegModeCodes.put("P", "Vegan");
        Collections.unmodifiableMap(vegModeCodes);
    }

    public static final String[] REGION_CODES = new String[] {"JP", "SG", "HK"};
    public static final List SLOT_MODULES = CollectionsKt.listOf(new String[] {"collectionpoint", "slotbooking", "slots"});


}
