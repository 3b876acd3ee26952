/*
 * Shows a menu with two entries, one opening ISDcodesActivity_window and one opening
 * STDcodeActivity_window, and places a native or big banner ad chosen from Constant settings when
 * online and ads are on. Entry clicks, the back icon and the system back press all increment the
 * shared AppStreet_Const.btn_click and compare it, together with AppStreet_Const.start_admob, to
 * thresholds from Constant to decide whether an interstitial goes before the navigation. When one
 * is due, a cached AppStreet_Const.mInterstitialAd is shown, or else one is loaded behind a
 * loading dialog from a primary unit, then from the getAdex_inter_Other unit if that fails.
 * Dismissing a shown ad resets both shared counters, calls Constant.loadInter and then opens the
 * target with Constant.CallIntent; once both units have failed, the target opens without an ad.
 */
package galdetec.livemobile.tracker.activities_window.ui_window;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.route_window.ISDcode.ISDcodesActivity_window;
import galdetec.livemobile.tracker.activities_window.route_window.STDcode_window.STDcodeActivity_window;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StdIsdActivity extends AppCompatActivity {
    /**
     * Loading dialog created by loadadmobads and loadBackadmobads while a primary-unit
     * interstitial loads; each load result dismisses it, and onDestroy dismisses it again if the
     * field is set.
     */
    private Dialog dialog;

    /**
     * Entry that opens ISDcodesActivity_window, through the ad gate in its click listener.
     */
    private LinearLayout location;
    /**
     * Entry that opens STDcodeActivity_window, through the same ad gate.
     */
    private LinearLayout ll_nearbyplace;

    public AdView adView1;
    private LinearLayout adContainerView ;
    /**
     * Back icon; its click goes through onBackPressed so it is counted and gated like the system
     * back press.
     */
    private ImageView Iv_back5;

    /**
     * banner_native receives either a big banner or, together with nativelay, a native ad; both
     * containers are passed straight to the Constant loaders.
     */
    private LinearLayout banner_native;
    private FrameLayout nativelay;

    /**
     * Inflates the menu, wires the three clickable views and starts the screen's inline ad;
     * interstitials are only requested later, from the click handlers.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_isd);

        location=findViewById(R.id.location);
        ll_nearbyplace=findViewById(R.id.ll_nearbyplace);
        Iv_back5=findViewById(R.id.Iv_back5);

        nativelay = findViewById(R.id. nativelay);
        banner_native = findViewById(R.id. banner_native);


        // The inline ad is requested only when the device is online and AD_STATUS equals "on"
        // ignoring case, so "ON" also passes; any other value leaves both containers untouched.
        if (Constant.isOnline(this)) {
            if(Constant.getAD_STATUS(this).equalsIgnoreCase("on"))
            {
                if (Constant.isOnline(this)) {
                    // The string "false" in any case picks the native path; every other value of
                    // getis_rectbanner, including an empty one, picks Constant.BigBanner instead.
                    if(Constant.getis_rectbanner(this).equalsIgnoreCase("false"))
                    {
                        // A native ad is attempted only when the big native setting is non-empty;
                        // with rectangle banners off and that setting empty, no inline ad is
                        // loaded at all.
                        if(!Constant.getbignative(this).equalsIgnoreCase(""))
                        {
                            // Loads the native ad into both containers, then sets the shared
                            // Constant.GoogleNativeBig to null before the refresh call is made
                            // with the same containers.
                            Constant.loadNativeAds(this, nativelay, banner_native);
                            Constant.GoogleNativeBig = null;
                            Constant.refreshloadBig_NativeAds(this, nativelay, banner_native);
                        }
                    }
                    else
                    {
                        // The big banner goes only into banner_native; nativelay is not passed on
                        // this path.
                        Constant.BigBanner(this, banner_native);
                    }

                }
            }
        }

        // Routing through onBackPressed gives the icon the same counter increment and interstitial
        // gate as the system back press.
        Iv_back5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is raised before the comparison, so the current click counts. With a
                // click threshold of 3, a count reset to 0 and start_admob still under
                // getAD_SECOND, the first two clicks open the screen directly and the third goes
                // through an interstitial.
                AppStreet_Const. btn_click++;
                // Reaching the start_admob threshold forces an interstitial on this click whatever
                // the click count is.
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(StdIsdActivity.this))
                {
                    // A cached ad in the shared slot is shown at once; with the slot empty,
                    // loadadmobads fetches one behind the loading dialog before navigating.
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(ISDcodesActivity_window.class);
                    }
                    else
                    {
                        loadadmobads(ISDcodesActivity_window.class);
                    }
                }
                else
                {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(StdIsdActivity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(ISDcodesActivity_window.class);
                        }
                        else
                        {
                            loadadmobads(ISDcodesActivity_window.class);
                        }
                    }
                    else
                    {
                        // Below both thresholds the screen opens with no ad, and btn_click keeps
                        // its raised value for the next click.
                        Constant.CallIntent(StdIsdActivity.this,ISDcodesActivity_window.class);
                    }
                }
            }
        });

        // Same gate as the location entry, with STDcodeActivity_window as the destination.
        ll_nearbyplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const. btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(StdIsdActivity.this))
                {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(STDcodeActivity_window.class);
                    }
                    else
                    {
                        loadadmobads(STDcodeActivity_window.class);
                    }
                }
                else
                {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(StdIsdActivity.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(STDcodeActivity_window.class);
                        }
                        else
                        {
                            loadadmobads(STDcodeActivity_window.class);
                        }
                    }
                    else
                    {
                        Constant.CallIntent(StdIsdActivity.this,STDcodeActivity_window.class);
                    }
                }
            }
        });

    }

    /**
     * Shows the cached shared interstitial and opens navactivity after it closes. Callers check
     * that AppStreet_Const.mInterstitialAd is non-null first, since both calls here dereference
     * it.
     */
    public void showadmob(Class<?> navactivity)
    {


        // show is called only while this screen is at least STARTED; below that nothing is shown
        // and, with no dismissal event, nothing navigates, though the callback is still attached.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

            AppStreet_Const.mInterstitialAd.show(StdIsdActivity.this);

        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("TAG", "The ad was dismissed.");

                // The dismissal work is posted to the UI thread so the counter reset, the next
                // load request and the navigation all run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Zeroing both shared counters restarts the gate, so following clicks open
                        // screens directly until a threshold is reached again; Constant.loadInter
                        // is asked for the next ad before CallIntent runs.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const. btn_click = 0;

                        Constant.loadInter(StdIsdActivity.this);

                        Constant.CallIntent(StdIsdActivity.this,navactivity);

                    }
                });

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("TAG", "The ad failed to show.");


                // A failed show falls back to the second ad unit through loadAdexadmobads, which
                // opens navactivity on dismissal or on its own failures.
                loadAdexadmobads(navactivity);


            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                AppStreet_Const.mInterstitialAd = null;
                // Clearing the shared slot as soon as the ad appears means the next gated click
                // loads a new ad instead of reusing this one.
                Log.d("TAG", "The ad was shown.");
            }
        });

    }

    /**
     * Adds nothing to the base lifecycle step; no ad state is refreshed on return to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
     * Replaces the default back behaviour: super.onBackPressed is not called, and the routes below
     * end in Constant.CallIntent to HomeActivity_window, either directly or from the interstitial
     * handlers.
     */
    @Override
    public void onBackPressed() {
        // Back presses raise the same shared click counter as the menu entries, so they also bring
        // the next entry click closer to an ad.
        AppStreet_Const. btn_click++;
        // An empty back unit skips all gating and opens HomeActivity_window at once; otherwise the
        // thresholds are checked as in the entry listeners, using the back-press variants of the
        // show and load methods.
        if(!Constant.getinter_Back(this).equals(""))
        {
            if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(StdIsdActivity.this))
            {
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(HomeActivity_window.class);
                }
                else
                {
                    loadBackadmobads(HomeActivity_window.class);
                }
            }
            else
            {
                if (AppStreet_Const.btn_click >= Constant.getButton_click_no(StdIsdActivity.this)){
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showBackadmob(HomeActivity_window.class);
                    }
                    else
                    {
                        loadBackadmobads(HomeActivity_window.class);
                    }
                }
                else
                {
                    Constant.CallIntent(StdIsdActivity.this,HomeActivity_window.class);
                }
            }


        }
        else
        {
            // With no back unit set, only btn_click was raised; start_admob is left as it was.
            Constant.CallIntent(StdIsdActivity.this,HomeActivity_window.class);
        }

    }

    /**
     * Loads an interstitial from the getinter_SECCOND unit behind a non-cancelable dialog, shows
     * it and opens navactivity once it is dismissed. Each guard that fails (offline, ads not "on",
     * empty unit) opens navactivity directly instead, and a failed load moves on to
     * loadAdexadmobads.
     */
    public void loadadmobads(Class<?> navactivity)
    {

        if (Constant.isOnline(this)) {
            if(Constant.getAD_STATUS(this).equalsIgnoreCase("on"))
            {
                if(!Constant.getinter_SECCOND(this).equals(""))
                {

                    // create a new dialog
                    dialog = new Dialog(StdIsdActivity.this);
                    // Inflate the custom layout

                    LayoutInflater inflater = LayoutInflater.from(StdIsdActivity.this);
                    @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.ad_load_dialog, null);
                    // set custom layout for the dialog
                    dialog.setContentView(dialogView);
                    // dialog is not cancelable because the user has to wait for the ad to load
                    dialog.setCancelable(false);
                    // show the dialog on the screen
                    dialog.show();
                    // getWindow is used after show; the transparent background leaves only the
                    // inflated ad_load_dialog layout visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();

                    // The load is asynchronous; the dialog stays up and blocks input until one of
                    // the two callbacks below runs.
                    InterstitialAd.load(StdIsdActivity.this, Constant.getinter_SECCOND(StdIsdActivity.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            // The ad goes into the shared slot, and the dialog is closed before
                            // any show is attempted.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            dialog.dismiss();
                            // If the screen dropped below STARTED while loading, the destination
                            // opens at once without the ad, and the ad stays in the shared slot
                            // because onAdShowedFullScreenContent never runs; a later gated click
                            // would then take the showadmob path.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(StdIsdActivity.this);

                            } else {
                                Constant.CallIntent(StdIsdActivity.this, navactivity);
                            }
                            // These handlers match showadmob's: dismissal resets the counters,
                            // requests the next ad and navigates, while a failed show goes on to
                            // the second unit.
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const. btn_click = 0;

                                            Constant.loadInter(StdIsdActivity.this);
                                            Constant.CallIntent(StdIsdActivity.this,navactivity);

                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexadmobads(navactivity);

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
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Clearing the slot on failure keeps later clicks from finding a stale
                            // ad; the dialog is closed before the second unit is tried, since that
                            // attempt shows none.
                            AppStreet_Const.mInterstitialAd = null;

                            dialog.dismiss();
                            loadAdexadmobads(navactivity);

                        }
                    });
                }
                else
                {
                    Constant.CallIntent(StdIsdActivity.this,navactivity);
                }

            }
            else
            {
                Constant.CallIntent(StdIsdActivity.this,navactivity);
            }

        }
        else
        {
            Constant.CallIntent(StdIsdActivity.this,navactivity);
        }
    }
    /**
     * Second attempt using the getAdex_inter_Other unit, with no loading dialog. Its failures,
     * whether loading or showing, open navactivity directly, so the fallback chain ends here.
     * Unlike loadadmobads, a load that finishes while the screen is below STARTED neither shows
     * nor navigates, and the ad stays in the shared slot.
     */
    public void loadAdexadmobads(Class<?> navactivity)
    {

        if (Constant.isOnline(this)) {
            if(Constant.getAD_STATUS(this).equalsIgnoreCase("on"))
            {
                if(!Constant.getAdex_inter_Other(this).equals(""))
                {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(StdIsdActivity.this, Constant.getAdex_inter_Other(StdIsdActivity.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            AppStreet_Const.mInterstitialAd = interstitialAd;

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(StdIsdActivity.this);

                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const. btn_click = 0;

                                            Constant.loadInter(StdIsdActivity.this);
                                            Constant.CallIntent(StdIsdActivity.this,navactivity);

                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // A failed show here opens the destination directly rather
                                    // than trying another unit.
                                    Constant.CallIntent(StdIsdActivity.this,navactivity);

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
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // With the shared slot cleared, the next gated click goes through
                            // loadadmobads again instead of showadmob.
                            AppStreet_Const.mInterstitialAd = null;

                            Constant.CallIntent(StdIsdActivity.this,navactivity);

                        }
                    });
                }
                else
                {
                    Constant.CallIntent(StdIsdActivity.this,navactivity);
                }

            }
            else
            {
                Constant.CallIntent(StdIsdActivity.this,navactivity);
            }

        }
        else
        {
            Constant.CallIntent(StdIsdActivity.this,navactivity);
        }
    }

    /**
     * Back-press counterpart of showadmob with the same preconditions: the shared slot must be
     * non-null, and show happens only at STARTED or later. It differs only in the failure path,
     * which tries the second unit through loadAdexBackadmobads.
     */
    public void showBackadmob(Class<?> navactivity)
    {

        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
        {

            AppStreet_Const.mInterstitialAd.show(StdIsdActivity.this);

        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("TAG", "The ad was dismissed.");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // As in showadmob, dismissal restarts the click and start_admob counting
                        // before the passed class, HomeActivity_window from onBackPressed, opens.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const. btn_click = 0;

                        Constant.loadInter(StdIsdActivity.this);
                        Constant.CallIntent(StdIsdActivity.this,navactivity);

                    }
                });

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("TAG", "The ad failed to show.");


                loadAdexBackadmobads(navactivity);


            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });

    }

    /**
     * Back-press counterpart of loadadmobads, loading from the getinter_Back unit behind the same
     * non-cancelable dialog. Unlike loadadmobads, a load that completes below STARTED does not
     * navigate; the ad is kept in the shared slot and the dialog is already closed. Failed loads
     * and failed shows go on to loadAdexBackadmobads.
     */
    public void loadBackadmobads(Class<?> navactivity)
    {

        if (Constant.isOnline(this)) {
            if(Constant.getAD_STATUS(this).equalsIgnoreCase("on"))
            {

                // The unit is read again here and used for the load itself; an empty value opens
                // navactivity directly.
                if(!Constant.getinter_Back(this).equals(""))
                {

                    // create a new dialog
                    dialog = new Dialog(StdIsdActivity.this);
                    // Inflate the custom layout

                    LayoutInflater inflater = LayoutInflater.from(StdIsdActivity.this);
                    @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.ad_load_dialog, null);
                    // set custom layout for the dialog
                    dialog.setContentView(dialogView);
                    // dialog is not cancelable because the user has to wait for the ad to load
                    dialog.setCancelable(false);
                    // show the dialog on the screen
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(StdIsdActivity.this, Constant.getinter_Back(StdIsdActivity.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            // The dialog is closed as soon as a result arrives, before the ad is
                            // shown.
                            dialog.dismiss();

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(StdIsdActivity.this);

                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const. btn_click = 0;

                                            Constant.loadInter(StdIsdActivity.this);
                                            Constant.CallIntent(StdIsdActivity.this,navactivity);

                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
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
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // The slot is cleared before the second unit is tried, and the dialog
                            // is closed because the fallback shows none.
                            AppStreet_Const.mInterstitialAd = null;

                            dialog.dismiss();
                            loadAdexBackadmobads(navactivity);

                        }
                    });

                }
                else
                {
                    Constant.CallIntent(StdIsdActivity.this,navactivity);
                }

            }
            else
            {
                Constant.CallIntent(StdIsdActivity.this,navactivity);
            }

        }
        else
        {
            Constant.CallIntent(StdIsdActivity.this,navactivity);
        }
    }

    /**
     * Final back-press fallback using the getAdex_inter_Other unit, with the same steps as
     * loadAdexadmobads: no dialog, show only at STARTED or later, and a direct CallIntent to
     * navactivity on any load or show failure or when a guard fails.
     */
    public void loadAdexBackadmobads(Class<?> navactivity)
    {

        if (Constant.isOnline(this)) {
            if(Constant.getAD_STATUS(this).equalsIgnoreCase("on"))
            {
                if(!Constant.getAdex_inter_Other(this).equals(""))
                {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(StdIsdActivity.this, Constant.getAdex_inter_Other(StdIsdActivity.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            AppStreet_Const.mInterstitialAd = interstitialAd;

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(StdIsdActivity.this);

                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Dismissal resets the shared counters here too, so an
                                            // ad shown from the fallback unit restarts the gate
                                            // just as one from the primary unit does.
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const. btn_click = 0;

                                            Constant.loadInter(StdIsdActivity.this);
                                            Constant.CallIntent(StdIsdActivity.this,navactivity);

                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    Constant.CallIntent(StdIsdActivity.this,navactivity);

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
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;

                            Constant.CallIntent(StdIsdActivity.this,navactivity);

                        }
                    });
                }
                else
                {
                    Constant.CallIntent(StdIsdActivity.this,navactivity);
                }

            }
            else
            {
                Constant.CallIntent(StdIsdActivity.this,navactivity);
            }

        }
        else
        {
            Constant.CallIntent(StdIsdActivity.this,navactivity);
        }
    }


}
