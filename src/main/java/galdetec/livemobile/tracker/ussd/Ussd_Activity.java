/*
 * Shows a list of operator rows and, when one is tapped, opens Ussd_Detail_Activity with that
 * row's label in the NAME extra, but may show a full-screen interstitial ad first. Each operator
 * tap and each back press raises the shared click counter in AppStreet_Const. The code compares
 * that counter, and the shared start_admob value, to thresholds read from Constant; below both,
 * navigation is immediate. Past either threshold, a cached interstitial in
 * AppStreet_Const.mInterstitialAd is shown, or a primary ad unit is loaded behind a modal dialog,
 * with a second unit as fallback and plain navigation last. After an ad, navigation happens in its
 * dismissal callback, which also zeros both counters and asks Constant to preload the next ad;
 * back presses run the same chain toward HomeActivity_window.
 */
package galdetec.livemobile.tracker.ussd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Apart from the loading dialog, the ad state used here lives in static fields of AppStreet_Const,
 * so counters and any cached ad persist after this screen closes and are read again on the next
 * visit.
 */
public class Ussd_Activity extends AppCompatActivity {
    /**
     * Holds the newest loading dialog; each primary load replaces it, so the load callbacks and
     * onDestroy can only reach the most recent one.
     */
    private Dialog dialog;

    /**
     * One row per operator; each gets a listener in onCreate that differs from the others only in
     * the label passed on.
     */
    private LinearLayout Airtel, BSNL, Aircel, Idea, Reliance, Telenor, Vodafone, Tata_Docomo;
    /**
     * nativelay and banner_native are the containers handed to Constant's native and banner
     * loaders in onCreate.
     */
    private FrameLayout nativelay;
    private RelativeLayout nativelay1;
    private LinearLayout banner_native;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every ID looked up below: findViewById returns null for a missing
        // one, and the setOnClickListener calls that follow would then throw.
        setContentView(R.layout.activity_ussd_);

        Airtel = findViewById(R.id.Airtel);
        BSNL = findViewById(R.id.BSNL);
        Aircel = findViewById(R.id.Aircel);
        Idea = findViewById(R.id.Idea);
        Reliance = findViewById(R.id.Reliance);
        Telenor = findViewById(R.id.Telenor);
        Vodafone = findViewById(R.id.Vodafone);
        Tata_Docomo = findViewById(R.id.Tata_Docomo);

        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);
        // Body ads load only when online and the ad switch reads "on" in any letter case;
        // otherwise the containers keep whatever the layout gives them.
        if (Constant.isOnline(Ussd_Activity.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (Constant.isOnline(Ussd_Activity.this)) {

                    // The string "false" in any case chooses native ads; any other value,
                    // including an empty one, chooses the medium banner in the else branch.
                    if (Constant.getis_rectbanner(this).equalsIgnoreCase("false")) {
                        // With native ads chosen but an empty native setting, nothing is loaded at
                        // all; this branch has no banner fallback.
                        if (!Constant.getbignative(this).equalsIgnoreCase("")) {
                            Constant.loadNativeAds_small(this, nativelay, banner_native);
                            // The shared small-native field is cleared between the small load and
                            // the medium refresh, and both calls receive the same two containers.
                            Constant.GoogleNativeSmall = null;
                            // The medium refresh runs right after the small load on those
                            // containers; what each one ends up showing is decided inside
                            // Constant.
                            Constant.refreshload_Medium_NativeAds(Ussd_Activity.this, nativelay, banner_native);
                        }
                    } else {
                        // Only banner_native is passed in this branch; nativelay is left
                        // untouched.
                        Constant.MediumBanner(this, banner_native);
                    }

                }
            }
        }

        // The on-screen back arrow runs the same ad gate as the system back button because it
        // calls onBackPressed.
        findViewById(R.id.Iv_back5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each operator opens its USSD detail screen, showing an interstitial first
        // once the time or click threshold has been reached.
        Airtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter rises before the checks, so this tap counts: with a click threshold
                // of 3 and two earlier taps, this tap makes 3, and 3 >= 3 takes the ad path.
                AppStreet_Const.btn_click++;
                // The time test comes first, and the click count is only consulted when it fails;
                // both tests lead to the same show-or-load choice, so either threshold alone
                // triggers an ad.
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(Ussd_Activity.this)) {
                    // A preloaded interstitial is used directly; without one, loadadmobads fetches
                    // one while a dialog blocks the screen.
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Ussd_Detail_Activity.class, "Airtel");
                    } else {
                        // The label is carried through the load callbacks, so the row that was
                        // tapped is the one that opens afterward.
                        loadadmobads(Ussd_Detail_Activity.class, "Airtel");
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(Ussd_Activity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(Ussd_Detail_Activity.class, "Airtel");
                        } else {
                            loadadmobads(Ussd_Detail_Activity.class, "Airtel");
                        }
                    } else {
                        // Below both thresholds the detail screen opens at once, and btn_click
                        // keeps its raised value for the next tap.
                        CallIntent(Ussd_Activity.this, Ussd_Detail_Activity.class, "Airtel");
                    }
                }
            }
        });

        // Same gate as the first row; only the label passed to the detail screen differs.
        BSNL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(Ussd_Activity.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Ussd_Detail_Activity.class, "BSNL");
                    } else {
                        loadadmobads(Ussd_Detail_Activity.class, "BSNL");
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(Ussd_Activity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(Ussd_Detail_Activity.class, "BSNL");
                        } else {
                            loadadmobads(Ussd_Detail_Activity.class, "BSNL");
                        }
                    } else {
                        CallIntent(Ussd_Activity.this, Ussd_Detail_Activity.class, "BSNL");
                    }
                }
            }
        });

        Aircel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(Ussd_Activity.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Ussd_Detail_Activity.class, "Aircel");
                    } else {
                        loadadmobads(Ussd_Detail_Activity.class, "Aircel");
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(Ussd_Activity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(Ussd_Detail_Activity.class, "Aircel");
                        } else {
                            loadadmobads(Ussd_Detail_Activity.class, "Aircel");
                        }
                    } else {
                        CallIntent(Ussd_Activity.this, Ussd_Detail_Activity.class, "Aircel");
                    }
                }
            }
        });
        Idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(Ussd_Activity.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Ussd_Detail_Activity.class, "Idea");
                    } else {
                        loadadmobads(Ussd_Detail_Activity.class, "Idea");
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(Ussd_Activity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(Ussd_Detail_Activity.class, "Idea");
                        } else {
                            loadadmobads(Ussd_Detail_Activity.class, "Idea");
                        }
                    } else {
                        CallIntent(Ussd_Activity.this, Ussd_Detail_Activity.class, "Idea");
                    }
                }
            }
        });
        Reliance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(Ussd_Activity.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Ussd_Detail_Activity.class, "Reliance");
                    } else {
                        loadadmobads(Ussd_Detail_Activity.class, "Reliance");
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(Ussd_Activity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(Ussd_Detail_Activity.class, "Reliance");
                        } else {
                            loadadmobads(Ussd_Detail_Activity.class, "Reliance");
                        }
                    } else {
                        CallIntent(Ussd_Activity.this, Ussd_Detail_Activity.class, "Reliance");
                    }
                }
            }
        });

        Telenor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(Ussd_Activity.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Ussd_Detail_Activity.class, "Telenor");
                    } else {
                        loadadmobads(Ussd_Detail_Activity.class, "Telenor");
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(Ussd_Activity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(Ussd_Detail_Activity.class, "Telenor");
                        } else {
                            loadadmobads(Ussd_Detail_Activity.class, "Telenor");
                        }
                    } else {
                        CallIntent(Ussd_Activity.this, Ussd_Detail_Activity.class, "Telenor");
                    }
                }
            }
        });

        Vodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(Ussd_Activity.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Ussd_Detail_Activity.class, "Vodafone");
                    } else {
                        loadadmobads(Ussd_Detail_Activity.class, "Vodafone");
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(Ussd_Activity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(Ussd_Detail_Activity.class, "Vodafone");
                        } else {
                            loadadmobads(Ussd_Detail_Activity.class, "Vodafone");
                        }
                    } else {
                        CallIntent(Ussd_Activity.this, Ussd_Detail_Activity.class, "Vodafone");
                    }
                }
            }
        });

        Tata_Docomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(Ussd_Activity.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        // The label sent here has a space where the field name has an underscore,
                        // so the detail screen receives the spaced form.
                        showadmob(Ussd_Detail_Activity.class, "Tata Docomo");
                    } else {
                        loadadmobads(Ussd_Detail_Activity.class, "Tata Docomo");
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(Ussd_Activity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(Ussd_Detail_Activity.class, "Tata Docomo");
                        } else {
                            loadadmobads(Ussd_Detail_Activity.class, "Tata Docomo");
                        }
                    } else {
                        CallIntent(Ussd_Activity.this, Ussd_Detail_Activity.class, "Tata Docomo");
                    }
                }
            }
        });
    }



    /**
     * Shows the interstitial already cached in AppStreet_Const and attaches the callbacks that
     * decide what happens next. Callers reach it only after checking that the cached ad is not
     * null.
     */
    public void showadmob(final Class<?> navactivity, final String name) {
        // The ad is shown only while this screen is at least started. When it is skipped, no
        // full-screen callback fires, the ad stays cached, and nothing navigates until a later
        // tap.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(Ussd_Activity.this);
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                // runOnUiThread runs at once when already on the main thread, so the reset, the
                // preload and the navigation happen in the order written.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Zeroing both counters restarts the count, so the next ad needs the full
                        // time or click threshold again.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        // The next interstitial is requested through Constant before leaving, so a
                        // cached ad may be ready at the following threshold hit.
                        Constant.loadInter(Ussd_Activity.this);
                        // Navigation waits for the ad to close, so the detail screen appears only
                        // after the ad is dismissed.
                        CallIntent(Ussd_Activity.this, navactivity, name);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                // A cached ad that cannot be shown falls through to the second unit, not to the
                // primary-unit loader, and the counters are not reset on this path.
                loadAdexadmobads(navactivity, name);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Loads an interstitial from the unit given by getinter_SECCOND and shows it on arrival. If
     * the screen is offline, ads are off, or that unit is unset, it opens the target directly.
     */
    public void loadadmobads(final Class<?> navactivity, final String name) {
        if (Constant.isOnline(Ussd_Activity.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                // An empty unit ID means there is no primary unit, so the screen opens without
                // trying either unit.
                if (!Constant.getinter_SECCOND(this).equals("")) {
                    // A new dialog is built for each load and kept in the field so the callbacks
                    // and onDestroy can close it.
                    dialog = new Dialog(Ussd_Activity.this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    // Not cancelable, so back presses and outside touches cannot close it while
                    // the load runs; only the load callbacks or onDestroy dismiss it.
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window background becomes transparent so only the inflated
                    // ad_load_dialog layout is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The anonymous callback captures navactivity and name, which is why both
                    // parameters are declared final.
                    InterstitialAd.load(this, Constant.getinter_SECCOND(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            // The loaded ad goes into the shared field first, so the show call and
                            // the callbacks below work on that same object.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            // The dialog closes before the ad appears, so it is not left behind
                            // the full-screen content.
                            dialog.dismiss();
                            // If the screen stopped during the load, the dialog is already gone,
                            // the ad stays cached without showing, and this screen stays in place.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(Ussd_Activity.this);
                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(Ussd_Activity.this);
                                            CallIntent(Ussd_Activity.this, navactivity, name);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // A failed show moves on to the second unit, the same fallback
                                    // that a failed load takes below.
                                    dialog.dismiss();
                                    loadAdexadmobads(navactivity, name);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // The shared field is left null, so the next gated tap loads again
                            // instead of trying to show.
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            // The second unit is tried without a dialog, so no loading indicator
                            // is visible during this load.
                            loadAdexadmobads(navactivity, name);
                        }
                    });
                } else {
                    CallIntent(Ussd_Activity.this, navactivity, name);
                }
            } else {
                CallIntent(Ussd_Activity.this, navactivity, name);
            }
        } else {
            // Offline, ads switched off, or no primary unit: each of these opens the target with
            // no ad and leaves the counters unchanged.
            CallIntent(Ussd_Activity.this, navactivity, name);
        }
    }

    /**
     * Last step of the operator chain, loading from getAdex_inter_Other. Unlike loadadmobads, any
     * failure from here ends in direct navigation rather than another attempt.
     */
    public void loadAdexadmobads(final Class<?> navactivity, final String name) {
        if (Constant.isOnline(Ussd_Activity.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // No dialog is built here; when reached after a failed primary load, that
                    // earlier dialog has already been dismissed.
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            AppStreet_Const.mInterstitialAd = interstitialAd;

                            // Same started-state guard as the other paths: if the screen paused
                            // during the load, the ad is kept for a later tap and no navigation
                            // happens now.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(Ussd_Activity.this);
                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(Ussd_Activity.this);
                                            CallIntent(Ussd_Activity.this, navactivity, name);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // A failed show here opens the target directly and ends the
                                    // chain.
                                    CallIntent(Ussd_Activity.this, navactivity, name);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;
                            // A load failure on the second unit also opens the target directly,
                            // with the counters left as they were.
                            CallIntent(Ussd_Activity.this, navactivity, name);
                        }
                    });
                } else {
                    CallIntent(Ussd_Activity.this, navactivity, name);
                }
            } else {
                CallIntent(Ussd_Activity.this, navactivity, name);
            }
        } else {
            CallIntent(Ussd_Activity.this, navactivity, name);
        }
    }

    /**
     * Static helper used by every operator path; the receiving screen reads the label back under
     * the same key, NAME.
     */
    public static void CallIntent(Context c, Class<?> cls, String name) {
        Intent i = new Intent(c, cls);
        i.putExtra("NAME", name);
        c.startActivity(i);
    }

    /**
     * setFlags replaces any flags already on the intent with FLAG_ACTIVITY_CLEAR_TOP. If the
     * target is already in the task, the activities above it are cleared and it becomes the top
     * instead of a new copy stacking up.
     */
    public static void CallIntentback(Context c, Class<?> cls) {
        Intent i = new Intent(c, cls);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog still up when the screen goes is closed with it, so no ad callback
        // dismisses it later against a destroyed window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Overrides back without calling super, so this screen is not finished here; leaving happens
     * by starting HomeActivity_window, with or without an ad first.
     */
    @Override
    public void onBackPressed() {
        // Back presses feed the same shared counter as operator taps, so two row taps and one back
        // press reach a click threshold of 3.
        AppStreet_Const.btn_click++;
        // The back unit ID is checked before the thresholds; when it is empty, home opens at once
        // whatever the counters say.
        if (!Constant.getinter_Back(this).equals("")) {
            if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(Ussd_Activity.this)) {
                if (AppStreet_Const.mInterstitialAd != null) {
                    // Same show-or-load choice as for operator taps, but aimed at the home screen
                    // and with no label.
                    showBackadmob(HomeActivity_window.class);
                } else {
                    loadBackadmobads(HomeActivity_window.class);
                }
            } else {
                if (AppStreet_Const.btn_click >= Constant.getButton_click_no(Ussd_Activity.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showBackadmob(HomeActivity_window.class);
                    } else {
                        loadBackadmobads(HomeActivity_window.class);
                    }
                } else {
                    // Below both thresholds home opens directly, and the raised click count
                    // carries forward.
                    Constant.CallIntent(Ussd_Activity.this, HomeActivity_window.class);
                }
            }
        } else {
            Constant.CallIntent(Ussd_Activity.this, HomeActivity_window.class);
        }
    }

    /**
     * Back counterpart of showadmob with the same guard and callbacks. Navigation uses
     * Constant.CallIntent with no NAME extra, and a failed show falls to loadAdexBackadmobads.
     */
    public void showBackadmob(final Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(Ussd_Activity.this);
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    public void run() {
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(Ussd_Activity.this);
                        // Home opens only once the ad is dismissed, after the counters are reset
                        // and the next interstitial is requested.
                        Constant.CallIntent(Ussd_Activity.this, navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                loadAdexBackadmobads(navactivity);
            }

            @Override
            public void onAdShowedFullScreenContent() {

                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Back counterpart of loadadmobads; it loads from getinter_Back behind the same non-cancelable
     * dialog and falls back to the second unit.
     */
    public void loadBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(Ussd_Activity.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {
                    // This replaces any earlier dialog in the field, so onDestroy can reach only
                    // the newest one.
                    dialog = new Dialog(Ussd_Activity.this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getinter_Back(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            dialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(Ussd_Activity.this);
                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(Ussd_Activity.this);
                                            Constant.CallIntent(Ussd_Activity.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexBackadmobads(navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;
                            // The dialog closes before the fallback load, which then runs with no
                            // indicator.
                            dialog.dismiss();
                            loadAdexBackadmobads(navactivity);
                        }
                    });
                } else {
                    Constant.CallIntent(Ussd_Activity.this, navactivity);
                }
            } else {
                Constant.CallIntent(Ussd_Activity.this, navactivity);
            }
        } else {
            Constant.CallIntent(Ussd_Activity.this, navactivity);
        }
    }

    /**
     * Last back-path attempt, using the same second unit as the operator chain; any failure here
     * opens the target directly.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(Ussd_Activity.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            AppStreet_Const.mInterstitialAd = interstitialAd;

                            // Same guard as elsewhere: a paused screen keeps the loaded ad cached,
                            // and nothing navigates yet.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(Ussd_Activity.this);
                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(Ussd_Activity.this);
                                            Constant.CallIntent(Ussd_Activity.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // A failed show leads straight home; there is no further unit
                                    // to try.
                                    Constant.CallIntent(Ussd_Activity.this, navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;
                            // A load failure also goes straight home, leaving the shared ad null
                            // so the next gated press starts a fresh load.
                            Constant.CallIntent(Ussd_Activity.this, navactivity);
                        }
                    });
                } else {
                    Constant.CallIntent(Ussd_Activity.this, navactivity);
                }
            } else {
                Constant.CallIntent(Ussd_Activity.this, navactivity);
            }
        } else {
            Constant.CallIntent(Ussd_Activity.this, navactivity);
        }
    }

    /**
     * Adds nothing to the default resume; no ad or layout work is repeated here.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
