/*
 * The views of activity_access_code, the access-code screen.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Holds the screen's views, each looked up once by id from the root given to the constructor.
 */
public final class ActivityAccessCodeBinding extends ViewDataBinding {
    public final LayoutLoadingOverlayBinding loadingOverlay;
    public final Button submitButton;
    public final View languageSelectionButton;
    public final View shield;
    public final TextView welcomeText;
    public final EditText accessCode;
    public final Button continueButton;
    public final View countryButton;
    public final Button secondaryButton;
    public final View errorContainer;
    public final TextView errorText;
    public final TextView helpButton;
    public final TextView countryCodeText;
    public final TextView countryFlagText;
    public final Button extraButton;
    public final TextView languageCodeText;
    public final TextView countryFlagLabel;
    public final TextView countryNameText;
    public final Button supportButton;
    /** The access-code field and the message panel, under the names the older listeners use. */
    public final EditText accessCodeInput;
    public final View infoLayout;

    public ActivityAccessCodeBinding(View root) {
        // The base gets no binding component and zero observed fields, so it only holds the root.
        super(null, root, 0);
        // The loading overlay gets a binding of its own, built from the overlay's root view.
        loadingOverlay = new LayoutLoadingOverlayBinding(root.findViewById(R.id.loadingOverlay));
        // findViewById casts to each field's type, so a view of another kind under an id throws
        // ClassCastException. An id absent from the layout leaves its field null.
        submitButton = root.findViewById(R.id.submitButton);
        languageSelectionButton = root.findViewById(R.id.languageSelectionButton);
        shield = root.findViewById(R.id.shield);
        welcomeText = root.findViewById(R.id.welcomeText);
        accessCode = root.findViewById(R.id.accessCode);
        continueButton = root.findViewById(R.id.continueButton);
        countryButton = root.findViewById(R.id.countryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        errorContainer = root.findViewById(R.id.errorContainer);
        errorText = root.findViewById(R.id.errorText);
        helpButton = root.findViewById(R.id.helpButton);
        countryCodeText = root.findViewById(R.id.countryCodeText);
        countryFlagText = root.findViewById(R.id.countryFlagText);
        extraButton = root.findViewById(R.id.extraButton);
        languageCodeText = root.findViewById(R.id.languageCodeText);
        countryFlagLabel = root.findViewById(R.id.countryFlagLabel);
        countryNameText = root.findViewById(R.id.countryNameText);
        supportButton = root.findViewById(R.id.supportButton);
        // These aliases must be assigned after accessCode and errorContainer are looked up, or
        // they would be null. Both names then refer to the same view object, so a change through
        // either name shows on one view.
        accessCodeInput = accessCode;
        infoLayout = errorContainer;
    }
}
