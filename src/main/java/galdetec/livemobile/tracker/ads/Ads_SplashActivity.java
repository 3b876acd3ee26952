/*
 * Shows a full-screen splash while two POST requests fetch ad settings and a list of promoted
 * apps, then after three seconds picks where to go from the stored settings: a splash
 * interstitial, an app-open ad, straight to AdActivityFirst, or, when the app is flagged as not
 * live, another app or its store page. FetchAdData writes each setting through Constant setters,
 * and the delayed runnable reads them back through Constant getters, so the route depends on
 * whatever is stored when the runnable fires. The interstitial path tries the primary unit id,
 * then the adex id, and each of its outcomes ends in gotoHome. A "FIRST_APP" preference makes the
 * download counter post only on the first launch.
 */
package galdetec.livemobile.tracker.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import galdetec.livemobile.tracker.AppopenAds.AppOpenManager;
import galdetec.livemobile.tracker.AppopenAds.adAppOpenListener;
import galdetec.livemobile.tracker.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ads_SplashActivity extends AppCompatActivity {

    /**
     * Set by either interstitial load when an ad arrives, and cleared again once it has been shown
     * or a load fails.
     */
    private InterstitialAd mInterstitialAd;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Read from "FIRST_APP" in onCreate; it stays true only until the first launch commits false.
     */
    boolean isFirstTime = true;
    /**
     * The most recently created splash instance, which getAppOpenManager uses as the context for
     * building the shared AppOpenManager.
     */
    private static Ads_SplashActivity mInstance;
    /**
     * Built on the first getAppOpenManager call and reused afterwards, so it keeps the activity
     * instance that existed at that first call.
     */
    private static AppOpenManager appOpenManager;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Promoted-app list filled by AdDataExitFetch and read by MoreAppsActivity; being static, it
     * outlives this activity and is cleared before each refetch.
     */
    public static ArrayList<Ads_MoreApps> arrAdData = new ArrayList<>();
    private Ads_SplashActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This must be set before the delayed runnable can reach getAppOpenManager, because the
        // manager is built from mInstance.
        mInstance = this;
        mContext = this;
        // A RuntimeException from starting the service is swallowed so that the splash still goes
        // on to its ads and navigation.
        try {
            startService(new Intent(this, MyService.class));
        } catch (RuntimeException re) {
        }

        // Both requests run asynchronously and nothing here waits for them; Volley delivers their
        // answers on the main thread, so they can only arrive after onCreate returns.
        FetchAdData();

        sharedPreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Defaults to true when the key is absent, which is the case on a fresh install or after
        // the app data is cleared.
        isFirstTime = sharedPreferences.getBoolean("FIRST_APP", true);

        Constant.loadInter(this);


        AdDataExitFetch();

        // commit() writes synchronously, so the false flag is saved before the method goes on and
        // the counter is not sent again on a later launch.
        if (isFirstTime) {
            downloadcounter();
            editor.putBoolean("FIRST_APP", false);
            editor.commit();

        }

        // The 3000 ms delay gives the settings request time to answer before the route is chosen;
        // if it is slower, the runnable decides with the values Constant holds at that moment.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks run in a fixed order: the "isapplive" flag, network, "ads_status", then
                // the "is_splashinter" value. Example: "true", online, "on", "true" and a
                // non-empty splash id lead to loadInterAdmob; "off" leads straight to gotoHome.
                if (Constant.getis_applive(Ads_SplashActivity.this).equalsIgnoreCase("true")) {
                    if (Constant.isOnline(Ads_SplashActivity.this)) {
                        if (Constant.getAD_STATUS(Ads_SplashActivity.this).equalsIgnoreCase("on")) {

                            if (Constant.getAppopen_Visibility(Ads_SplashActivity.this).equalsIgnoreCase("true")) {

                                Log.d("SANNN", "run: ");
                                // An empty splash interstitial id skips ads and goes home.
                                if (!Constant.getinter_splesh(Ads_SplashActivity.this).equals(""))
                                    loadInterAdmob();
                                else
                                    gotoHome();

                            } else {
                                // The app-open ad is fetched only on API 29 (Q) and above; older
                                // devices take the interstitial path even when the setting chose
                                // app-open.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // Uses the primary app-open splash id when it is set,
                                    // otherwise the adex one; either listener goes home whether or
                                    // not an ad loaded.
                                    if (!Constant.getAppopen_SPLESHID(Ads_SplashActivity.this).equals("")) {
                                        getAppOpenManager().fetchAd(Constant.getAppopen_SPLESHID(Ads_SplashActivity.this), "Splesh", new adAppOpenListener() {
                                            @Override
                                            public void afterEventAction(boolean isAdLoad) {
                                                Log.d("ORANGEEE", "afterEventAction: " + isAdLoad);
                                                gotoHome();
                                            }
                                        });
                                    } else {
                                        getAppOpenManager().fetchAd(Constant.getAdex_Appopen_SPLESHID(Ads_SplashActivity.this), "Splesh", new adAppOpenListener() {
                                            @Override
                                            public void afterEventAction(boolean isAdLoad) {
                                                Log.d("ORANGEEE", "afterEventAction: " + isAdLoad);
                                                gotoHome();
                                            }
                                        });
                                    }
                                } else {

                                    if (!Constant.getinter_splesh(Ads_SplashActivity.this).equals(""))
                                        loadInterAdmob();
                                    else
                                        gotoHome();
                                }
                            }
                        } else
                            gotoHome();
                    } else
                        gotoHome();
                } else {
                    // App is not live: open the configured app, or its store page if it is missing
                    Log.d("ORANGEEE", "gotoHome: ");

                    if (appInstalledOrNot(Constant.getapp(Ads_SplashActivity.this))) {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(Constant.getapp(Ads_SplashActivity.this));
                        startActivity(launchIntent);
                        Log.i("SampleLog", "Application is already installed.");

                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("market://details?id=" + Constant.getapp(Ads_SplashActivity.this)));
                        startActivity(intent);
                    }
                }

            }
        }, 3000);
    }

    /**
     * Lazily creates one static AppOpenManager from mInstance, so the manager is shared by every
     * caller.
     */
    public static AppOpenManager getAppOpenManager() {
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(mInstance);
        }
        return appOpenManager;
    }


    /**
     * The argument is a package name; getPackageInfo throws NameNotFoundException when no such
     * package is visible, and that case maps to false.
     */
    private boolean appInstalledOrNot(String url) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * POSTs form fields to HOST_URL and copies each field of the JSON answer into Constant. The
     * answer needs a top-level "ads_status", "ads_second" and a "data" object. A missing key or an
     * unparsable number throws, and the catch below stops the copy there, so fields before it are
     * updated and later ones keep their old values.
     */
    public void FetchAdData() {
        StringRequest postRequest = new StringRequest(Request.Method.POST, AppStreet_Const.HOST_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.d("RESULT", response);
                    JSONObject jobj = new JSONObject(response);
                    String status = jobj.getString("ads_status");
                    Constant.setAD_STATUS(Ads_SplashActivity.this, status);

                    String ads_second = jobj.getString("ads_second");
                    // An empty string leaves the stored value unchanged. Example: "5" stores 5,
                    // while "abc" throws NumberFormatException and ends the whole copy.
                    if (!ads_second.equalsIgnoreCase("")) {
                        int sec = Integer.parseInt(ads_second);
                        Constant.setAD_SECOND(Ads_SplashActivity.this, sec);

                    }

                    JSONObject jobjinner = jobj.getJSONObject("data");

                    // Parsed to an int for the click counter only when non-empty.
                    String ads_click = jobjinner.getString("ads_click");
                    if (!ads_click.equalsIgnoreCase("")) {
                        int clickcount = Integer.parseInt(ads_click);
                        Constant.setButton_click_no(Ads_SplashActivity.this, clickcount);

                    }

                    // The same "ads_click" text is stored again as a raw string, so it is saved
                    // even when empty.
                    Constant.setClick_Count(Ads_SplashActivity.this, jobjinner.getString("ads_click"));

                    Constant.setappopen(Ads_SplashActivity.this, jobjinner.getString("appopen"));

                    Constant.setAppopen_SPLESHID(Ads_SplashActivity.this, jobjinner.getString("appopen_splash"));

                    Constant.setBannner(Ads_SplashActivity.this, jobjinner.getString("banner"));

                    Constant.setinter_Back(Ads_SplashActivity.this, jobjinner.getString("inter_back"));

                    // "inter_other" feeds both setinter_SECCOND here and setinter_OTHER below.
                    Constant.setinter_SECCOND(Ads_SplashActivity.this, jobjinner.getString("inter_other"));

                    Constant.setinter_splesh(Ads_SplashActivity.this, jobjinner.getString("inter_splash"));

                    Constant.setinter_START(Ads_SplashActivity.this, jobjinner.getString("inter_start"));

                    Constant.setinter_OTHER(Ads_SplashActivity.this, jobjinner.getString("inter_other"));

                    // The "is_splashinter" value goes into the Appopen_Visibility setting, which
                    // the runnable in onCreate compares with "true" to choose the interstitial
                    // over the app-open ad.
                    Constant.setAppopen_Visibility(Ads_SplashActivity.this, jobjinner.getString("is_splashinter"));

                    Constant.setbig_native(Ads_SplashActivity.this, jobjinner.getString("native_big"));

                    Constant.setsmall_native(Ads_SplashActivity.this, jobjinner.getString("native_small"));

                    Constant.setis_rectbanner(Ads_SplashActivity.this, jobjinner.getString("is_rectbanner"));

                    Constant.setprivacy(Ads_SplashActivity.this, jobjinner.getString("privacy_policy"));

                    // "isappid" is the package that the not-live branch launches or opens in the
                    // store.
                    Constant.setapp(Ads_SplashActivity.this, jobjinner.getString("isappid"));

                    // Compared case-insensitively with "true" by the delayed runnable.
                    Constant.setis_applive(Ads_SplashActivity.this, jobjinner.getString("isapplive"));

                    Constant.setAdexBannner(Ads_SplashActivity.this, jobjinner.getString("adex_banner"));

                    Constant.setAdex_inter_splesh(Ads_SplashActivity.this, jobjinner.getString("adex_inter_splash"));

                    Constant.setAdex_inter_START(Ads_SplashActivity.this, jobjinner.getString("adex_inter_start"));

                    Constant.setAdex_inter_Other(Ads_SplashActivity.this, jobjinner.getString("adex_inter_other"));

                    Constant.setAdex_Big_Native(Ads_SplashActivity.this, jobjinner.getString("adex_native_big"));

                    Constant.setAdex_Small_Native(Ads_SplashActivity.this, jobjinner.getString("adex_native_small"));

                    Constant.setAdex_Appopen_SPLESHID(Ads_SplashActivity.this, jobjinner.getString("adex_appopen_splash"));

                    Constant.setAdex_Appopen(Ads_SplashActivity.this, jobjinner.getString("adex_appopen"));


                } catch (Exception e) {
                    // Any exception, JSONException or NumberFormatException, is only logged, and
                    // the splash goes on with the settings already stored.
                    e.printStackTrace();
                    Log.d("ORANGEEEE", "JSONException: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // String.valueOf turns a null error message into the text "null" before logging.
                Log.d("ERROR", String.valueOf(error.getMessage()));

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Form body of the POST; pkg_name is taken from the running package rather than a
                // fixed string.
                params.put("appkey", "YOUR_APP_KEY");
                params.put("os", "android");
                params.put("ver", "7.6");
                params.put("device", "htc");
                params.put("pkg_name", getPackageName());
                return params;
            }
        };
        // A new RequestQueue is made on each call. With caching turned off, Volley does not answer
        // from its cache, so each launch asks the server.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        postRequest.setShouldCache(false);
        requestQueue.add(postRequest);
    }

    /**
     * Clears the static list synchronously before posting, so until the answer arrives
     * MoreAppsActivity sees it empty and shows its no-apps view.
     */
    public void AdDataExitFetch() {

        arrAdData.clear();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                AppStreet_Const.HOST_URL1 + "newgetalladswithadid.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            Log.d("ORANGEEE", "onResponse: " + response);

                            JSONObject jsonObject = new JSONObject(response);
                            // "ad_data" must be present: if it is absent, getJSONObject throws
                            // before any entry is added.
                            JSONObject jobj = jsonObject.getJSONObject("ad_data");
                            JSONArray jr_availableads = jsonObject.getJSONArray("data");

                            // A JSONException on an entry ends the loop, leaving the entries added
                            // so far in the list.
                            for (int i = 0; i < jr_availableads.length(); i++) {

                                // Removes every tab-then-space sequence from the app name.
                                String app_name = jr_availableads.getJSONObject(i).getString("app_name").replace("\t ", "");
                                String package_name = jr_availableads.getJSONObject(i).getString("package_name");
                                String app_icon = jr_availableads.getJSONObject(i).getString("app_icon");

                                Ads_MoreApps getAdData = new Ads_MoreApps();
                                getAdData.setApp_name(app_name);
                                getAdData.setPackage_name(package_name);
                                getAdData.setApp_icon(app_icon);

                                arrAdData.add(getAdData);
                                // After each add, the list is handed to Ads_MoreApps, where
                                // MoreAppsActivity.showAd reads it back.
                                Ads_MoreApps.setArrAdDataExit(arrAdData);
                            }

                        } catch (JSONException e) {
                            Log.d("ORANGEE", "JSONException: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("ORANGEE", "onErrorResponse: " + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // This request sends a fixed package string, whereas downloadcounter and
                // FetchAdData send getPackageName().
                params.put("packagename", "galdetec.livemobile.tracker");
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(Ads_SplashActivity.this);
        requestQueue.add(stringRequest);

    }


    /**
     * Posts the package name once; it is called only when the first-launch flag is set. The
     * response is just logged and errors are ignored.
     */
    public void downloadcounter() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                AppStreet_Const.HOST_URL1 + "updatedownloadcount.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("COUNTER", response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("packagename", getPackageName());
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(Ads_SplashActivity.this);
        requestQueue.add(stringRequest);
    }


    /**
     * Loads the splash interstitial by its primary id. Failing to load or to show falls through to
     * loadAdexInterAdmob, and dismissal goes home.
     */
    private void loadInterAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Ads_SplashActivity.this, Constant.getinter_splesh(this), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // The ad is shown only while the activity is at least STARTED. Example: if
                        // the user left the app during the load, the state is CREATED, so the ad
                        // is skipped and gotoHome runs.
                        if (Ads_SplashActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            mInterstitialAd.show(Ads_SplashActivity.this);
                        } else {
                            gotoHome();
                        }

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            /** Called when the ad failed to show full screen content. */
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("ORANGEEE", "The ad failed to show." + adError.getCode());

                                // A primary ad that loaded but could not show gets a second try
                                // with the adex id.
                                loadAdexInterAdmob();

                            }


                            /** Called when ad showed the full screen content. */
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad showed the full screen content.
                                mInterstitialAd = null;
                                // Navigation waits for the dismissal callback, not this one.
                                Log.d("TAG", "The ad was shown.");
                            }

                            /** Called when full screen content is dismissed. */
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("ORANGEEE", "The ad was dismissed.");

                                // Wrapping the call in runOnUiThread makes the activity switch run
                                // on the main thread whichever thread delivers the callback.
                                Ads_SplashActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        gotoHome();
                                    }

                                });
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                        Log.d("ORANGEEE", "onAdFailedToLoad: " + loadAdError.getCode());

                        // A failed primary load also goes on to the adex id, so a launch makes at
                        // most two interstitial loads.
                        loadAdexInterAdmob();
                    }
                });

    }

    /**
     * Same flow as loadInterAdmob with the adex_inter_splash id. Here every failure, whether to
     * load or to show, goes home, with no further retry.
     */
    private void loadAdexInterAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Ads_SplashActivity.this, Constant.getAdex_inter_splesh(this), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        if (Ads_SplashActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            mInterstitialAd.show(Ads_SplashActivity.this);
                        } else {
                            gotoHome();
                        }
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad failed to show full screen content.
                                Log.d("ORANGEEE", "Adex The ad failed to show." + adError.getCode());

                                gotoHome();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad showed the full screen content.
                                mInterstitialAd = null;
                                Log.d("TAG", "Adex The ad was shown.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when full screen content is dismissed.
                                Log.d("ORANGEEE", "Adex The ad was dismissed.");

                                Ads_SplashActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        gotoHome();
                                    }

                                });
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                        Log.d("ORANGEEE", "Adex onAdFailedToLoad: " + loadAdError.getCode());
                        gotoHome();
                    }
                });

    }

    /**
     * Starts AdActivityFirst with CLEAR_TOP and NEW_TASK, then finishes this activity so that Back
     * does not return to the splash.
     */
    private void gotoHome() {
        Intent i = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
