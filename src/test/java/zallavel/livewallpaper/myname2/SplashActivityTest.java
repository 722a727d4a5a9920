/*
 * Robolectric tests for the splash screen. Each button's started intent is read from the shadow
 * and its action or market link is checked. With no active network, the store buttons start
 * nothing and show a toast. Pressing back shows a rating dialog: rate opens the app's market page,
 * later just closes, and never stores "Never" under "rating" so later exits skip the dialog. A
 * subclass checks that a loaded ad reaches showInterstitial.
 */
package zallavel.livewallpaper.myname2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Returns the next intent the shadow recorded, or null when the click started nothing;
     * storeButtonsNeedTheNetwork relies on that null.
     */
    private Intent click(SplashActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsStartTheirScreens() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);

        // The chooser click must also toast the choose_mynamelwp string.
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click(activity, R.id.set_wallpaper).getAction());
        assertEquals(activity.getString(R.string.choose_mynamelwp), ShadowToast.getTextOfLatestToast());

        // The share button starts a chooser, so the ACTION_SEND intent itself is its EXTRA_INTENT,
        // and that intent's text must name the app's package.
        Intent send = click(activity, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("zallavel.livewallpaper.myname2"));

        assertEquals("market://details?id=zallavel.countdown.christmas",
                click(activity, R.id.christmas_app).getDataString());
        assertEquals("market://details?id=zallavel.countdown.newyear",
                click(activity, R.id.newyear_app).getDataString());
    }

    @Test
    public void storeButtonsNeedTheNetwork() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case the store buttons must detect.
        shadowOf(manager).setActiveNetworkInfo(null);

        assertNull(click(activity, R.id.christmas_app));
        assertEquals("Network not available.", ShadowToast.getTextOfLatestToast());
        assertNull(click(activity, R.id.newyear_app));
    }

    private Dialog back(SplashActivity activity) {
        activity.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingDialogOnLeaving() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // Choosing rate opens this app's market page and finishes the splash screen.
        back(activity).findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=zallavel.livewallpaper.myname2",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        activity = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = back(activity);
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = activity.getSharedPreferences(SplashActivity.prefsFileName, Context.MODE_PRIVATE);
        // Choosing later closes the dialog and leaves "rating" unset, so the dialog will appear
        // again on the next exit.
        assertFalse(prefs.contains("rating"));

        activity = Robolectric.setupActivity(SplashActivity.class);
        dialog = back(activity);
        dialog.findViewById(R.id.never).performClick();
        // The prefs object from the second activity sees this third activity's write, because both
        // use the same file.
        assertEquals("Never", prefs.getString("rating", null));
        assertTrue(activity.isFinishing());

        activity = Robolectric.setupActivity(SplashActivity.class);
        // With "Never" stored, back shows no new dialog: the latest dialog is still the one from
        // before, and the screen just finishes.
        assertSame(dialog, back(activity));
        assertTrue(activity.isFinishing());
    }

    /**
     * Records the ad listener's call.
     */
    static class AdRecordingActivity extends SplashActivity {
        boolean adShown;

        @Override
        void showInterstitial() {
            adShown = true;
            super.showInterstitial();
        }
    }

    @Test
    public void loadedAdReachesShowInterstitial() {
        // Setup alone must trigger the call, because the stub ad calls onAdLoaded inside loadAd
        // with no waiting.
        assertTrue(Robolectric.setupActivity(AdRecordingActivity.class).adShown);
    }
}
