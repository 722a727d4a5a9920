/*
 * The launcher screen. Its four buttons hand off to click listeners for the wallpaper chooser,
 * sharing and the two store pages. An interstitial ad starts loading in onCreate, and
 * showInterstitial shows it only once it has loaded. Pressing back shows the rating dialog, whose
 * three buttons decide whether it appears again. The prefsFileName constant names the preferences
 * file that every screen and the wallpaper engine share.
 */
package zallavel.livewallpaper.myname2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher screen: set the live wallpaper, share the app, the two other apps' store pages, a
 * rating dialog on leaving, and an interstitial ad.
 */
public class SplashActivity extends Activity {

    /**
     * The one preferences file that the settings, the name and heart screens and the engine share.
     */
    static final String prefsFileName = "myname2prefs";
    /**
     * Created and loading from onCreate; showInterstitial asks it whether it has loaded.
     */
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        findViewById(R.id.set_wallpaper).setOnClickListener(new WallpaperChooserClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.christmas_app).setOnClickListener(new ChristmasAppClickListener(this));
        findViewById(R.id.newyear_app).setOnClickListener(new NewYearAppClickListener(this));

        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new SplashAdListener(this));
        // Loading is asynchronous; SplashAdListener is told about the ad's progress.
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, which counts as no
        // network.
        return info != null && info.isConnected();
    }

    void showInterstitial() {
        // If the ad has not loaded yet, nothing is shown and nothing waits for it.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Asks for a rating before leaving, unless the user chose never to be asked again.
     */
    @Override
    public void onBackPressed() {
        // The default "" means the dialog is shown until the value "Never" is stored, after which
        // back closes the screen at once.
        if (getSharedPreferences(prefsFileName, MODE_PRIVATE).getString("rating", "").equals("Never")) {
            finish();
            return;
        }
        // super.onBackPressed is not called here, so leaving depends on the dialog's buttons.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rating);
        dialog.findViewById(R.id.rate).setOnClickListener(new RateAppClickListener(this, dialog));
        dialog.findViewById(R.id.never).setOnClickListener(new RatingLaterClickListener(this, dialog));
        dialog.findViewById(R.id.later).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }
}
