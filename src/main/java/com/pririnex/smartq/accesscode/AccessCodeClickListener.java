/*
 * Handles every click on the access-code screen, with the action number fixed at construction
 * choosing what happens to the one AccessCodeActivity it holds. The actions open the country
 * picker or the language screen, hide the info panel, load the support page, close the screen, or
 * check and submit the typed access code. Submitting reads the activity's selected country and
 * binding, puts the activity into its loading state, and sends a JSON location-by-access-code
 * request through the UserService shared by AppManager. The activity must have created its binding
 * before any click that touches the layout arrives.
 */
package com.pririnex.smartq.accesscode;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.x;
import androidx.work.impl.model.f_2;

import com.google.gson.Gson;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.change_language.LocaleLanguageActivity;
import com.pririnex.smartq.connectionmanager.RequestCallback;
import com.pririnex.smartq.connectionmanager.UserService;
import com.pririnex.smartq.databinding.ActivityAccessCodeBinding;
import com.pririnex.smartq.login.ChooseCountryActivity;
import com.pririnex.smartq.models.BaseRequest;
import com.pririnex.smartq.models.UnifiedPageRequest;
import com.pririnex.smartq.models.location.ExtrasLBA;
import com.pririnex.smartq.models.location.LocationByAccessCodeRequest;
import com.pririnex.smartq.qr_journey.QrJourneyListener;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;


public final class AccessCodeClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 to 5 each pick a fixed action, and any other value closes
     * the activity.
     */
    public final int action;
    public final AccessCodeActivity activity;

    public AccessCodeClickListener(AccessCodeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Actions 0 and 4 open the same country picker, and only this one adds
                // SEND_RESULT. Both start it with startActivity, not for a result.
                Intent intent = new Intent(activity, ChooseCountryActivity.class);
                intent.putExtra("checkBaseURLCountry", true);
                intent.putExtra("SEND_RESULT", true);
                activity.startActivity(intent);
                break;
            } case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityAccessCodeBinding binding = activity.mBinding;
                if (binding != null) {
                    // GONE takes the info panel out of the layout, so the space it used is freed
                    // as well.
                    binding.infoLayout.setVisibility(View.GONE);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }
                break;
            } case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The localized support title goes to ResponseDispatcher with the activity, while
                // the request itself names the page by the fixed key "support".
                String title = activity.getString(R.string.support);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                UnifiedPageRequest request = new UnifiedPageRequest("support", null, 2, null);
                activity.setLoadingState(true);
                UserService userService = AppManager.Companion.getInstance().userService;
                if (userService != null) {
                    userService.fetchUnifiedPage(new ResponseDispatcher(activity, title, ResponseDispatcher.ACCESS_CODE_GET_URL), request);
                    break;
                }
                break;
            } case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Checks run in order: a country must be chosen first, then the code must be
                // non-empty. A request is sent only when both pass.
                if (activity.selectedCountry == null) {
                    String text = activity.getString(R.string.select_your_country);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    Toast.makeText(activity, f_2.W(text), Toast.LENGTH_LONG).show();
                } else {
                    ActivityAccessCodeBinding binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    CharSequence accessCode = binding.accessCodeInput.getText();
                    // Null or zero-length text counts as empty. The field then shows an error and
                    // takes focus, and no request is made.
                    if (accessCode == null || accessCode.length() == 0) {
                        String alert = activity.getString(R.string.enter_access_code_alert);
                        Intrinsics.checkNotNullExpressionValue(alert, "getString(...)");
                        String message = f_2.W(alert);
                        binding.accessCodeInput.setError(message);
                        binding.accessCodeInput.requestFocus();
                    } else {
                        // Before sending, the keyboard is hidden, the screen enters its loading
                        // state and the field is disabled, so the code cannot be edited while the
                        // request is running.
                        AppUtils.hideKeyboard(activity, binding.accessCodeInput);
                        activity.setLoadingState(true);
                        binding.accessCodeInput.setEnabled(false);
                        // The field text is read again after the checks, wrapped in ExtrasLBA and
                        // tagged with the action "access_code" before serialization.
                        ExtrasLBA extrasLBA = new ExtrasLBA(binding.accessCodeInput.getText().toString());
                        BaseRequest request = new LocationByAccessCodeRequest(extrasLBA, null, 2, null);
                        request.setAction("access_code");
                        UserService userService = AppManager.Companion.getInstance().userService;
                        if (userService != null) {
                            // One handler waits in the service's list of waiting handlers, and the
                            // same instance is given to both the RequestCallback and the sender.
                            x handler = new x(activity, 0);
                            userService.addListener(handler);
                            RequestCallback callback = new RequestCallback(userService, handler, 11);
                            QrJourneyListener journeyListener = userService.journeyListener;
                            // The request is serialized with Gson and sent to the path
                            // v2/app/location_by_security under the LOCATION tag, with the
                            // service's current journeyListener attached.
                            new androidx.appcompat.widget.x(callback, handler, "LOCATION", journeyListener).c(1, "v2/app/location_by_security", new Gson().toJson(request));
                        }
                    }
                }
                break;
            } case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, ChooseCountryActivity.class);
                intent.putExtra("checkBaseURLCountry", true);
                activity.startActivity(intent);
                break;
            } case 5: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, LocaleLanguageActivity.class));
                break;
            } default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every action value outside 0 to 5 closes the access-code screen.
                activity.finish();
                break;
            }
        }
    }
}
