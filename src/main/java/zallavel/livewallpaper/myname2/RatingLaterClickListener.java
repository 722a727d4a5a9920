/*
 * Stores "Never" under the "rating" key in the shared preferences file, closing the rating dialog
 * first and finishing SplashActivity last.
 */
package zallavel.livewallpaper.myname2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RatingLaterClickListener implements View.OnClickListener {
    final SplashActivity activity;
    private final Dialog dialog;

    RatingLaterClickListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SharedPreferences prefs = activity.getSharedPreferences(SplashActivity.prefsFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("rating", "Never");
        // commit writes synchronously, so the value is saved before finish runs.
        editor.commit();
        activity.finish();
    }
}
