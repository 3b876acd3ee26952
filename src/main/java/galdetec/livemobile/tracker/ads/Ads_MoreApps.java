/*
 * Holds one app entry with a name, a package, icon text and an icon Uri, and keeps four
 * process-wide lists of such entries in static fields for start, interstitial, exit and top
 * placements. Instances are filled through the setters. The string fields start as empty strings,
 * and icon_uri starts as null.
 */
package galdetec.livemobile.tracker.ads;

import android.net.Uri;

import java.util.ArrayList;

public class Ads_MoreApps {
    String app_name = "";
    String package_name = "";
    String app_icon = "";
    Uri icon_uri;
    /**
     * The static lists are created once and shared by every caller. The static setters replace the
     * list object itself, so code still holding the previous list keeps reading the old contents.
     */
    public static ArrayList<Ads_MoreApps> arrAdDataStart = new ArrayList<>();
    public static ArrayList<Ads_MoreApps> arrAdDataInterstitial = new ArrayList<>();
    public static ArrayList<Ads_MoreApps> arrAdDataExit = new ArrayList<>();
    public static ArrayList<Ads_MoreApps> Topapps = new ArrayList<>();

    public Uri getIcon_uri() {
        return icon_uri;
    }

    public void setIcon_uri(Uri icon_uri) {
        this.icon_uri = icon_uri;
    }

    public static ArrayList<Ads_MoreApps> getArrAdDataInterstitial() {
        return arrAdDataInterstitial;
    }

    public static void setArrAdDataInterstitial(ArrayList<Ads_MoreApps> arrAdDataInterstitial) {
        Ads_MoreApps.arrAdDataInterstitial = arrAdDataInterstitial;
    }

    public static ArrayList<Ads_MoreApps> getArrAdDataStart() {
        return arrAdDataStart;
    }

    public static void setArrAdDataStart(ArrayList<Ads_MoreApps> arrAdDataStart) {
        Ads_MoreApps.arrAdDataStart = arrAdDataStart;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public static ArrayList<Ads_MoreApps> getArrAdDataExit() {
        return arrAdDataExit;
    }

    public static void setArrAdDataExit(ArrayList<Ads_MoreApps> arrAdDataExit) {
        Ads_MoreApps.arrAdDataExit = arrAdDataExit;
    }

    public static ArrayList<Ads_MoreApps> getTopapps() {
        return Topapps;
    }

    public static void setTopapps(ArrayList<Ads_MoreApps> topapps) {
        Topapps = topapps;
    }
}
