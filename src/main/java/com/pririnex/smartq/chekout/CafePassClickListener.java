/*
 * Click handler for the cafe pass screen. Action 0 sets result code 100 and closes the activity.
 * Any other action value behaves like the back button.
 */
package com.pririnex.smartq.chekout;

import android.view.View;

public final class CafePassClickListener implements View.OnClickListener {
  public final int action;
  public final CafePassActivity activity;

 public CafePassClickListener(CafePassActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        activity.setResult(100);
        activity.finish();
        break;
      default:
        activity.onBackPressed();
        break;
    }
  }
}
