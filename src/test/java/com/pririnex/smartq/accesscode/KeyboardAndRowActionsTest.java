/*
 * Robolectric tests that drive the access-code field's keyboard action and a list row's click,
 * with a backend started before each test and stopped after it. The keyboard test shows the soft
 * keyboard, fires GO and then DONE on the field, and checks that each action hides the keyboard
 * but only DONE leads on to the home dashboard. The row test builds a row by hand and checks that
 * a click opens it and passes the click on to its toggle view.
 */
package com.pririnex.smartq.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.adapter.ExpandViewHolder;
import com.pririnex.smartq.databinding.ItemExpandBinding;
import com.pririnex.smartq.home.HomeDashboardActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;

/** The keyboard's action key on the access-code field (the verification code's: ResponseDispatcherTest), and opening a list row. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardAndRowActionsTest {
    /**
     * Replaced before each test and stopped after it, so no test sees another's server.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Both helpers reach the application's one input-method manager; keyboard() wraps it in its
     * Robolectric shadow so the tests can ask whether the soft keyboard is showing.
     */
    private static InputMethodManager inputMethods() {
        Application app = RuntimeEnvironment.getApplication();
        return (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static ShadowInputMethodManager keyboard() {
        return shadowOf(inputMethods());
    }

    @Test
    public void actionKeyOnTheAccessCodeHidesTheKeyboardAndOnlyDoneSendsTheCode() throws Exception {
        AccessCodeActivity screen = AppDriver.open(AppDriver.launch());
        screen.mBinding.accessCode.setText("RIVER7");
        // The keyboard is shown first, so the next assertion proves that the action key hid it.
        inputMethods().showSoftInput(screen.mBinding.accessCode, 0);

        screen.mBinding.accessCode.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertFalse(keyboard().isSoftInputVisible());
        // The overlay staying hidden shows that GO sent no request.
        assertEquals(View.GONE, screen.mBinding.loadingOverlay.getRoot().getVisibility());

        // GO has already hidden the keyboard, so it is shown again; without this the DONE check
        // would pass even if DONE did nothing.
        inputMethods().showSoftInput(screen.mBinding.accessCode, 0);
        screen.mBinding.accessCode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(keyboard().isSoftInputVisible());
        assertEquals(HomeDashboardActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void tapOnAClosedRowOpensItAndTogglesIt() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_expand, null);
        ExpandViewHolder holder = new ExpandViewHolder(new ItemExpandBinding(row));
        // The holder is set as the row's tag, because the listener is given only the row view.
        row.setTag(holder);
        // A one-element array lets the lambda record the click, since a captured local must be
        // effectively final.
        boolean[] toggled = new boolean[1];
        holder.binding.toggleView.setOnClickListener(v -> toggled[0] = true);

        new ActionClickListener(1).onClick(row);

        assertEquals(View.VISIBLE, holder.binding.expandedLayout.getVisibility());
        assertEquals(View.GONE, holder.binding.collapsedLayout.getVisibility());
        assertTrue(toggled[0]);
    }
}
