/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members
 * this app calls. No ad ever fills; every load reports a "no fill" failure on the main looper.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
