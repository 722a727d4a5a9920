/*
 * Shows SplashActivity's interstitial as soon as the ad finishes loading; a failed load is
 * ignored, so no ad appears.
 */
package zallavel.livewallpaper.myname2;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
