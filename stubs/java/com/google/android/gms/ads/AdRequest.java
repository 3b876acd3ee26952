/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members
 * this app calls. No ad ever fills; every load reports a "no fill" failure on the main looper.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
