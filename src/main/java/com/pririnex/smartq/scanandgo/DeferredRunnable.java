/*
 * Runs one of several unrelated deferred actions on a target object, with the kind fixed at
 * construction deciding both the action and the type that target must have. Kind 0 refreshes the
 * scan menu list, kind 1 hides a web view's loading view, and the remaining kinds act on scanner,
 * font-loader, renderer or platform-view objects.
 */
package com.pririnex.smartq.scanandgo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.databinding.WebAppViewBinding;
import com.pririnex.smartq.webutils.WebAppViewActivity;

import io.flutter.plugin.platform.PlatformViewsController;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    /**
     * Cast to the type its kind expects; pairing a kind with a different type throws
     * ClassCastException in run.
     */
    public final Object target;

    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                ScanMenuActivity scanMenuActivity = (ScanMenuActivity) obj;
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                RecyclerView.Adapter adapter = scanMenuActivity.adapter;
                // With no adapter yet, the refresh is skipped rather than failing.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 1: {
                WebAppViewActivity webAppViewActivity = (WebAppViewActivity) obj;
                Intrinsics.checkNotNullParameter(webAppViewActivity, "this$0");
                WebAppViewBinding binding = webAppViewActivity.binding;
                if (binding != null) {
                    // GONE, so the loading view also stops taking layout space.
                    binding.loadingView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            case 2: {
                dev.renravex.mobile_scanner.j_2 scanner = (dev.renravex.mobile_scanner.j_2) obj;
                Intrinsics.checkNotNullParameter(scanner, "this$0");
                scanner.l = false;
                return;
            }
            case 3:
                ((io.flutter.embedding.engine.loader.b_2) obj).b.flutterJNI.prefetchDefaultFontManager();
                return;
            case 4:
                ((io.flutter.embedding.engine.renderer.j_2) obj).getClass();
                return;
            default:
                ((PlatformViewsController) obj).h(false);
                return;
        }
    }
}
