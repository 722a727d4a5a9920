/*
 * Stand-in for the ads service's listener (the ads service is not served here): the callbacks
 * that the app overrides. a() is the "ad loaded" callback.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
