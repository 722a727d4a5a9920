/*
 * Opens the store page of the package named in the URI, but only after SplashActivity confirms a
 * network; otherwise a short toast reports that no network is available.
 */
package zallavel.livewallpaper.myname2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class NewYearAppClickListener implements View.OnClickListener {
    final SplashActivity activity;

    NewYearAppClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable())
            try {
                // An ACTION_VIEW intent with a market: URI is resolved by an installed store app;
                // if none exists, ActivityNotFoundException is caught and the click has no visible
                // effect.
                activity.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        android.net.Uri
                                .parse("market://details?id=zallavel.countdown.newyear")));
            } catch (ActivityNotFoundException e) {
                // No store app to open the link.
            }
        else
            Toast.makeText(activity.getApplicationContext(),
                    "Network not available.", Toast.LENGTH_SHORT).show();
    }
}
