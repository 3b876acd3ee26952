/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members
 * this app calls. No ad ever fills; every load reports a "no fill" failure on the main looper.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
