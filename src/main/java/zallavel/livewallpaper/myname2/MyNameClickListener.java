/*
 * Opens the MyName activity when its preference in ZallaVelSettings is clicked.
 */
package zallavel.livewallpaper.myname2;

import android.content.Intent;
import android.preference.Preference;

class MyNameClickListener implements Preference.OnPreferenceClickListener {
    final ZallaVelSettings settings;

    MyNameClickListener(ZallaVelSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(settings, MyName.class);
        settings.startActivity(intent);
        // False leaves the click unconsumed, so the Preference's own default handling runs after
        // the activity starts.
        return false;
    }
}
