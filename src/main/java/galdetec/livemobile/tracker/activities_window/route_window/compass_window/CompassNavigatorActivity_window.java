/*
 * Runs a menu screen whose three entries open compass screens, with each move gated by an
 * interstitial ad rule built on the static counters and ad slot in AppStreet_Const. A click
 * increments AppStreet_Const.btn_click and then does one of three things: it hands the target
 * class straight to Constant.CallIntent, or it calls showadmob when a preloaded ad sits in
 * AppStreet_Const.mInterstitialAd, or it calls loadadmobads when none does. Back navigation
 * follows the same pattern toward HomeActivity_window, using its own ad unit. A show failure after
 * showadmob, and any failure on the back unit, retries through a second unit via the loadAdex
 * methods, which show no loading dialog. At creation the screen also fills a banner or native ad
 * area and, if it starts offline, registers a connectivity receiver that onDestroy unregisters.
 */
package galdetec.livemobile.tracker.activities_window.route_window.compass_window;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CompassNavigatorActivity_window extends AppCompatActivity {
    /**
     * Loading dialog shared by loadadmobads and loadBackadmobads; each call replaces it, and
     * onDestroy dismisses whichever one was made last.
     */
    private Dialog dialog;
    private ImageView img_back;
    private LinearLayout banner_native, location, ll_nearbyplace, route;
    /**
     * Written by NetworkChangeReceiver: true after its first broadcast, and false again once Wi-Fi
     * or mobile data is available and Constant.isOnline reports a connection.
     */
    private boolean check = false;
    public AdView adView1;
    private FrameLayout nativelay;
    private LinearLayout adContainerView;
    /**
     * Non-null only when onCreate found the device offline and called registerNetworkReceiver;
     * onDestroy tests this before unregistering.
     */
    private NetworkChangeReceiver brd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_navigator_window);

        // nativelay and banner_native are the containers the ad helpers below fill, so they must
        // be found before the ad block uses them.
        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);

        // The ad area is filled only when online and when the ad status reads "on" in any letter
        // case; an is_rectbanner value of "false" picks the native ad path, and any other value
        // picks Constant.BigBanner.
        if (Constant.isOnline(CompassNavigatorActivity_window.this)) {
            if (Constant.getAD_STATUS(CompassNavigatorActivity_window.this).equalsIgnoreCase("on") && Constant.isOnline(CompassNavigatorActivity_window.this)) {
                if (Constant.getis_rectbanner(CompassNavigatorActivity_window.this).equalsIgnoreCase("false")) {
                    // Native ads load only when a big-native unit id is set; with an empty id the
                    // ad area is left untouched.
                    if (!Constant.getbignative(CompassNavigatorActivity_window.this).equalsIgnoreCase("")) {
                        Constant.loadNativeAds(CompassNavigatorActivity_window.this, nativelay, banner_native);
                        // Clears the shared Constant.GoogleNativeBig reference between the first
                        // load call and the refresh call, so the refresh call sees it as null.
                        Constant.GoogleNativeBig = null;
                        Constant.refreshloadBig_NativeAds(CompassNavigatorActivity_window.this, nativelay, banner_native);
                    }
                } else {
                    Constant.BigBanner(CompassNavigatorActivity_window.this, banner_native);
                }
            }
        }
        // The receiver is registered only if the screen opens offline; when the screen opens
        // online, brd stays null.
        if (!Constant.isOnline(CompassNavigatorActivity_window.this)) {
            registerNetworkReceiver(CompassNavigatorActivity_window.this);
        }

        img_back = findViewById(R.id.img_back);
        location = findViewById(R.id.location);
        ll_nearbyplace = findViewById(R.id.ll_nearbyplace);
        route = findViewById(R.id.route);

        // All three entries follow the same rule. Once start_admob reaches Constant.getAD_SECOND,
        // every click takes the ad path; below that, a click takes it only when btn_click reaches
        // Constant.getButton_click_no. Example: with a click threshold of 3 and start_admob below
        // its limit, the first two clicks go straight to StandardCompassActivity_window, and the
        // third goes through the ad, whose dismissal resets both counters to 0.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter is shared across screens and is incremented before the test, so this
                // click itself counts toward the threshold.
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(CompassNavigatorActivity_window.this)) {
                    // A preloaded ad in the shared slot is shown at once; otherwise loadadmobads
                    // fetches one behind a loading dialog.
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(StandardCompassActivity_window.class);
                    } else {
                        loadadmobads(StandardCompassActivity_window.class);
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(CompassNavigatorActivity_window.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(StandardCompassActivity_window.class);
                        } else {
                            loadadmobads(StandardCompassActivity_window.class);
                        }
                    } else {
                        // Below both thresholds the click navigates with no ad, and the counters
                        // keep growing.
                        Constant.CallIntent(CompassNavigatorActivity_window.this, StandardCompassActivity_window.class);
                    }
                }
            }
        });

        // Same ad gate as the location entry, leading to SatelliteCompassActivity_window.
        ll_nearbyplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(CompassNavigatorActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(SatelliteCompassActivity_window.class);
                    } else {
                        loadadmobads(SatelliteCompassActivity_window.class);
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(CompassNavigatorActivity_window.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(SatelliteCompassActivity_window.class);
                        } else {
                            loadadmobads(SatelliteCompassActivity_window.class);
                        }
                    } else {
                        Constant.CallIntent(CompassNavigatorActivity_window.this, SatelliteCompassActivity_window.class);
                    }
                }
            }
        });
        // Same ad gate again, leading to NormalCompassActivity_window.
        route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(CompassNavigatorActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(NormalCompassActivity_window.class);
                    } else {
                        loadadmobads(NormalCompassActivity_window.class);
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(CompassNavigatorActivity_window.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(NormalCompassActivity_window.class);
                        } else {
                            loadadmobads(NormalCompassActivity_window.class);
                        }
                    } else {
                        Constant.CallIntent(CompassNavigatorActivity_window.this, NormalCompassActivity_window.class);
                    }
                }
            }
        });
        // Goes through onBackPressed so the on-screen back button also counts a click and follows
        // the back ad rule.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Loads an interstitial from the inter_SECCOND unit, shows it, and then navigates to
     * javaclass. Each early exit (offline, ad status not "on", empty unit id) navigates directly,
     * so in those cases the user moves on without an ad.
     */
    public void loadadmobads(Class<?> javaclass) {
        if (Constant.isOnline(CompassNavigatorActivity_window.this)) {
            if (Constant.getAD_STATUS(CompassNavigatorActivity_window.this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_SECCOND(CompassNavigatorActivity_window.this).equals("")) {
                    // The dialog cannot be cancelled, so the user waits until a load callback
                    // dismisses it; it is kept in the field so onDestroy can close it if the
                    // screen is destroyed first.
                    dialog = new Dialog(CompassNavigatorActivity_window.this);
                    View view = LayoutInflater.from(CompassNavigatorActivity_window.this).inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window background is made transparent after show, so only the inflated
                    // dialog layout is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(CompassNavigatorActivity_window.this, Constant.getinter_SECCOND(CompassNavigatorActivity_window.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The loaded ad goes into the shared slot before it is shown, so
                            // onAdShowedFullScreenContent can clear it there.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            dialog.dismiss();
                            // Showing is skipped unless the activity is at least STARTED. In that
                            // case the ad stays unshown in the shared slot, no full-screen
                            // callback fires, and the next click finds it and takes the showadmob
                            // branch.
                            if (CompassNavigatorActivity_window.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(CompassNavigatorActivity_window.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    // The counter reset, the reload and the navigation run on the
                                    // UI thread; resetting start_admob and btn_click to 0 restarts
                                    // both thresholds, and Constant.loadInter is called before
                                    // navigating.
                                    CompassNavigatorActivity_window.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(CompassNavigatorActivity_window.this);
                                            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // Unlike showadmob, a show failure here navigates straight
                                    // away without trying the second unit.
                                    Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A load failure clears the slot, closes the dialog and navigates
                            // without an ad; this forward path has no second-unit fallback, unlike
                            // loadBackadmobads.
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                        }
                    });
                } else {
                    Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                }
            } else {
                Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
            }
        } else {
            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
        }
    }

    /**
     * Second-unit version of loadadmobads, using the getAdex_inter_Other id and reached when
     * showadmob fails to show. It shows no loading dialog, and every gate and every failure
     * navigates to javaclass directly, so the retry chain stops here.
     */
    public void loadAdexadmobads(Class<?> javaclass) {
        if (Constant.isOnline(CompassNavigatorActivity_window.this)) {
            if (Constant.getAD_STATUS(CompassNavigatorActivity_window.this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(CompassNavigatorActivity_window.this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(CompassNavigatorActivity_window.this, Constant.getAdex_inter_Other(CompassNavigatorActivity_window.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            // As in loadadmobads, an ad loaded while the activity is below STARTED
                            // is kept for a later click rather than shown.
                            if (CompassNavigatorActivity_window.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(CompassNavigatorActivity_window.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    CompassNavigatorActivity_window.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(CompassNavigatorActivity_window.this);
                                            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;
                            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                        }
                    });
                } else {
                    Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                }
            } else {
                Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
            }
        } else {
            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
        }
    }

    /**
     * Shows the ad already held in AppStreet_Const.mInterstitialAd; callers reach it only after
     * checking that the slot is non-null, and it has no null check of its own. Navigation to
     * javaclass comes from the callbacks, not from this method.
     */
    public void showadmob(Class<?> javaclass) {
        if (CompassNavigatorActivity_window.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(CompassNavigatorActivity_window.this);
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal is the only path from showadmob that resets the counters; a show
                // failure leaves them unchanged, so the retry in loadAdexadmobads resets them only
                // if its own ad is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                CompassNavigatorActivity_window.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(CompassNavigatorActivity_window.this);
                        Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d("TAG", "The ad failed to show.");
                // A preloaded ad that cannot be shown gets one retry through the second unit,
                // which then navigates on every outcome except an ad kept unshown below STARTED.
                loadAdexadmobads(javaclass);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Listens for Wi-Fi state changes and connectivity changes with NetworkChangeReceiver; brd is
     * assigned before registering, and any exception during registration is swallowed.
     */
    public void registerNetworkReceiver(Context context) {
        try {
            brd = new NetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(brd, intentFilter);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the action-bar home item is handled here, as a back press; other items go to the
        // superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connectivity receiver is registered only when the screen opened offline.
        if (brd != null) {
            unregisterReceiver(brd);
        }
        // A loading dialog still up when the screen goes is closed with it, so no ad callback
        // dismisses it later against a destroyed window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Replaces the default back handling: the superclass is never called, and HomeActivity_window
     * is handed to Constant.CallIntent instead, either directly or through the back ad flow.
     */
    @Override
    public void onBackPressed() {
        AppStreet_Const.btn_click++;
        // With no back ad unit set, the counters are not checked and navigation is direct, though
        // btn_click has already been incremented.
        if (!Constant.getinter_Back(CompassNavigatorActivity_window.this).equals("")) {
            // Same thresholds as the entry clicks. Example: with getButton_click_no returning 4
            // and three earlier counted clicks, this back press makes btn_click 4 and takes the ad
            // path.
            if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(this)) {
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(HomeActivity_window.class);
                } else {
                    loadBackadmobads(HomeActivity_window.class);
                }
            } else {
                if (AppStreet_Const.btn_click >= Constant.getButton_click_no(this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showBackadmob(HomeActivity_window.class);
                    } else {
                        loadBackadmobads(HomeActivity_window.class);
                    }
                } else {
                    // Below both thresholds, back goes straight home with no ad.
                    Constant.CallIntent(CompassNavigatorActivity_window.this, HomeActivity_window.class);
                }
            }
        } else {
            Constant.CallIntent(CompassNavigatorActivity_window.this, HomeActivity_window.class);
        }
    }

    /**
     * Back-navigation twin of showadmob; a show failure falls back to loadAdexBackadmobads instead
     * of loadAdexadmobads.
     */
    public void showBackadmob(Class<?> javaclass) {
        if (CompassNavigatorActivity_window.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(CompassNavigatorActivity_window.this);
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("TAG", "The ad was dismissed.");
                CompassNavigatorActivity_window.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(CompassNavigatorActivity_window.this);
                        Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d("TAG", "The ad failed to show.");
                loadAdexBackadmobads(javaclass);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Loads from the inter_Back unit behind the same non-cancellable dialog as loadadmobads. Both
     * a load failure and a show failure retry through the second unit via loadAdexBackadmobads
     * before navigating.
     */
    public void loadBackadmobads(Class<?> javaclass) {
        if (Constant.isOnline(CompassNavigatorActivity_window.this)) {
            if (Constant.getAD_STATUS(CompassNavigatorActivity_window.this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(CompassNavigatorActivity_window.this).equals("")) {
                    dialog = new Dialog(CompassNavigatorActivity_window.this);
                    View view = LayoutInflater.from(CompassNavigatorActivity_window.this).inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(CompassNavigatorActivity_window.this, Constant.getinter_Back(CompassNavigatorActivity_window.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            dialog.dismiss();
                            if (CompassNavigatorActivity_window.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(CompassNavigatorActivity_window.this);
                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    CompassNavigatorActivity_window.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(CompassNavigatorActivity_window.this);
                                            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // Closes the loading dialog before the second-unit attempt,
                                    // which shows no dialog of its own.
                                    dialog.dismiss();
                                    loadAdexBackadmobads(javaclass);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Clears the slot so the next click takes the load branch, then
                            // retries through the second unit.
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexBackadmobads(javaclass);
                        }
                    });
                } else {
                    Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                }
            } else {
                Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
            }
        } else {
            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
        }
    }

    /**
     * Last step of the back chain, using the getAdex_inter_Other unit like loadAdexadmobads. Each
     * gate and each failure navigates to javaclass directly, and a dismissed ad navigates after
     * resetting the counters.
     */
    public void loadAdexBackadmobads(Class<?> javaclass) {
        if (Constant.isOnline(CompassNavigatorActivity_window.this)) {
            if (Constant.getAD_STATUS(CompassNavigatorActivity_window.this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(CompassNavigatorActivity_window.this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(CompassNavigatorActivity_window.this, Constant.getAdex_inter_Other(CompassNavigatorActivity_window.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            if (CompassNavigatorActivity_window.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(CompassNavigatorActivity_window.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    CompassNavigatorActivity_window.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(CompassNavigatorActivity_window.this);
                                            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;
                            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                        }
                    });
                } else {
                    Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
                }
            } else {
                Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
            }
        } else {
            Constant.CallIntent(CompassNavigatorActivity_window.this, javaclass);
        }
    }

    /**
     * Inner (non-static) receiver, so it can write the enclosing activity's check field.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Starts true so that only the first broadcast sets check to true; later broadcasts can
         * only clear it. Trace: a first broadcast while offline makes check true; a later one with
         * Wi-Fi available and Constant.isOnline true sets it to false; losing the connection
         * afterwards leaves it false.
         */
        boolean c = true;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (c) {
                c = false;
                check = true;
            }
            // Wi-Fi and mobile info are read through the per-type NetworkInfo API. Availability
            // alone is not enough: Constant.isOnline must also agree before check is cleared.
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo eththernet_info = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile_info = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Devices without Wi-Fi or mobile data return no info for that type
            if (((eththernet_info != null && eththernet_info.isAvailable())
                    || (mobile_info != null && mobile_info.isAvailable()))) {
                if (Constant.isOnline(context)) {
                    check = false;
                }
            }
        }
    }

    /**
     * Resume adds nothing beyond the superclass; ad decisions are made per click, not on return to
     * the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
