/*
 * Logs the user out when a response for the "LOGOUT" call arrives with status 0, 1 or 2.
 */
package com.pririnex.smartq.utils.app_info;

import android.app.Application;

import com.pririnex.smartq.connectionmanager.Response;
import com.pririnex.smartq.connectionmanager.ResponseHandler;
import com.pririnex.smartq.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutResponseListener implements ResponseHandler {
    public final Application application;

    public LogoutResponseListener(Application app) {
        this.application = app;
    }

    @Override
    public void responseHandler(String functionName, int status, String errorMessage, Response responseObject) {
        switch(status) {
            case 0:
                // Responses for other function names, and any status outside 0 to 2, leave the
                // session untouched.
                if(!Intrinsics.areEqual(functionName, "LOGOUT")) {
                    break;
                }

                AppUtils.logout();
                break;
            case 1:
            case 2:
                if(!Intrinsics.areEqual(functionName, "LOGOUT")) {
                    break;
                }
                AppUtils.logout();
                return;
        }
    }
}
