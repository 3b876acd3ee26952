/*
 * Shows the home menu, where each tile opens another screen, sometimes after a full-screen
 * interstitial ad. On creation it shows an in-layout permission prompt when storage, contacts or
 * call permission is missing, warns when GPS or network location is off, and loads a native or
 * banner ad into the layout. A tile tap raises the shared AppStreet_Const.btn_click counter; once
 * that or AppStreet_Const.start_admob reaches its threshold, it shows the ad held in
 * AppStreet_Const.mInterstitialAd or loads one, first from the main unit and then from the Adex
 * unit. The paths end by handing the target class to CallIntent, and a dismissed ad resets both
 * counters and preloads the next ad. Back press follows the same flow with its own unit and
 * AdActivityFirst as the target.
 */
package galdetec.livemobile.tracker.activities_window.ui_window;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.location_window.ServicesActivity_window;
import galdetec.livemobile.tracker.activities_window.route_window.GPSrouteFinder_window.TrafficFinderActivity_window;
import galdetec.livemobile.tracker.activities_window.route_window.compass_window.CompassNavigatorActivity_window;
import galdetec.livemobile.tracker.ads.AdActivityFirst;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;
import galdetec.livemobile.tracker.ads.MoreAppsActivity;
import galdetec.livemobile.tracker.bankingservice.Bank_service_activity;
import galdetec.livemobile.tracker.livelocation.LocationDetails;
import galdetec.livemobile.tracker.searchapp.Search_user_activity;
import galdetec.livemobile.tracker.siminfo.Sim_info_activity;
import galdetec.livemobile.tracker.ussd.Ussd_Activity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import static galdetec.livemobile.tracker.ads.Constant.CallIntent;
import static galdetec.livemobile.tracker.ads.Constant.getAD_SECOND;
import static galdetec.livemobile.tracker.ads.Constant.getAD_STATUS;
import static galdetec.livemobile.tracker.ads.Constant.getAdex_inter_Other;
import static galdetec.livemobile.tracker.ads.Constant.getButton_click_no;
import static galdetec.livemobile.tracker.ads.Constant.getbignative;
import static galdetec.livemobile.tracker.ads.Constant.getinter_Back;
import static galdetec.livemobile.tracker.ads.Constant.getinter_OTHER;
import static galdetec.livemobile.tracker.ads.Constant.getis_rectbanner;
import static galdetec.livemobile.tracker.ads.Constant.isOnline;

public class HomeActivity_window extends AppCompatActivity {
    /**
     * Loading dialog of the most recent tile or back-press ad load; each new load replaces it, ad
     * callbacks dismiss it, and onDestroy dismisses it if it is still set.
     */
    private Dialog dialog;

    LinearLayout MobileNumberLocationTracker_Location;
    LinearLayout MobileNumberLocationTracker_Route;
    private LinearLayout ll_nearbyplace;
    public AdView adView1;
    private LinearLayout ll_number;
    private LinearLayout ll_ussd;
    private LinearLayout ll_traffic;
    private LinearLayout ll_sim;
    private LinearLayout ll_isd;
    private LinearLayout ll_bank;
    /**
     * Container that the Constant native-ad loaders fill; banner_native is passed along with it,
     * and on its own to MediumBanner when the rectangle banner is chosen instead.
     */
    private FrameLayout nativelay;

    private LinearLayout adContainerView;

    private LinearLayout banner_native;
    /**
     * Static, so it is shared across instances and replaced by each onCreate; it is built
     * non-cancelable with a fixed message.
     */
    public static ProgressDialog progressDialog;
    private CardView play_music_layout;
    private RelativeLayout iv_yes;
    private ImageView img_gif;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home_window);

        iv_yes = findViewById(R.id.iv_yes);
        play_music_layout  = findViewById(R.id.play_music_layout);
        // The Lottie view acts as a button that goes straight to CallIntent with MoreAppsActivity,
        // with no ad check and no change to the click counter.
        LottieAnimationView moreapp = findViewById(R.id.more_app);

        moreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.CallIntent(HomeActivity_window.this, MoreAppsActivity.class);
            }
        });

        // Runtime permissions exist only from API 23, so below that the prompt card keeps whatever
        // visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Any one of the four permissions missing is enough to show the card; with all
                // four granted it stays as the layout defines it.
                play_music_layout.setVisibility(View.VISIBLE);
            }
        }

        iv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The card is hidden before the check, so it goes away on tap even when every
                // permission is already granted and nothing is requested.
                play_music_layout.setVisibility(View.GONE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        // All four permissions are requested together even when only some are
                        // missing; request code 10 marks this batch in the result callback.
                        ActivityCompat.requestPermissions(HomeActivity_window.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE}, 10);
                    }
                }

            }
        });

        // Both flags start false, so a provider lookup that throws counts as off; a null
        // LocationManager also throws inside the try and lands here as off.
        boolean enabled = false;
        boolean network_enabled = false;

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {

        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {

        }

        // Either provider being off is enough. For example, GPS on and network off gives !true ||
        // !false, which is true, so the prompt is shown.
        if (!enabled || !network_enabled) {


            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage("GPS is disabled. Would you like to enable it?")
                    .setPositiveButton("Open Setting", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // Opens the system location settings screen without expecting a
                            // result, so the flags are not read again when the user returns.
                            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                        }
                    }).setNegativeButton("Cancel", null).show();

        }

        MobileNumberLocationTracker_Location = findViewById(R.id.location);
        MobileNumberLocationTracker_Route = findViewById(R.id.route);
        ll_nearbyplace = findViewById(R.id.ll_nearbyplace);
        ll_ussd = findViewById(R.id.ll_ussd);
        ll_traffic = findViewById(R.id.ll_traffic);
        ll_sim = findViewById(R.id.ll_sim);
        ll_number = findViewById(R.id.ll_number);
        ll_isd = findViewById(R.id.ll_isd);
        ll_bank = findViewById(R.id.ll_bank);

        // Tap flow shared by all nine tiles. The counter goes up first, then the ad path is taken
        // if start_admob has reached getAD_SECOND or btn_click has reached getButton_click_no.
        // With getButton_click_no at 3 and start_admob below its threshold, taps one and two open
        // the screen directly and tap three takes the ad path; a dismissed ad later resets both
        // counters to zero.
        ll_nearbyplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= getAD_SECOND(HomeActivity_window.this)) {
                    // A ready ad in the shared slot is shown at once; a null slot means one is
                    // loaded now behind a loading dialog.
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(ServicesActivity_window.class);
                    } else {
                        loadadmobads(ServicesActivity_window.class);
                    }
                } else if (AppStreet_Const.btn_click >= getButton_click_no(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(ServicesActivity_window.class);
                    } else {
                        loadadmobads(ServicesActivity_window.class);
                    }
                } else {
                    // Below both thresholds the screen opens without any ad.
                    CallIntent(HomeActivity_window.this, ServicesActivity_window.class);
                }
            }
        });

        // Same gating as the other tiles, with Search_user_activity as the target.
        ll_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= getAD_SECOND(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Search_user_activity.class);
                    } else {
                        loadadmobads(Search_user_activity.class);
                    }
                } else if (AppStreet_Const.btn_click >= getButton_click_no(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Search_user_activity.class);
                    } else {
                        loadadmobads(Search_user_activity.class);
                    }
                } else {
                    CallIntent(HomeActivity_window.this, Search_user_activity.class);
                }
            }
        });

        // Same gating, with Ussd_Activity as the target.
        ll_ussd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= getAD_SECOND(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Ussd_Activity.class);
                    } else {
                        loadadmobads(Ussd_Activity.class);
                    }
                } else if (AppStreet_Const.btn_click >= getButton_click_no(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Ussd_Activity.class);
                    } else {
                        loadadmobads(Ussd_Activity.class);
                    }
                } else {
                    CallIntent(HomeActivity_window.this, Ussd_Activity.class);
                }
            }
        });

        // Same gating, with TrafficFinderActivity_window as the target.
        ll_traffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= getAD_SECOND(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(TrafficFinderActivity_window.class);
                    } else {
                        loadadmobads(TrafficFinderActivity_window.class);
                    }
                } else if (AppStreet_Const.btn_click >= getButton_click_no(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(TrafficFinderActivity_window.class);
                    } else {
                        loadadmobads(TrafficFinderActivity_window.class);
                    }
                } else {
                    CallIntent(HomeActivity_window.this, TrafficFinderActivity_window.class);
                }
            }
        });

        // Same gating, with StdIsdActivity as the target; the class resolves from this package
        // since it is not imported.
        ll_isd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= getAD_SECOND(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(StdIsdActivity.class);
                    } else {
                        loadadmobads(StdIsdActivity.class);
                    }
                } else if (AppStreet_Const.btn_click >= getButton_click_no(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(StdIsdActivity.class);
                    } else {
                        loadadmobads(StdIsdActivity.class);
                    }
                } else {
                    CallIntent(HomeActivity_window.this, StdIsdActivity.class);
                }
            }
        });

        // Same gating, with Bank_service_activity as the target.
        ll_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= getAD_SECOND(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Bank_service_activity.class);
                    } else {
                        loadadmobads(Bank_service_activity.class);
                    }
                } else if (AppStreet_Const.btn_click >= getButton_click_no(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Bank_service_activity.class);
                    } else {
                        loadadmobads(Bank_service_activity.class);
                    }
                } else {
                    CallIntent(HomeActivity_window.this, Bank_service_activity.class);
                }
            }
        });

        // Same gating, with Sim_info_activity as the target.
        ll_sim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= getAD_SECOND(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Sim_info_activity.class);
                    } else {
                        loadadmobads(Sim_info_activity.class);
                    }
                } else if (AppStreet_Const.btn_click >= getButton_click_no(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(Sim_info_activity.class);
                    } else {
                        loadadmobads(Sim_info_activity.class);
                    }
                } else {
                    CallIntent(HomeActivity_window.this, Sim_info_activity.class);
                }
            }
        });

        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);

        // Ads go into the layout only when online and when getAD_STATUS returns "on" in any letter
        // case; otherwise both containers are left as the layout defines them.
        if (isOnline(this)) {
            if (getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (isOnline(this)) {
                    // The string "false" in any case selects native ads; any other value picks the
                    // medium banner. The native path runs only when getbignative returns a
                    // non-empty string, so an empty one leaves the containers untouched.
                    if (getis_rectbanner(this).equalsIgnoreCase("false")) {
                        if (!getbignative(this).equalsIgnoreCase("")) {
                            Constant.loadNativeAds_small(this, nativelay, banner_native);
                            // The small native load runs first, then Constant.GoogleNativeSmall is
                            // cleared before the medium refresh, which uses the same containers.
                            Constant.GoogleNativeSmall = null;
                            Constant.refreshload_Medium_NativeAds(this, nativelay, banner_native);
                        }
                    } else {
                        Constant.MediumBanner(this, banner_native);
                    }
                }
            }
        }

        // Set up here but not shown anywhere in this class.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");

        // Same gating as the other tiles, with LocationDetails as the target.
        MobileNumberLocationTracker_Location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= getAD_SECOND(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(LocationDetails.class);
                    } else {
                        loadadmobads(LocationDetails.class);
                    }
                } else if (AppStreet_Const.btn_click >= getButton_click_no(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(LocationDetails.class);
                    } else {
                        loadadmobads(LocationDetails.class);
                    }
                } else {
                    CallIntent(HomeActivity_window.this, LocationDetails.class);
                }
            }
        });

        // Same gating, with CompassNavigatorActivity_window as the target.
        MobileNumberLocationTracker_Route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= getAD_SECOND(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(CompassNavigatorActivity_window.class);
                    } else {
                        loadadmobads(CompassNavigatorActivity_window.class);
                    }
                } else if (AppStreet_Const.btn_click >= getButton_click_no(HomeActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(CompassNavigatorActivity_window.class);
                    } else {
                        loadadmobads(CompassNavigatorActivity_window.class);
                    }
                } else {
                    CallIntent(HomeActivity_window.this, CompassNavigatorActivity_window.class);
                }
            }
        });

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
     * Does not call super, so back never finishes this screen by default; it always ends at
     * AdActivityFirst, either directly or after an ad. The counter goes up even when no back unit
     * is configured.
     */
    @Override
    public void onBackPressed() {
        AppStreet_Const.btn_click++;
        // An empty back unit skips every ad check and goes straight to AdActivityFirst.
        if (!Constant.getinter_Back(this).equals("")) {
            // Same two thresholds as the tiles, but the show and load helpers are the back
            // variants, which fall back through loadAdexBackadmobads.
            if (AppStreet_Const.start_admob >= getAD_SECOND(this)) {
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(AdActivityFirst.class);
                } else {
                    loadBackadmobads(AdActivityFirst.class);
                }
            } else if (AppStreet_Const.btn_click >= getButton_click_no(this)) {
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(AdActivityFirst.class);
                } else {
                    loadBackadmobads(AdActivityFirst.class);
                }
            } else {
                // Below both thresholds back goes straight to AdActivityFirst with no ad.
                CallIntent(this, AdActivityFirst.class);
            }
        } else {
            CallIntent(this, AdActivityFirst.class);
        }

    }

    /**
     * Only defers to the superclass; nothing is refreshed when the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Expects AppStreet_Const.mInterstitialAd to be non-null, as the back-press check ensures.
     * Shows the held ad and attaches callbacks so that dismissal navigates and a failed show falls
     * back to the Adex back load.
     */
    public void showBackadmob(final Class<?> navactivity) {
        // Shows the ad only while the screen is at least STARTED; below that, only the callback is
        // attached and the ad stays in the slot.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(HomeActivity_window.this);
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both counters go back to zero, so the next ad needs a full new run of
                        // taps or a new start_admob value. Another ad is preloaded for the next
                        // trigger before navigating.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(HomeActivity_window.this);
                        CallIntent(HomeActivity_window.this, navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                // A failed show does not navigate here; the Adex back load decides whether an ad
                // shows or the target opens directly.
                loadAdexBackadmobads(navactivity);
            }

            // Clearing the slot once the ad is on screen stops the same one-shot ad from being
            // shown again; the next trigger sees null unless the preload has refilled it.
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Tile counterpart of showBackadmob, with the same precondition that the shared slot holds an
     * ad. It differs only in falling back to loadAdexadmobads when the ad fails to show.
     */
    public void showadmob(final Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(HomeActivity_window.this);
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("SANU1", "The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting both counters restarts the tap count from zero, and loadInter
                        // refills the shared slot for the next trigger before the target opens.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(HomeActivity_window.this);
                        CallIntent(HomeActivity_window.this, navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("SANU1", "The ad failed to show." + adError.getCode());
                // Hands off to the second-tier unit instead of navigating, so the target opens
                // only through that load's callbacks or fallbacks.
                loadAdexadmobads(navactivity);
            }

            // Once shown, the slot is emptied so later taps do not show this ad again.
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("SANU1", "The ad was shown.");
            }
        });
    }

    /**
     * First-tier load for tile taps. Being offline, having ads not "on", or having an empty main
     * unit each skip loading and open the target at once. Otherwise a non-cancelable loading
     * dialog covers the screen while the main unit loads; success stores and shows the ad, and
     * load or show failure moves on to the Adex unit.
     */
    public void loadadmobads(final Class<?> navactivity) {
        if (isOnline(this)) {
            if (getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_OTHER(this).equals("")) {
                    // Kept in the field, not a local, so onDestroy can dismiss it if the screen
                    // goes away mid-load.
                    dialog = new Dialog(HomeActivity_window.this);
                    View dialog_view = LayoutInflater.from(HomeActivity_window.this).inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(dialog_view);
                    dialog.setCancelable(false);
                    dialog.show();
                    // Set after show, once the dialog window is up, so only the inflated layout is
                    // visible without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Loads asynchronously; the result arrives in one of the two callbacks below,
                    // which close the dialog either way.
                    InterstitialAd.load(this,getinter_OTHER(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // Stored in the shared slot first, so the callback wiring
                                    // below and later taps can reach it.
                                    AppStreet_Const.mInterstitialAd = interstitialAd;
                                    dialog.dismiss();
                                    // The ad is shown only while the activity is at least STARTED.
                                    // Otherwise it stays in the shared slot with its callback
                                    // attached, and the tapped screen opens without it.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        AppStreet_Const.mInterstitialAd.show(HomeActivity_window.this);
                                    } else {
                                        CallIntent(HomeActivity_window.this, navactivity);
                                    }
                                    // Attached after the show call; the dismissed, failed and
                                    // shown events then drive navigation, fallback and clearing of
                                    // the slot.
                                    AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("SANU1", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Dismissal is the only success path that navigates,
                                                    // after both counters reset and the next ad
                                                    // preloads.
                                                    AppStreet_Const.start_admob = 0;
                                                    AppStreet_Const.btn_click = 0;
                                                    Constant.loadInter(HomeActivity_window.this);
                                                    CallIntent(HomeActivity_window.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("SANU1", "The ad failed to show." + adError.getCode());
                                            // The dialog was already dismissed on load, so this
                                            // only ensures it is closed before the Adex attempt.
                                            dialog.dismiss();
                                            loadAdexadmobads(navactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            AppStreet_Const.mInterstitialAd = null;
                                            Log.d("SANU1", "The ad was shown.");
                                        }
                                    });
                                }

                                // A load failure empties the slot, so a stale ad from an earlier
                                // load is not shown by the next tap.
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("SANU1", "onAdFailedToLoad." + loadAdError.getCode());
                                    dialog.dismiss();
                                    // No navigation here; the Adex load either shows its own ad or
                                    // opens the target itself.
                                    loadAdexadmobads(navactivity);
                                }
                            });
                } else {
                    // No main unit configured: the target opens with no ad attempt.
                    CallIntent(this, navactivity);
                }
            } else {
                // Ads switched off: the target opens directly.
                CallIntent(this, navactivity);
            }
        } else {
            // Offline: no load is attempted and the target opens directly.
            CallIntent(this, navactivity);
        }
    }

    /**
     * Second-tier load used after the main unit fails to load or show. It has no loading dialog,
     * and any failure in it opens the target directly instead of trying again, so a tap makes at
     * most two load attempts.
     */
    public void loadAdexadmobads(final Class<?> navactivity) {
        if (isOnline(this)) {
            if (getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {

                    // The same three gates as the first tier apply, checked again because time has
                    // passed since the first attempt.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this,getAdex_inter_Other(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    AppStreet_Const.mInterstitialAd = interstitialAd;
                                    // Shows only while at least STARTED; below that, the ad stays
                                    // in the slot with its callbacks attached.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        AppStreet_Const.mInterstitialAd.show(HomeActivity_window.this);
                                    }
                                    AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("Sanu", "Adex The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // As in the first tier, dismissal resets both
                                                    // counters, preloads the next ad and then opens the
                                                    // target.
                                                    AppStreet_Const.start_admob = 0;
                                                    AppStreet_Const.btn_click = 0;
                                                    Constant.loadInter(HomeActivity_window.this);
                                                    CallIntent(HomeActivity_window.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("Sanu", "Adex The ad failed to show. " + adError.getCode());
                                            // End of the fallback chain: a failed show opens the
                                            // target with no further ad attempt.
                                            CallIntent(HomeActivity_window.this, navactivity);
                                        }

                                        // Clearing the slot once shown keeps this ad from being
                                        // replayed by the next trigger.
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            AppStreet_Const.mInterstitialAd = null;
                                            Log.d("Sanu", "Adex The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // Clears the slot and ends the chain by opening the target, so
                                    // a double load failure still lets the user through.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("Sanu", "Adex onAdFailedToLoad " + loadAdError.getCode());
                                    CallIntent(HomeActivity_window.this, navactivity);
                                }
                            });
                } else {
                    // Empty Adex unit: the target opens without a second attempt.
                    CallIntent(this, navactivity);
                }
            } else {
                CallIntent(this, navactivity);
            }
        } else {
            CallIntent(this, navactivity);
        }
    }

    /**
     * First-tier load for back press, built like loadadmobads but with the unit from getinter_Back
     * and loadAdexBackadmobads as its fallback. Offline, ads off or an empty back unit open the
     * target at once; otherwise a loading dialog covers the screen until the load callback runs.
     */
    public void loadBackadmobads(Class<?> navactivity) {

        if (isOnline(HomeActivity_window.this)) {
            if (getAD_STATUS(HomeActivity_window.this).equalsIgnoreCase("on")) {
                if (!getinter_Back(HomeActivity_window.this).equals("")) {

                    // Stored in the field so onDestroy can dismiss it if the screen closes before
                    // the load returns.
                    dialog = new Dialog(HomeActivity_window.this);
                    View dialog_view = LayoutInflater.from(HomeActivity_window.this).inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(dialog_view);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, getinter_Back(HomeActivity_window.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            dialog.dismiss();
                            // Shows only while at least STARTED; unlike the tile loader there is
                            // no direct navigation in the other case.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(HomeActivity_window.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Dismissal resets both counters, preloads the next ad
                                            // and opens the back target.
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(HomeActivity_window.this);
                                            CallIntent(HomeActivity_window.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // Closes the dialog again before the fallback; it was already
                                    // dismissed when the ad loaded.
                                    dialog.dismiss();
                                    loadAdexBackadmobads(navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        // Load failure empties the shared slot, closes the dialog and moves on to
                        // the Adex back load without logging.
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexBackadmobads(navactivity);
                        }
                    });
                } else {
                    CallIntent(HomeActivity_window.this, navactivity);
                }
            } else {
                CallIntent(HomeActivity_window.this, navactivity);
            }
        } else {
            CallIntent(HomeActivity_window.this, navactivity);
        }
    }

    /**
     * Second-tier back load; it uses the same Adex unit as loadAdexadmobads and ends the chain the
     * same way, with any load or show failure opening the target directly. It shows no loading
     * dialog.
     */
    public void loadAdexBackadmobads(Class<?> navactivity) {
        if (isOnline(HomeActivity_window.this)) {
            if (getAD_STATUS(HomeActivity_window.this).equalsIgnoreCase("on")) {
                if (!getAdex_inter_Other(HomeActivity_window.this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, getAdex_inter_Other(HomeActivity_window.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            // Shows the ad only while the screen is at least STARTED, as in the
                            // other loaders.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(HomeActivity_window.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Dismissal resets both counters, preloads the next ad
                                            // and opens the back target.
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(HomeActivity_window.this);
                                            CallIntent(HomeActivity_window.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");

                                    // End of the back fallback chain: a failed show opens the
                                    // target directly.
                                    CallIntent(HomeActivity_window.this, navactivity);
                                }

                                // Emptying the slot once the ad is on screen keeps it from being
                                // shown twice.
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load empties the slot and opens the target, so back press
                            // always gets past a double load failure.
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;
                            CallIntent(HomeActivity_window.this, navactivity);
                        }
                    });
                } else {
                    // No Adex unit configured: the back target opens without a second attempt.
                    CallIntent(HomeActivity_window.this, navactivity);
                }
            } else {
                CallIntent(HomeActivity_window.this, navactivity);
            }
        } else {
            CallIntent(HomeActivity_window.this, navactivity);
        }
    }

}
