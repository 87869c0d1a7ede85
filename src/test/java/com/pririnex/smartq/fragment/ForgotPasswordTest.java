/*
 * Exercises the password reset fragment under Robolectric against a backend that is started per
 * test. Before each test the setup signs in, taps the forgot-password button and takes the
 * fragment added to the host as the reset form. fill() sets all four fields at once. Tests cover a
 * successful OTP request and password change, each client-side check, the backend's refusals, and
 * that a reply arriving after the host stops does not reach the form.
 */
package com.pririnex.smartq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.accesscode.LogActivity;
import com.pririnex.smartq.utils.AppManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The password reset form: the OTP request, the checks and the change through CHANGEPASSWORD. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * The backend knows this account; its reset code and stored password are read back through the
     * backend.
     */
    private static final String EMAIL = "maya@harbour.example";
    private BackendServer backend;
    private ActivityController<LogActivity> host;
    private ForgotPasswordFragment form;

    @Before
    public void openForm() throws Exception {
        backend = AppDriver.startBackend();
        host = AppDriver.signIn();
        AppDriver.tap(host.get().findViewById(R.id.forgotPasswordButton));
        // Runs the pending transaction so the form is added before the list is read; index 1 takes
        // the fragment added after the one already present.
        host.get().getSupportFragmentManager().executePendingTransactions();
        form = (ForgotPasswordFragment) host.get().getSupportFragmentManager().getFragments().get(1);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private void fill(String email, String otp, String password, String confirmation) {
        form.binding.emailEditText.setText(email);
        form.binding.otpEditText.setText(otp);
        form.binding.newPasswordEditText.setText(password);
        form.binding.confirmPasswordEditText.setText(confirmation);
    }

    @Test
    public void otpThenNewPasswordChangesItAndClosesTheForm() throws Exception {
        form.binding.emailEditText.setText(EMAIL);
        // The loader shows while the request is pending, and AppDriver.answered lets the reply
        // through so it hides again.
        AppDriver.tap(form.binding.requestOtpButton);
        assertEquals(View.VISIBLE, form.binding.loaderView.getVisibility());
        AppDriver.answered();
        assertEquals(View.GONE, form.binding.loaderView.getVisibility());

        // The OTP is taken from the backend's reset code for this email, so the change is expected
        // to succeed.
        fill(EMAIL, backend.resetCode(EMAIL), "newpass7", "newpass7");
        // The done action on the confirmation field submits the form just as the change button
        // does.
        form.binding.confirmPasswordEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, form.binding.loaderView.getVisibility());
        AppDriver.answered();
        assertEquals("newpass7", backend.password(EMAIL));
        // Success removes the form and leaves the back stack empty.
        assertFalse(form.isAdded());
        assertEquals(0, host.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void eachCheckStopsAtItsFieldAndSendsNothingAndFocusChecksTheEmail() throws Exception {
        // Each row gives the email, password, confirmation and expected error; the OTP is always
        // "000000", and only the last row carries a bad email.
        String[][] cases = {
            {EMAIL, "", "", "The password cannot be empty"},
            {EMAIL, "abc12", "abc12", "The password must have at least 6 characters"},
            {EMAIL, "abc 12", "abc 12", "The password cannot contain spaces"},
            {EMAIL, "abc123", "abc124", "The passwords do not match"},
            {"maya@", "abc123", "abc123", "Enter a valid email ID"},
        };
        for (String[] c : cases) {
            fill(c[0], "000000", c[1], c[2]);
            AppDriver.tap(form.binding.changePasswordButton);
            // Errors starting with "Enter" are marked on the email field; all others are marked on
            // the new password field.
            EditText marked = c[3].startsWith("Enter") ? form.binding.emailEditText : form.binding.newPasswordEditText;
            assertEquals(c[3], String.valueOf(marked.getError()));
            assertTrue(marked.hasFocus());
            // No listener registered on the user service shows that no request was sent.
            assertTrue(AppManager.getInstance().userService.listeners.isEmpty());
        }
        form.binding.emailEditText.setError(null);
        // The go action on the email field runs the email check alone.
        form.binding.emailEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("Enter a valid email ID", String.valueOf(form.binding.emailEditText.getError()));

        // Focus leaving a bad email marks it only when the field has its right-hand drawable.
        form.binding.emailEditText.setError(null);
        form.binding.otpEditText.requestFocus();
        assertNull(form.binding.emailEditText.getError());
        // Any right-hand drawable, here an empty ColorDrawable, turns the check on.
        form.binding.emailEditText.setCompoundDrawables(null, null, new ColorDrawable(), null);
        form.binding.emailEditText.requestFocus();
        assertEquals("Enter a valid email ID", String.valueOf(form.binding.emailEditText.getError()));
    }

    @Test
    public void refusalsAlertAndKeepTheFormAndNoAnswerReachesItOnceStopped() throws Exception {
        form.binding.emailEditText.setText("nobody@harbour.example");
        AppDriver.tap(form.binding.requestOtpButton);
        AppDriver.answered();
        assertEquals("There is no account for nobody@harbour.example", AppDriver.alertMessage());

        // The OTP is malformed while the passwords are valid, so the refusal comes from the
        // backend rather than from a field check.
        fill(EMAIL, "999999x", "newpass7", "newpass7");
        AppDriver.tap(form.binding.changePasswordButton);
        AppDriver.answered();
        assertEquals("The OTP is not valid", AppDriver.alertMessage());
        assertEquals(View.GONE, form.binding.loaderView.getVisibility());
        assertTrue(form.isAdded());
        // The stored password is unchanged after the refusal.
        assertEquals("harbour1", backend.password(EMAIL));

        // Once the form has stopped, no answer reaches it.
        AppDriver.tap(form.binding.requestOtpButton);
        // Stops the host while the OTP request is still in flight.
        host.pause().stop();
        // Waits until the backend has made the code, then sleeps and idles so any reply has time
        // to be delivered; the loader stays visible because none reached the form.
        AppDriver.idleUntil(() -> backend.resetCode(EMAIL) != null);
        Thread.sleep(500);
        AppDriver.idleUntil(() -> true);
        assertEquals(View.VISIBLE, form.binding.loaderView.getVisibility());
    }
}
