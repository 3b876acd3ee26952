/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members
 * this app calls. No ad ever fills; every load reports a "no fill" failure on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the failure arrives, so one set after loadAd still hears it. */
    public void loadAd(AdRequest adRequest) {
        LoadAdError.postNoFill(new LoadAdError.Failure() {
            @Override
            public void onFailed(LoadAdError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }
}
