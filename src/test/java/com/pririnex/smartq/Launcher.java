/*
 * Walks the app one screen at a time. start opens each intent, shows the screen and then reads the
 * next started intent, so the run ends as soon as a screen starts nothing. The code property is
 * cleared after its first use, so only the first access-code screen reached gets typed into. show
 * and printTexts only read views and write files, leaving app state to the loop.
 */
package com.pririnex.smartq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pririnex.smartq.accesscode.AccessCodeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start on its host: starts the backend stand-in, launches the launcher activity
 * from the manifest and follows the screens it starts, printing the texts each shows and saving a
 * picture of it under target/screens. With -Dcode=..., that code is typed into the access-code
 * screen and submitted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Launcher {
    @Test
    public void start() throws Exception {
        BackendServer backend = AppDriver.startBackend();
        String code = System.getProperty("code");
        try {
            Intent next = AppDriver.launch();
            // The counter numbers both the printed headings and the picture files, so screen 2 of
            // class LogActivity is saved as 2-LogActivity.png.
            for (int number = 1; next != null; number++) {
                Activity screen = AppDriver.open(next);
                show(screen, number);
                // The next intent is read before any typing, so without a code each screen leads
                // to whatever it started during setup.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (code != null && screen instanceof AccessCodeActivity) {
                    AccessCodeActivity accessCodeScreen = (AccessCodeActivity) screen;
                    System.out.println("> typing \"" + code + "\" and tapping Submit");
                    accessCodeScreen.mBinding.accessCode.setText(code);
                    AppDriver.tap(accessCodeScreen.mBinding.submitButton);
                    code = null;
                    // A toast means the input was refused without starting a screen, so next keeps
                    // the value read before typing; otherwise the loop waits for the screen the
                    // submission starts.
                    if (ShadowToast.getTextOfLatestToast() != null) {
                        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                    } else {
                        next = AppDriver.nextStarted();
                    }
                }
            }
        } finally {
            // Stops the backend even when a screen fails to open or draw.
            backend.stop();
        }
    }

    private static void show(Activity screen, int number) throws IOException {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + number + ". " + screen.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which follows the w411dp-h891dp
        // qualifiers on the class.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screens/" + number + "-" + screen.getClass().getSimpleName() + ".png");
        // Creates target/screens on first use, since FileOutputStream cannot create missing
        // directories.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    private static void printTexts(View view) {
        // isShown is false for every view under a hidden parent, so this one check skips whole
        // hidden subtrees.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                System.out.println("  " + textView.getText());
            } else if (view instanceof EditText && textView.getHint() != null) {
                System.out.println("  [" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
