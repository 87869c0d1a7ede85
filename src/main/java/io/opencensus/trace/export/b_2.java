/*
 * Binding adapters of the app's rows for pictures: M and P load a food's picture from its URL
 * (the menu row's and the cart row's), N any picture (an ad's), O a restaurant's logo over its
 * placeholder, x shows the veg or non-veg mark of a dish. And the coroutine
 * starters that the app's code calls under this short name, handed on to kotlinx: L launches a
 * block in a scope (the mask's bits 1 and 2 leave the context and the start at their defaults), V
 * runs a block to its end on the calling thread. And two of the app's compiled composables: d0
 * (updateChangedFlags) readies the changed flags a restart lambda passes, f is foundation's
 * LazyRow, in a restart group that its restart lambda (androidx.compose.foundation.lazy.c_2)
 * composes again.
 */
package io.opencensus.trace.export;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.android.volley.toolbox.ImageRequest;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.connectionmanager.ConnectionManager;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.r0;

public final class b_2 {
    private b_2() {
    }

    public static int d0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void f(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        Composer group = composer.startRestartGroup(0x4c617a52);
        LazyDslKt.LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior,
                userScrollEnabled, content, group, changed, defaults);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new c_2(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
                    flingBehavior, userScrollEnabled, content, changed, defaults));
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static r0 L(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return new r0(BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, (Function2) block));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object V(Object block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The menu row's food picture. */
    public static void M(AppCompatImageView view, String url) {
        loadImage(view, url);
    }

    /** The cart row's food picture. */
    public static void P(AppCompatImageView view, String url) {
        loadImage(view, url);
    }

    /** A picture from its URL; the last argument is the placeholder (-1: the default one). */
    public static void N(ImageView view, String url, int placeholder) {
        loadImage(view, url);
        if (placeholder != -1) {
            view.setImageResource(placeholder);
        }
    }

    /** The veg mark for "veg", the non-veg mark for "nonveg", nothing otherwise. */
    public static void x(ImageView view, String vegflag) {
        if ("veg".equalsIgnoreCase(vegflag)) {
            view.setImageResource(R.drawable.ic_veg);
            view.setVisibility(View.VISIBLE);
        } else if ("nonveg".equalsIgnoreCase(vegflag)) {
            view.setImageResource(R.drawable.ic_nonveg);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** A picture from its URL over the given placeholder (a restaurant's logo); the flag is not used here. */
    public static void O(ImageView view, String url, int placeholder, boolean flag) {
        loadImage(view, url, placeholder);
    }

    private static void loadImage(ImageView view, String url) {
        loadImage(view, url, R.drawable.ic_food_placeholder);
    }

    /**
     * Shows the placeholder, then the picture once the request queue has fetched it; a row that has
     * meanwhile been given another URL keeps its own.
     */
    private static void loadImage(ImageView view, String url, int placeholder) {
        view.setTag(R.id.image_url, url);
        view.setImageResource(placeholder);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ConnectionManager.getInstance().getRequestQueue().add(new ImageRequest(url, bitmap -> {
            if (url.equals(view.getTag(R.id.image_url))) {
                view.setImageBitmap(bitmap);
            }
        }, 0, 0, view.getScaleType(), Bitmap.Config.ARGB_8888, error -> {
        }));
    }
}
