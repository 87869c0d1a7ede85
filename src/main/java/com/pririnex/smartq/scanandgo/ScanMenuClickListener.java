/*
 * Routes three click actions of the scan menu screen through one listener, with the kind chosen at
 * construction: 0 closes the screen, 1 opens the cart summary for a result, and any other value
 * asks the view model to confirm clearing the cart.
 */
package com.pririnex.smartq.scanandgo;

import android.content.Intent;
import android.view.View;

import com.pririnex.smartq.chekout.CartSummaryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanMenuActivity activity;

    public ScanMenuClickListener(ScanMenuActivity scanMenuActivity, int i) {
        this.kind = i;
        this.activity = scanMenuActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ScanMenuActivity scanMenuActivity = this.activity;
        switch (kind) {
            case 0: {
                int requestCode = ScanMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                scanMenuActivity.finish();
                return;
            }
            case 1: {
                int requestCode = ScanMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                Intent intent = new Intent(scanMenuActivity, (Class<?>) CartSummaryActivity.class);
                intent.setFlags(603979776);
                intent.putExtra("scan from cart", scanMenuActivity.fromCart);
                scanMenuActivity.startActivityForResult(intent, 1010);
                // When this screen was opened from a scan, summary or cart flow, it sets its own
                // result to -1 (RESULT_OK) so its caller sees success once it finishes; otherwise
                // no result is set.
                if (scanMenuActivity.fromScan || scanMenuActivity.fromSummary || scanMenuActivity.fromCart) {
                    scanMenuActivity.setResult(-1);
                    return;
                }
                return;
            }
            default: {
                int requestCode = ScanMenuActivity.REQUEST_CODE;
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
