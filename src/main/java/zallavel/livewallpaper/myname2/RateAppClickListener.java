/*
 * Sends the user to this wallpaper's own store page, then closes the rating dialog and finishes
 * SplashActivity.
 */
package zallavel.livewallpaper.myname2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final SplashActivity activity;
    private final Dialog dialog;

    RateAppClickListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The store opens on top of SplashActivity, which finishes right after, so it is gone
            // from the back stack.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=zallavel.livewallpaper.myname2")));
        } catch (ActivityNotFoundException e) {
            // No store app to open the link; the dialog still closes.
        }
        // These run after the try, so the activity finishes even when no store app opened.
        dialog.dismiss();
        activity.finish();
    }
}
