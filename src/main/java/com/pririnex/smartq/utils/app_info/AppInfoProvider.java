/*
 * A screen that can open the beta dialog (BetaInfoWindowDialog) and hears when the beta password
 * was accepted.
 */
package com.pririnex.smartq.utils.app_info;

public interface AppInfoProvider {
    void onBetaAccessGranted();
}
