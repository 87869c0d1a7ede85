/*
 * The views of activity_intent_auth, the screen that signs in from a link, a QR code or another app.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnex.compass.time.eat.R;

/**
 * Every field is filled once from the root passed in. A view missing from the layout leaves its
 * field null.
 */
public final class ActivityIntentAuthBinding extends ViewDataBinding {
    public final LottieAnimationView lottieAnimation;
    public final Button actionButton;
    public final TextView errorText;
    public final TextView tokenAuthErrorText;
    public final View tokenAuthErrorView;

    public ActivityIntentAuthBinding(View root) {
        super(null, root, 0);
        // The view under this id must be a LottieAnimationView, or the cast fails.
        lottieAnimation = root.findViewById(R.id.lottieAnimation);
        actionButton = root.findViewById(R.id.actionButton);
        errorText = root.findViewById(R.id.errorText);
        tokenAuthErrorText = root.findViewById(R.id.tokenAuthErrorText);
        tokenAuthErrorView = root.findViewById(R.id.tokenAuthErrorView);
    }
}
