/*
 * Closes the dialog it was built with, then finishes the SplashActivity that owns it, so one click
 * ends both.
 */
package zallavel.livewallpaper.myname2;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SplashActivity activity;
    private final Dialog dialog;

    DismissClickListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
