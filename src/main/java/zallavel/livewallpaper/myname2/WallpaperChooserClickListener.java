/*
 * Opens the system live wallpaper chooser and shows a long toast with the choose_mynamelwp string.
 */
package zallavel.livewallpaper.myname2;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WallpaperChooserClickListener implements View.OnClickListener {
    final SplashActivity activity;

    WallpaperChooserClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        activity.startActivity(intent);
        // Built from the application context, so the toast does not depend on the splash
        // activity's window while the chooser is in front.
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.choose_mynamelwp), Toast.LENGTH_LONG).show();

    }
}
