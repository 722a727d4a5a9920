/*
 * The wallpaper's settings screen, built from the settings XML. It stores its values in the shared
 * preferences file that the engine listens to, and its name and heart entries open those two
 * editing screens through click listeners.
 */
package zallavel.livewallpaper.myname2;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen, stored in the preferences file that the engine listens to.
 */
public class ZallaVelSettings extends PreferenceActivity {

    /**
     * The effects' speed, a whole number.
     */
    static String effectSpeed = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource, so the preferences bind to the shared file
        // and not the default one.
        getPreferenceManager().setSharedPreferencesName(SplashActivity.prefsFileName);
        addPreferencesFromResource(R.xml.settings);
        findPreference("myname").setOnPreferenceClickListener(new MyNameClickListener(this));
        findPreference("heart").setOnPreferenceClickListener(new HeartBitmapClickListener(this));
    }
}
