/*
 * Opens the MakeHeartBitmap activity when its preference in ZallaVelSettings is clicked.
 */
package zallavel.livewallpaper.myname2;

import android.content.Intent;
import android.preference.Preference;

class HeartBitmapClickListener implements Preference.OnPreferenceClickListener {
    final ZallaVelSettings settings;

    HeartBitmapClickListener(ZallaVelSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(settings,MakeHeartBitmap.class);
        settings.startActivity(intent);
        // Returning false reports the click as not consumed, so the Preference still runs its
        // default click handling.
        return false;
    }
}
