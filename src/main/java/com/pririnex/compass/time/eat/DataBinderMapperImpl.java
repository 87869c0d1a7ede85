/*
 * Maps the app's layouts to their binding classes.
 */
package com.pririnex.compass.time.eat;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.pririnex.smartq.databinding.ActivityAccessCodeBinding;
import com.pririnex.smartq.databinding.ActivityIntentAuthBinding;
import com.pririnex.smartq.databinding.ActivityNotificationBinding;
import com.pririnex.smartq.databinding.DialogBetaInfoWindowBinding;

public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding b(View view, int layoutId) {
        if (layoutId == R.layout.activity_access_code) {
            return new ActivityAccessCodeBinding(view);
        } else if (layoutId == R.layout.activity_intent_auth) {
            return new ActivityIntentAuthBinding(view);
        } else if (layoutId == R.layout.activity_notification) {
            return new ActivityNotificationBinding(view);
        } else if (layoutId == R.layout.dialog_beta_info_window) {
            return new DialogBetaInfoWindowBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding c(View[] views, int layoutId) {
        return null;
    }
}
