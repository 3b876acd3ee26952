/*
 * Stores the app's ad settings and shows ads based on them. Each setting is a string or int in its
 * own private SharedPreferences file under the key "color", written and read through static
 * set/get pairs; a getter returns a fixed default when the value is missing or the read throws.
 * The ad loaders read ad unit IDs from these settings and step down a fallback chain, where each
 * step starts from the previous step's failure callback: a native unit, then the Adex native unit,
 * then a banner unit, then the Adex banner unit. Loaded native ads are cached in static fields
 * that every caller shares. Later calls rebind the cached ad instead of requesting a new one,
 * until a click or a failed load clears the cache.
 */
package galdetec.livemobile.tracker.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import galdetec.livemobile.tracker.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Every member is static, so the class is used without instances. Its two native-ad cache fields
 * are shared by every activity that calls the loaders in this process.
 */
public class Constant {

    /**
     * These strings are passed to getSharedPreferences as file names, not as keys. Changing one of
     * their values points its getter at a new, empty file, so the getter falls back to its default
     * until the setter runs again.
     */
    private static String AD_STATUS = "STATUS";
    /**
     * AD_SECOND and Button_click_no hold ints, written with putInt. Reading either one with
     * getString would throw ClassCastException, which the getters' catch blocks swallow; the
     * caller would then get the default.
     */
    private static String AD_SECOND = "AD_SECOND";
    private static String Button_click_no = "Button_click_no";
    private static String Click_Count = "Click_Count";
    private static String SMALL_NATIVE = "SMALL_NATIVE";
    private static String BIG_NATIVE = "big_native";

    /**
     * INTER backs setinter_start and getinter_start, while INTER_start backs setinter_START and
     * getinter_START. The method names differ only in case but use two separate files, so a value
     * written through one pair is not visible through the other.
     */
    private static String INTER = "inter";
    private static String INTER_splesh = "INTER_splesh";
    private static String INTER_back = "INTER_back";
    private static String INTER_60SEC = "INTER_60SEC";
    private static String INTER_4click = "INTER_4click";
    private static String INTER_other = "INTER_other";
    private static String INTER_start = "INTER_start";

    /**
     * The getters for these three files default to the string "false" rather than "", so a caller
     * can't tell an unset value from one stored as "false".
     */
    private static String appid = "APPID";
    private static String applive = "APPLIVE";
    private static String privacylink = "PRIVACYY";
    /**
     * Each field is named for the setting it backs. The file names are what devices already store,
     * so the visibility setting stays in the file "Appopen_SPLESHID". A setter and its getter must
     * keep naming the same field.
     */
    private static String Appopen_SPLESHID = "Appopen_statr";
    private static String Appopen_Visibility = "Appopen_SPLESHID";

    /**
     * These back the Adex app-open pair and the Adex banner unit. getAdex_Appopen_SPLESHID and
     * getAdex_Appopen default to "false", and getAdexBannner defaults to "".
     */
    private static String AppopenAdex_SPLESHID = "AdexAppopen_statr";
    private static String AppopenAdex = "AdexAppopen";
    private static String ADEXBanner = "AdexBanner";

    //Adex
    private static String ADEX_Big_native = "ADEX_Big_native";
    /**
     * This holds the unit ID that load_AdexMedium_NativeAds passes to AdLoader.Builder. That
     * method is the second step of the small-native fallback chain.
     */
    private static String ADEX_Small_native = "ADEX_Small_native";

    /**
     * These are file names for three Adex interstitial unit settings. Each has a set/get pair
     * further down that defaults to "".
     */
    private static String ADEXINTER_start = "AdexINTER_start";
    private static String ADEXINTER_other = "ADEXINTER_other";
    private static String ADEXINTER_splesh = "ADEX_INTER_splesh";
    //--------------

    private static String Banner = "Banner";
    /**
     * Appopen and AppopenSplesh back getappopen and getappopenSplesh, which default to "" because
     * the values are read as ad unit IDs. The other app-open flags default to "false".
     */
    private static String AppOPEN = "Appopen";
    private static String Banner_rect = "Banner_rect";
    private static String is_rectbanner = "is_rectbanner";
    private static String AppOPENSPLESH = "AppopenSplesh";
    private static String GUIDSCREEEN = "guidscreen";


    /**
     * GoogleNativeBig caches the big native ad. While it is non-null, loadNativeAds and
     * loadBig_AdexNativeAds rebind it without a network request, and refreshloadBig_NativeAds does
     * nothing. It is set in the load callbacks and cleared to null on a click or a failed load.
     */
    public static NativeAd GoogleNativeBig = null;
    /**
     * ad_call_to_action holds the call-to-action button from the layout inflated most recently by
     * any load callback. Each successful load overwrites it, so it refers to one layout at a time.
     */
    private static Button ad_call_to_action;
    /**
     * GoogleNativeSmall is the small-layout counterpart of GoogleNativeBig. It is filled by
     * loadNativeAds_small, refreshload_Medium_NativeAds and load_AdexMedium_NativeAds, and cleared
     * by their click and failure handlers.
     */
    public static NativeAd GoogleNativeSmall = null;

    /**
     * Starts clz from cx. FLAG_ACTIVITY_CLEAR_TOP makes the system close any activities above an
     * existing instance of clz in the task, instead of stacking a second copy on top of them.
     */
    public static void CallIntent(Context cx, Class<?> clz) {
        Intent call_intent = new Intent(cx, clz);
        call_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cx.startActivity(call_intent);
    }

    //========Internet Check===========
    public static boolean isOnline(Context ctx) {
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that into false. isConnectedOrConnecting also returns true for a network that is
        // still connecting, so the result means "has a network or is getting one".
        ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    // Each setting lives in its own preferences file under the key "color".
    public static void setappopen(Context c, String value) {
        // The setters follow the same pattern. They open the named file, put the value under
        // "color", and call apply().
        SharedPreferences.Editor preferences = c.getSharedPreferences(AppOPEN, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A getter called right after it in the same process already sees the new value.
        preferences.apply();
    }

    /**
     * Returns "" when the app-open unit ID was never stored. The try/catch also returns "" if the
     * read throws, for example when "color" holds a non-string value.
     */
    public static String getappopen(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(AppOPEN, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    public static void setappopenSplesh(Context c, String value) {
        // This writes to the AppopenSplesh file, which is separate from Appopen_SPLESHID and
        // AdexAppopen_statr, even though the names are similar.
        SharedPreferences.Editor preferences = c.getSharedPreferences(AppOPENSPLESH, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getappopenSplesh(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(AppOPENSPLESH, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    //============= App Open Splesh ID ==========
    public static void setAppopen_SPLESHID(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(Appopen_SPLESHID, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    //============= App Open Splesh ID ==========
    public static String getAppopen_SPLESHID(Context c) {
        // Returns the string "false" when nothing is stored. The app-open unit getters above
        // return "" instead, so check which default a getter uses before testing the result.
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(Appopen_SPLESHID, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    //============= App Open Visibility ==========
    public static void setAppopen_Visibility(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(Appopen_Visibility, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    //============= App Open Visibility ==========
    public static String getAppopen_Visibility(Context c) {
        // The getter reads the file named by Appopen_Visibility and defaults to "false", the same
        // as its sibling getAppopen_Visibility setter's file.
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(Appopen_Visibility, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * The status is stored as a free-form string. getAD_STATUS returns exactly what was written,
     * or "false" if nothing was.
     */
    public static void setAD_STATUS(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(AD_STATUS, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getAD_STATUS(Context c) {
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(AD_STATUS, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * The value is stored as an int. getAD_SECOND must read it with getInt under the same key, or
     * the read throws and the getter falls back to 0.
     */
    public static void setAD_SECOND(Context c, int value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE).edit();
        preferences.putInt("color", value);
        preferences.apply();
    }

    /**
     * Returns 0 when the file has no "color" entry, and also returns 0 when the read throws.
     */
    public static int getAD_SECOND(Context c) {
        int value = 0;
        try {
            SharedPreferences preferences = c.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE);
            value = preferences.getInt("color", 0);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Click_Count is kept as a string with default "false". The related Button_click_no is an int
     * with default 0, so the two can't be swapped between callers.
     */
    public static void setClick_Count(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(Click_Count, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getClick_Count(Context c) {
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(Click_Count, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Stored as a string flag, so "true" and "false" are plain text. The getter defaults to
     * "false".
     */
    public static void setis_rectbanner(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(is_rectbanner, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getis_rectbanner(Context c) {
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(is_rectbanner, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Stored with putInt. getButton_click_no returns 0 until the first write.
     */
    public static void setButton_click_no(Context c, int value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE).edit();
        preferences.putInt("color", value);
        preferences.apply();
    }

    public static int getButton_click_no(Context c) {
        int value = 0;
        try {
            SharedPreferences preferences = c.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE);
            value = preferences.getInt("color", 0);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * The stored value is the ad unit ID that loadNativeAds and refreshloadBig_NativeAds give to
     * AdLoader.Builder for the big native layout.
     */
    public static void setbig_native(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(BIG_NATIVE, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    /**
     * Returns "" if setbig_native was never called. That empty string is then passed on as the
     * unit ID by the big native loaders.
     */
    public static String getbignative(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(BIG_NATIVE, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * The stored value is the ad unit ID that loadNativeAds_small and refreshload_Medium_NativeAds
     * use for the small native layout.
     */
    public static void setsmall_native(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(SMALL_NATIVE, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getsmallnative(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(SMALL_NATIVE, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Despite its name, this writes to the file named by INTER ("inter"), not to INTER_start.
     * setinter_START is the setter for INTER_start.
     */
    public static void setinter_start(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(INTER, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getinter_start(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(INTER, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Reads the file named by privacylink and returns "false" when nothing is stored, the same
     * default the flag getters use.
     */
    public static String getprivacy(Context c) {
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(privacylink, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    public static void setprivacy(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(privacylink, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    /**
     * Writes to INTER_splesh. ADEXINTER_splesh is a separate file with its own pair,
     * setAdex_inter_splesh and getAdex_inter_splesh.
     */
    public static void setinter_splesh(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(INTER_splesh, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getinter_splesh(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(INTER_splesh, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    public static void setinter_Back(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(INTER_back, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getinter_Back(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(INTER_back, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Although the file name mentions a time, the value is stored as a string under "color", just
     * like the other unit ID settings.
     */
    public static void setinter_SECCOND(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(INTER_60SEC, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getinter_SECCOND(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(INTER_60SEC, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    public static void setinter_Click(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(INTER_4click, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getinter_Click(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(INTER_4click, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * The stored value is the interstitial unit ID that loadInter reads through getinter_OTHER.
     */
    public static void setinter_OTHER(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(INTER_other, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getinter_OTHER(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(INTER_other, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * The stored value is the banner unit ID that BigBanner, MediumBanner and SmallBanner read
     * through getBannner. Each of them sets it on a new AdView.
     */
    public static void setBannner(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(Banner, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getBannner(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(Banner, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Stored as a string flag. getis_applive returns "false" when it is unset or when the read
     * throws.
     */
    public static void setis_applive(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(applive, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getis_applive(Context c) {
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(applive, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Writes to the file named by appid. The getter's default is "false", not "".
     */
    public static void setapp(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(appid, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getapp(Context c) {
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(appid, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    public static void setAdex_inter_splesh(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(ADEXINTER_splesh, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getAdex_inter_splesh(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(ADEXINTER_splesh, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Backs the INTER_start file. It is distinct from setinter_start, which writes to INTER.
     */
    public static void setinter_START(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(INTER_start, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getinter_START(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(INTER_start, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Writes the unit ID for the Adex start interstitial to ADEXINTER_start, separate from the
     * file used by setinter_START.
     */
    public static void setAdex_inter_START(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(ADEXINTER_start, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getAdex_inter_START(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(ADEXINTER_start, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    public static void setAdex_inter_Other(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(ADEXINTER_other, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getAdex_inter_Other(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(ADEXINTER_other, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * The stored value is the unit ID that loadBig_AdexNativeAds uses, the second step after
     * loadNativeAds fails.
     */
    public static void setAdex_Big_Native(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(ADEX_Big_native, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getAdex_Big_Native(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(ADEX_Big_native, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * The stored value is the unit ID that load_AdexMedium_NativeAds uses, the second step after a
     * small-native load fails.
     */
    public static void setAdex_Small_Native(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(ADEX_Small_native, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getAdex_Small_Native(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(ADEX_Small_native, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * The stored value is the banner unit ID that BigAdexBanner, MediumAdexBanner and
     * SmallAdexBanner read. These are the last steps of their fallback chains.
     */
    public static void setAdexBannner(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(ADEXBanner, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    public static String getAdexBannner(Context c) {
        String value = "";
        try {
            SharedPreferences preferences = c.getSharedPreferences(ADEXBanner, Context.MODE_PRIVATE);
            value = preferences.getString("color", "");
        } catch (Exception e) {

        }
        return value;
    }

    //============= App Open Splesh ID ==========
    public static void setAdex_Appopen_SPLESHID(Context c, String value) {
        // Writes to the file named by AppopenAdex_SPLESHID. Its getter defaults to "false".
        SharedPreferences.Editor preferences = c.getSharedPreferences(AppopenAdex_SPLESHID, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    //============= App Open Splesh ID ==========
    public static String getAdex_Appopen_SPLESHID(Context c) {
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(AppopenAdex_SPLESHID, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    public static void setAdex_Appopen(Context c, String value) {
        SharedPreferences.Editor preferences = c.getSharedPreferences(AppopenAdex, Context.MODE_PRIVATE).edit();
        preferences.putString("color", value);
        preferences.apply();
    }

    /**
     * Reads the file named by AppopenAdex and defaults to "false" when unset.
     */
    public static String getAdex_Appopen(Context c) {
        String value = "false";
        try {
            SharedPreferences preferences = c.getSharedPreferences(AppopenAdex, Context.MODE_PRIVATE);
            value = preferences.getString("color", "false");
        } catch (Exception e) {

        }
        return value;
    }

    // =========== BIG ===========
    public static void loadNativeAds(final Activity mActivity, final FrameLayout relative_BigNative, LinearLayout banner_id) {

        // The container is emptied first, so it shows nothing while a request is pending. The
        // method then requests a new ad from the getbignative unit, or rebinds the cached
        // GoogleNativeBig right away.
        relative_BigNative.removeAllViews();
        if (GoogleNativeBig == null) {
            // A new AdLoader is built on each uncached call with the unit ID stored by
            // setbig_native, so a changed setting applies to the next request.
            final AdLoader adLoader = new AdLoader.Builder(mActivity, Constant.getbignative(mActivity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            Log.e("Meenal.....", "Loading: ");

                            // The layout is inflated with a null parent, so the layout_*
                            // attributes on its root are not applied when it is later added to the
                            // FrameLayout.
                            LayoutInflater inflater = mActivity.getLayoutInflater();
                            View adLayout = inflater.inflate(R.layout.google_native, null);

                            // The ad is cached before binding. That way the click handler below,
                            // and any later loader call, finds it in GoogleNativeBig.
                            GoogleNativeBig = nativeAd;

                            // adView is the R.id.ad_view inside the inflated layout.
                            // populateUnifiedNativeAdView searches within it for every asset view.
                            NativeAdView adView = adLayout.findViewById(R.id.ad_view);

                            ad_call_to_action = adLayout.findViewById(R.id.ad_call_to_action);
                            // A tap on the button drops the cache and starts a new request, so the
                            // next render uses a fresh ad. It is set before the ad is bound, so the
                            // click handling that binding registers on the button stays in place.
                            ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoogleNativeBig = null;
                                    loadNativeAds(mActivity, relative_BigNative, banner_id);
                                    if (GoogleNativeBig != null) {
                                        populateUnifiedNativeAdView(GoogleNativeBig, adView);
                                    }
                                    Log.e("Meenal.....", "onAdClicked: ");
                                }
                            });

                            populateUnifiedNativeAdView(GoogleNativeBig, adView);
                            // Clearing right before adding leaves only this layout in the
                            // container, even if another callback filled it while this request was
                            // pending.
                            relative_BigNative.removeAllViews();
                            relative_BigNative.addView(adLayout);

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // On failure the cache is cleared and the chain moves to the Adex
                            // native unit, with the same container and banner layout passed along.
                            super.onAdFailedToLoad(loadAdError);
                            GoogleNativeBig = null;
                            loadBig_AdexNativeAds(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "onAdFailedToLoad: " + loadAdError);
                        }

                        @Override
                        public void onAdClicked() {
                            // A click on the ad clears the cache and calls loadNativeAds again.
                            // Because the cache is now null, that call empties the container and
                            // requests a fresh ad.
                            super.onAdClicked();
                            GoogleNativeBig = null;
                            Constant.loadNativeAds(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "onAdClicked: ");
                        }
                    })
                    .build();

            // A plain request with no extra targeting or extras. Each uncached call sends exactly
            // one load.
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);

        } else {
            // With a cached ad, a new copy of the layout is inflated and the same NativeAd is
            // bound to it. The same ad object can therefore end up bound to several views over
            // time.
            Log.e("Meenal.....", "Already Show...");
            LayoutInflater inflater = mActivity.getLayoutInflater();
            View adLayout = inflater.inflate(R.layout.google_native, null);

            NativeAdView adView = adLayout.findViewById(R.id.ad_view);

            populateUnifiedNativeAdView(GoogleNativeBig, adView);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adLayout);
        }

    }

    // =========== BIG ADEX===========
    public static void loadBig_AdexNativeAds(final Activity mActivity, final FrameLayout relative_BigNative, LinearLayout banner_id) {

        // Same flow as loadNativeAds, but it uses the unit stored by setAdex_Big_Native. It shares
        // GoogleNativeBig, so an ad loaded here is also reused by later loadNativeAds calls.
        relative_BigNative.removeAllViews();
        if (GoogleNativeBig == null) {
            // The unit ID comes from getAdex_Big_Native. If that was never set, the loader is
            // given "".
            final AdLoader adLoader = new AdLoader.Builder(mActivity, Constant.getAdex_Big_Native(mActivity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            Log.e("Meenal.....", "Adex Loading: ");

                            LayoutInflater inflater = mActivity.getLayoutInflater();
                            View adLayout = inflater.inflate(R.layout.google_native, null);
                            GoogleNativeBig = nativeAd;

                            NativeAdView adView = adLayout.findViewById(R.id.ad_view);

                            ad_call_to_action = adLayout.findViewById(R.id.ad_call_to_action);
                            ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoogleNativeBig = null;
                                    // The button's handler re-enters this Adex loader rather than
                                    // loadNativeAds, so a replacement comes from the Adex unit
                                    // first.
                                    loadBig_AdexNativeAds(mActivity, relative_BigNative, banner_id);
                                    if (GoogleNativeBig != null) {
                                        populateUnifiedNativeAdView(GoogleNativeBig, adView);
                                    }
                                    Log.e("Meenal.....", "Adex onAdClicked: ");
                                }
                            });

                            populateUnifiedNativeAdView(GoogleNativeBig, adView);
                            relative_BigNative.removeAllViews();
                            relative_BigNative.addView(adLayout);

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // This is the last native step. The FrameLayout was already emptied
                            // above, so after this failure the fallback content goes into
                            // banner_id instead.
                            GoogleNativeBig = null;
                            // BigBanner appends a medium-rectangle banner to banner_id. If that
                            // banner fails as well, BigBanner moves on to BigAdexBanner.
                            BigBanner(mActivity, banner_id);
                            Log.e("Meenal.....", "Adex onAdFailedToLoad: " + loadAdError);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            GoogleNativeBig = null;
                            // A click on the Adex ad reloads through this same method. Because the
                            // cache was just cleared, that call takes the request branch.
                            Constant.loadBig_AdexNativeAds(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "Adex onAdClicked: ");
                        }
                    })
                    .build();

            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);

        } else {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            // In this branch the inflated root is cast straight to NativeAdView, so the
            // google_native layout's root must be a NativeAdView for the cast to succeed.
            NativeAdView adLayout = (NativeAdView) inflater.inflate(R.layout.google_native, null);

            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
            populateUnifiedNativeAdView(GoogleNativeBig, adView);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adLayout);
        }

    }

    /**
     * Unlike loadNativeAds, this does nothing while GoogleNativeBig is set and does not clear the
     * container up front. The current ad therefore stays on screen until a replacement arrives.
     */
    public static void refreshloadBig_NativeAds(final Activity mActivity, final FrameLayout relative_BigNative, LinearLayout banner_id) {
        if (GoogleNativeBig == null) {
            final AdLoader adLoader = new AdLoader.Builder(mActivity, Constant.getbignative(mActivity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            // The container is emptied only once the new ad is in hand, which is
                            // what keeps the old view visible during the request.
                            relative_BigNative.removeAllViews();
                            Log.e("Meenal.....", "refresh Loading: ");

                            LayoutInflater inflater = mActivity.getLayoutInflater();
                            View adLayout = inflater.inflate(R.layout.google_native, null);

                            GoogleNativeBig = nativeAd;

                            NativeAdView adView = adLayout.findViewById(R.id.ad_view);

                            ad_call_to_action = adLayout.findViewById(R.id.ad_call_to_action);
                            ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoogleNativeBig = null;
                                    // The button handler switches to loadNativeAds, not this
                                    // refresh method. That call clears the container at once
                                    // instead of waiting for the new ad.
                                    loadNativeAds(mActivity, relative_BigNative, banner_id);
                                    if (GoogleNativeBig != null) {
                                        populateUnifiedNativeAdView(GoogleNativeBig, adView);
                                    }
                                    Log.e("Meenal.....", "refresh onAdClicked: ");
                                }
                            });

                            populateUnifiedNativeAdView(GoogleNativeBig, adView);
                            relative_BigNative.removeAllViews();
                            relative_BigNative.addView(adLayout);

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            GoogleNativeBig = null;
                            // A failed refresh falls to loadBig_AdexNativeAds, which empties the
                            // container straight away, the same way a failure of loadNativeAds
                            // does.
                            loadBig_AdexNativeAds(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "refresh onAdFailedToLoad: " + loadAdError);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            GoogleNativeBig = null;
                            Constant.loadNativeAds(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "refresh onAdClicked: ");
                        }
                    })
                    .build();

            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);

        }

    }

    /**
     * Creates a new medium-rectangle (300x250) AdView for the getBannner unit and appends it to
     * banner_id. It removes no existing children, so repeated calls stack views.
     */
    public static void BigBanner(Activity activity, LinearLayout banner_id) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getBannner(activity));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The view is added before the result is known, so it occupies space in banner_id while
        // the ad loads.
        banner_id.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("ORANGE", "onAdFailedToLoad: " + loadAdError.getCode());
                // On failure BigAdexBanner appends a second AdView. The failed one stays in
                // banner_id in front of it.
                BigAdexBanner(activity, banner_id);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * The last step of the big fallback chain. It uses the same 300x250 size with the unit from
     * getAdexBannner, and on failure it only logs the error code.
     */
    public static void BigAdexBanner(Activity activity, LinearLayout banner_id) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getAdexBannner(activity));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        banner_id.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "adex onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("ORANGE", "adex onAdFailedToLoad: " + loadAdError.getCode());
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * Binds the ad's assets into the views inside adView. The layout must contain the ids looked
     * up here, with types that match the TextView, Button and ImageView casts below, or a cast or
     * null dereference throws.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // If the layout has no ad_media view, findViewById returns null and this check skips the
        // media setup.
        if (adView.getMediaView() != null) {
            // CENTER_CROP scales the image to fill the media view, cropping whichever edges
            // overflow.
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        // The call-to-action button registered here is the same R.id.ad_call_to_action that the
        // load callbacks gave an OnClickListener.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        // The headline and media content are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, so the icon collapses and neighbouring views move into its
            // space. A missing price or store below uses INVISIBLE, which keeps the space empty.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            // INVISIBLE keeps the price slot's size, so the layout doesn't shift between ads that
            // have a price and ads that don't.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            // The store view follows the same rule as the price: it is hidden but keeps its space
            // when the ad gives no store.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // This method tells the Google Mobile Ads SDK that you have finish populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

    }


    //=================Small=================================
    // =========== NARMAL ===========
    public static void loadNativeAds_small(final Activity mActivity, final FrameLayout relative_BigNative, LinearLayout banner_id) {
        // This is the loadNativeAds flow for the google_ad_native layout. It caches in
        // GoogleNativeSmall and requests from the unit stored by setsmall_native.
        relative_BigNative.removeAllViews();
        if (GoogleNativeSmall == null) {
            final AdLoader adLoader = new AdLoader.Builder(mActivity, Constant.getsmallnative(mActivity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            Log.e("Meenal.....", "Loading: ");
                            // The ad is cached before the layout is inflated, so the click handler
                            // below clears the same ad that is shown.
                            GoogleNativeSmall = nativeAd;
                            LayoutInflater inflater = mActivity.getLayoutInflater();
                            View adLayout = inflater.inflate(R.layout.google_ad_native, null);
                            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                            ad_call_to_action = adLayout.findViewById(R.id.ad_call_to_action);
                            ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoogleNativeSmall = null;
                                    // A tap clears the cache and calls this method again. The
                                    // container empties at once and a new request starts.
                                    loadNativeAds_small(mActivity, relative_BigNative, banner_id);
                                    Log.e("Meenal.....", "onAdClicked: ");
                                }
                            });
                            // The small binder fills only the media, headline, body and
                            // call-to-action views, so this layout needs no icon, price or store
                            // view.
                            populateUnifiedNativeAdView_small(GoogleNativeSmall, adView, mActivity);
                            relative_BigNative.removeAllViews();
                            relative_BigNative.addView(adLayout);

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            GoogleNativeSmall = null;
                            // Failure hands off to the Adex small unit, with the same container
                            // and banner layout.
                            load_AdexMedium_NativeAds(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "onAdFailedToLoad: " + loadAdError);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            GoogleNativeSmall = null;
                            loadNativeAds_small(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "onAdClicked: ");
                        }
                    })
                    .build();

            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);

        } else {
            // With a cached small ad, a new copy of google_ad_native is inflated and bound without
            // any network request.
            Log.e("Meenal.....", "Already Show...");
            LayoutInflater inflater = mActivity.getLayoutInflater();
            View adLayout = inflater.inflate(R.layout.google_ad_native, null);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
            populateUnifiedNativeAdView_small(GoogleNativeSmall, adView, mActivity);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adLayout);
        }

    }

    /**
     * Refresh variant of the small loader. It does nothing while GoogleNativeSmall is set, and it
     * clears the container only when a new ad arrives.
     */
    public static void refreshload_Medium_NativeAds(final Activity mActivity, final FrameLayout relative_BigNative, LinearLayout banner_id) {
        if (GoogleNativeSmall == null) {
            final AdLoader adLoader = new AdLoader.Builder(mActivity, Constant.getsmallnative(mActivity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            Log.e("Meenal.....", "Loading: ");
                            // The container is emptied only here, after the new ad has loaded, so
                            // the old ad stays visible until then.
                            relative_BigNative.removeAllViews();
                            GoogleNativeSmall = nativeAd;
                            LayoutInflater inflater = mActivity.getLayoutInflater();
                            View adLayout = inflater.inflate(R.layout.google_ad_native, null);
                            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                            ad_call_to_action = adLayout.findViewById(R.id.ad_call_to_action);
                            ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoogleNativeSmall = null;
                                    // Unlike the big refresh, this button handler re-enters the
                                    // refresh method itself. The clicked ad therefore stays on
                                    // screen until its replacement loads.
                                    refreshload_Medium_NativeAds(mActivity, relative_BigNative, banner_id);
                                    Log.e("Meenal.....", "onAdClicked: ");
                                }
                            });
                            populateUnifiedNativeAdView_small(GoogleNativeSmall, adView, mActivity);
                            relative_BigNative.removeAllViews();
                            relative_BigNative.addView(adLayout);

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            GoogleNativeSmall = null;
                            // A failed refresh goes to load_AdexMedium_NativeAds, which empties
                            // the container straight away.
                            load_AdexMedium_NativeAds(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "onAdFailedToLoad: " + loadAdError);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            GoogleNativeSmall = null;
                            refreshload_Medium_NativeAds(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "onAdClicked: ");
                        }
                    })
                    .build();

            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);

        }

    }

    // =========== ADEX ===========
    public static void load_AdexMedium_NativeAds(final Activity mActivity, final FrameLayout relative_BigNative, LinearLayout banner_id) {

        // Adex step of the small chain. It shares GoogleNativeSmall with the primary small loaders
        // and requests from the getAdex_Small_Native unit.
        relative_BigNative.removeAllViews();
        if (GoogleNativeSmall == null) {
            final AdLoader adLoader = new AdLoader.Builder(mActivity, Constant.getAdex_Small_Native(mActivity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            Log.e("Meenal.....", "adex Loading: ");
                            GoogleNativeSmall = nativeAd;
                            LayoutInflater inflater = mActivity.getLayoutInflater();
                            View adLayout = inflater.inflate(R.layout.google_ad_native, null);
                            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                            ad_call_to_action = adLayout.findViewById(R.id.ad_call_to_action);
                            ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoogleNativeSmall = null;
                                    load_AdexMedium_NativeAds(mActivity, relative_BigNative, banner_id);
                                    Log.e("Meenal.....", "adex onAdClicked: ");
                                }
                            });
                            populateUnifiedNativeAdView_small(GoogleNativeSmall, adView, mActivity);
                            relative_BigNative.removeAllViews();
                            relative_BigNative.addView(adLayout);

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            GoogleNativeSmall = null;
                            // After the Adex small native unit fails, MediumBanner appends a
                            // 320x100 banner to banner_id. The FrameLayout stays empty.
                            Constant.MediumBanner(mActivity, banner_id);
                            Log.e("Meenal.....", "adex onAdFailedToLoad: " + loadAdError);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            GoogleNativeSmall = null;
                            // A click on the ad reloads through this Adex method. Because the
                            // cache was cleared just before, that call takes the request branch.
                            load_AdexMedium_NativeAds(mActivity, relative_BigNative, banner_id);
                            Log.e("Meenal.....", "adex onAdClicked: ");
                        }
                    })
                    .build();

            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);

        } else {
            Log.e("Meenal.....", "adex Already Show...");
            LayoutInflater inflater = mActivity.getLayoutInflater();
            View adLayout = inflater.inflate(R.layout.google_ad_native, null);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
            populateUnifiedNativeAdView_small(GoogleNativeSmall, adView, mActivity);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adLayout);
        }


    }

    /**
     * Appends a LARGE_BANNER (320x100) AdView for the getBannner unit to banner_id. On failure it
     * moves to MediumAdexBanner.
     */
    public static void MediumBanner(Activity activity, LinearLayout banner_id) {

        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(getBannner(activity));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        banner_id.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("ORANGE", "onAdFailedToLoad: " + loadAdError.getCode());
                // The failed view stays in banner_id, and MediumAdexBanner appends another AdView
                // after it.
                MediumAdexBanner(activity, banner_id);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * Last step of the small chain. It uses a 320x100 view with the getAdexBannner unit, and its
     * failure handler only logs the error code.
     */
    public static void MediumAdexBanner(Activity activity, LinearLayout banner_id) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(getAdexBannner(activity));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        banner_id.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "adex onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("ORANGE", "adex onAdFailedToLoad: " + loadAdError.getCode());
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * Lighter binder used by the small loaders. It sets the media, headline, body and
     * call-to-action views, then registers the ad with setNativeAd.
     */
    public static void populateUnifiedNativeAdView_small(NativeAd nativeAd, NativeAdView adView, Activity activity) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        if (adView.getMediaView() != null) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            // Media content is set only when the layout provides an ad_media view; the
            // getMediaView check skips it otherwise.
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        // The small binder registers no icon, price or store views, so the small layout can leave
        // them out.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // The headline and media content are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // This method tells the Google Mobile Ads SDK that you have finish populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Loads an interstitial for the getinter_OTHER unit and stores it in
     * AppStreet_Const.mInterstitialAd. This method only loads the ad; it does not show it.
     */
    public static void loadInter(Context context) {
        Log.d("TIKU", "In Method");
        AdRequest request = new AdRequest.Builder().build();

        // The ad comes back through the callback after the method has returned, so mInterstitialAd
        // does not change during this call.
        InterstitialAd.load(context, Constant.getinter_OTHER(context), request, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Log.d("TIKU", "Ad Loaded");
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                AppStreet_Const.mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves mInterstitialAd unchanged and only logs the error code.
                super.onAdFailedToLoad(loadAdError);
                Log.d("TIKU", "AD Failed : " + loadAdError.getCode());
            }
        });
    }

    /**
     * Appends a BANNER (320x50) AdView for the getBannner unit to banner_id. On failure
     * SmallAdexBanner appends another view after it.
     */
    public static void SmallBanner(Activity activity, LinearLayout banner_id) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getBannner(activity));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        banner_id.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "admob onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("ORANGE", "admob onAdFailedToLoad: " + loadAdError.getCode());
                SmallAdexBanner(activity, banner_id);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Last step of the small-banner chain. It uses the getAdexBannner unit at 320x50.
     */
    public static void SmallAdexBanner(Activity activity, LinearLayout banner_id) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getAdexBannner(activity));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        banner_id.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "adex onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // There is no further fallback, so after this failure banner_id holds both failed
                // views.
                Log.d("ORANGE", "adex onAdFailedToLoad: " + loadAdError.getCode());
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

}
