/*
 * The type of AppManager.Companion: the way the app's compiled code reaches the one AppManager.
 */
package com.google.mlkit.common.sdkinternal.model;

import com.pririnex.smartq.utils.AppManager;

public final class a_2 {
    public AppManager getInstance() {
        return AppManager.state;
    }

    /** The AppManager, or null before AppBootstrap has made it. */
    public AppManager v() {
        return AppManager.state;
    }
}
