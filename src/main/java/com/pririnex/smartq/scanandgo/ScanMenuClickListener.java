/*
 * Routes three click actions of the scan menu screen through one listener, with the kind chosen at
 * construction: 0 closes the screen, 1 opens the cart summary for a result, and any other value
 * asks the view model to confirm clearing the cart.
 */
package com.pririnex.smartq.scanandgo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pririnex.smartq.chekout.CartSummaryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanMenuActivity activity;

    public ScanMenuClickListener(ScanMenuActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScanMenuActivity scanMenuActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                scanMenuActivity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                Intent intent = new Intent(scanMenuActivity, CartSummaryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("scan from cart", scanMenuActivity.fromCart);
                scanMenuActivity.startActivityForResult(intent, 1010);
                // When this screen was opened from a scan, summary or cart flow, it sets its own
                // result to RESULT_OK so its caller sees success once it finishes; otherwise
                // no result is set.
                if (scanMenuActivity.fromScan || scanMenuActivity.fromSummary || scanMenuActivity.fromCart) {
                    scanMenuActivity.setResult(Activity.RESULT_OK);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                ScanMenuViewModel scanMenuViewModel = scanMenuActivity.viewModel;
                // A missing viewModel ends in a throw rather than a silent no-op.
                if (scanMenuViewModel != null) {
                    scanMenuViewModel.showClearCartDialog(scanMenuActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
        }
    }
}
