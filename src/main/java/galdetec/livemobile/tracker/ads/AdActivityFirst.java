/*
 * Runs the launch screen's ad flow: onCreate fills the ad area and wires four buttons, and the Yes
 * button decides whether an interstitial plays before HomeActivity_window opens. The decision
 * compares the shared counters in AppStreet_Const (btn_click, start_admob) with limits read from
 * Constant. A cached AppStreet_Const.mInterstitialAd is shown through showadmob, and a missing one
 * is fetched through loadadmobads. A load or show failure falls through to loadAdexadmobads, a
 * second and final attempt that navigates when it fails too.
 */
package galdetec.livemobile.tracker.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Launch screen. Tapping Yes may show an interstitial before opening HomeActivity_window. Rate
 * and share open the store page outside the app; privacy opens ActivityPrivacyPolicy.
 */
public class AdActivityFirst extends AppCompatActivity {

    /**
     * The loading dialog of loadadmobads is kept in a field so the load callbacks and onDestroy
     * can close it.
     */
    private Dialog dialog;
    private LinearLayout tap_to_yes, banner_native;
    private ImageView rate, tap_to_policy, share;
    /**
     * Holds this activity so the anonymous listeners and ad callbacks can pass it as the context
     * for intents and ad calls.
     */
    private AdActivityFirst mContext;
    private boolean check = false;
    private FrameLayout nativelay;

    RecyclerView ad_exit_recycle_view;

    public void initview() {
        tap_to_yes = findViewById(R.id.tap_to_yes);
        rate = findViewById(R.id.rate);
        tap_to_policy = findViewById(R.id.tap_to_privacy);
        share = findViewById(R.id.share);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_launch);
        mContext = this;

        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);
        // Uses the same ad-area choice as the exit screen: online with status on, then a big
        // native ad when is_rectbanner is false and its id is set, otherwise BigBanner.
        if (Constant.isOnline(this) && Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
            if (Constant.isOnline(this)) {
                if (Constant.getis_rectbanner(this).equalsIgnoreCase("false")) {

                    if (!Constant.getbignative(this).equalsIgnoreCase("")) {
                        Constant.loadNativeAds(this, nativelay, banner_native);
                        Constant.GoogleNativeBig = null;
                        Constant.refreshloadBig_NativeAds(this, nativelay, banner_native);
                    }
                } else {
                    Constant.BigBanner(this, banner_native);
                }
            }
        }

        initview();

        tap_to_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter goes up before the checks, so the tap itself counts. With
                // getButton_click_no at 3 and no earlier branch taken, taps one and two open
                // HomeActivity_window directly, and tap three goes to the ad path.
                AppStreet_Const.btn_click++;
                // The branches are tried in order and the first match wins. A non-empty START id
                // always leads to an ad attempt with that id, whatever the counters say. Only
                // without it do start_admob and then btn_click decide, and both of those use the
                // OTHER id.
                if (!Constant.getinter_START(AdActivityFirst.this).equals("")) {

                    if (AppStreet_Const.mInterstitialAd != null) {
                        Log.d("AdsLog", "not null: ");
                        // A previously loaded interstitial is shown straight away, with no loading
                        // dialog.
                        showadmob(HomeActivity_window.class);
                    } else {
                        Log.d("AdsLog", "null: ");
                        loadadmobads(HomeActivity_window.class, Constant.getinter_START(AdActivityFirst.this));

                    }
                } else if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(AdActivityFirst.this)) {
                    Log.d("AdsLog", "getAD_SECOND: ");
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(HomeActivity_window.class);
                    } else {
                        loadadmobads(HomeActivity_window.class, Constant.getinter_OTHER(AdActivityFirst.this));

                    }
                } else if (AppStreet_Const.btn_click >= Constant.getButton_click_no(AdActivityFirst.this)) {
                    Log.d("AdsLog", "getButton_click_no: ");
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(HomeActivity_window.class);
                    } else {
                        loadadmobads(HomeActivity_window.class, Constant.getinter_OTHER(AdActivityFirst.this));

                    }
                } else  {
                    // No rule asked for an ad, so navigation happens at once and the counters are
                    // left as they are.
                    Constant.CallIntent(AdActivityFirst.this, HomeActivity_window.class);
                }


            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appName = getPackageName();
                Uri uri = Uri.parse("market://details?id=" + appName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // If no app handles the market scheme, the same details page opens as a web
                // address instead.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same market-then-web fallback as the rate button, without the extra
                // task flags.
                try {
                    final String appName = getPackageName();
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appName)));
                } catch (ActivityNotFoundException anfe) {
                    final String appName = getPackageName();
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                }
            }
        });

        tap_to_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.CallIntent(mContext, ActivityPrivacyPolicy.class);
            }
        });
    }

    /**
     * Shows the cached interstitial only when the screen is at least started. Otherwise show is
     * not called, no callback below runs, and navactivity is not opened from here. On dismissal
     * the counters reset and Constant.loadInter runs before navigation; on a show failure, control
     * passes to loadAdexadmobads.
     */
    public void showadmob(Class<?> navactivity) {

        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(mContext);
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                Log.d("AdsLog", "showadmob The ad was dismissed.");

                runOnUiThread(new Runnable() {
                    public void run() {
                        // Both counters return to 0, so after an ad the btn_click rule needs the
                        // full number of taps again before the next ad.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(mContext);
                        Constant.CallIntent(mContext, navactivity);
                    }
                });


            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.

                Log.d("AdsLog", "showadmob The ad failed to show.");
                loadAdexadmobads(navactivity);
            }

            @Override
            public void onAdShowedFullScreenContent() {

                // Clearing the shared reference once the ad is on screen stops a later tap from
                // showing the same ad again; the next tap sees null and loads a fresh one.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("AdsLog", "showadmob The ad was shown.");


            }
        });

    }


    /**
     * Fetches an interstitial with the given id behind a loading dialog and shows it when it
     * arrives. When offline, when the ad status is other than on, or when the id is empty, it
     * opens navactivity at once. A failed load clears the shared ad, closes the dialog and hands
     * off to loadAdexadmobads.
     */
    public void loadadmobads(final Class<?> navactivity, String interiid) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {

                if (!interiid.equals("")) {

                    dialog = new Dialog(this);
                    dialog.setContentView(LayoutInflater.from(mContext).inflate(R.layout.ad_load_dialog, null));
                    // The dialog cannot be cancelled, so the screen behind stays blocked while the
                    // request is pending; only the load callbacks or onDestroy close it.
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window background is set after show, which makes the area around the
                    // inflated layout transparent.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(mContext, interiid, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            // The ad is stored in the shared field first, so the show call, the
                            // showed callback and later taps all work on the same object.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            dialog.dismiss();

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(mContext);
                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {

                                    Log.d("AdsLog", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {

                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(mContext);
                                            Constant.CallIntent(mContext, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.


                                    Log.d("AdsLog", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexadmobads(navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("AdsLog", "The ad was shown.");

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Handle the error
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            // This is the only route to the second id from here; loadAdexadmobads
                            // makes one more attempt and then navigates.
                            loadAdexadmobads(navactivity);
                        }
                    });

                } else {
                    Constant.CallIntent(mContext, navactivity);
                }
            } else {
                Constant.CallIntent(mContext, navactivity);
            }
        } else {
            Constant.CallIntent(mContext, navactivity);
        }

    }

    /**
     * Second and last attempt, using the Adex START id and no loading dialog. Every failure here
     * opens navactivity directly instead of trying again: offline, ads off, an empty id, a failed
     * load or a failed show. A tap therefore triggers at most two loads.
     */
    public void loadAdexadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_START(mContext).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(mContext, Constant.getAdex_inter_START(mContext), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            AppStreet_Const.mInterstitialAd = interstitialAd;

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(mContext);
                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {

                                    Log.d("AdsLog", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {

                                        public void run() {
                                            // Dismissal after this attempt ends the same way as in
                                            // the other two paths: the counters reset, loadInter
                                            // runs, then navigation.
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(mContext);
                                            Constant.CallIntent(mContext, navactivity);
                                        }
                                    });


                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.

                                    Log.d("AdsLog", "The ad failed to show.");
                                    Constant.CallIntent(mContext, navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                    AppStreet_Const.mInterstitialAd = null;
                                    Log.d("AdsLog", "The ad was shown.");

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Handle the error
                            AppStreet_Const.mInterstitialAd = null;

                            Constant.CallIntent(mContext, navactivity);

                        }
                    });

                } else {
                    Constant.CallIntent(mContext, navactivity);
                }
            } else {
                Constant.CallIntent(mContext, navactivity);
            }
        } else {
            Constant.CallIntent(mContext, navactivity);
        }

    }


    @Override
    public void onBackPressed() {
        // Back also counts as a click, so coming back through the exit screen brings the next Yes
        // tap closer to the btn_click limit.
        AppStreet_Const.btn_click++;
        // Back does not finish this screen; it opens AdActivityClose, which then either exits the
        // app or returns here.
        Constant.CallIntent(this, AdActivityClose.class);
    }

    public void onDestroy() {
        super.onDestroy();
        // A loading dialog still up when the screen goes is closed with it, so no ad callback
        // dismisses it later against a destroyed window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
