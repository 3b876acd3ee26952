/*
 * Static values shared across the ads package: server base addresses used by the splash requests,
 * a privacy-policy address, empty publisher ids, and mutable counters and ad references that other
 * code can change at run time.
 */
package galdetec.livemobile.tracker.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AppStreet_Const {


    public static int btn_click = 0;
    public static InterstitialAd mInterstitialAd;


    public static boolean isintertial_loaded = false;

    public static int FBAdshowsec = 40;


    public static int start_admob;
    public static int start_fb;
    /**
     * A base address; callers append a script name such as "updatedownloadcount.php".
     */
    public static String HOST_URL1 = "http://ad-service.example/prank_adservice/";
    public static String HOST_URL = "https://ads-api.example/api.php";
    public static String FB_BANNER_PUB_ID = "";

    public static String FB_INTRESTITIAL_AD_PUB_ID1 = "";

    public static String FB_INTRESTITIAL_AD_PUB_ID2 = "";


    public static String PRIVACY_POLICY = "http://privacy-policy.example/privacy-policy.html";

    public static String FB_NATIVE_PUB_ID1 = "";

    public static String FB_NATIVE_PUB_ID2 = "";

}
