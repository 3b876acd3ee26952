/*
 * Shows a compass dial that turns with each azimuth reading from a Compass_window and puts
 * interstitial ads in front of leaving the screen. onCreate inflates the layout, loads a native or
 * banner ad depending on stored settings, and builds the compass with a listener; the lifecycle
 * callbacks then start and stop that compass. Each reading is posted to the UI thread and animated
 * from the previous angle to the new one. A back press reads the counters and the cached ad shared
 * through AppStreet_Const, then moves down a chain: show the cached ad, else load a back ad, else
 * load a fallback ad. Every branch in this chain can end in a CallIntent call with
 * CompassNavigatorActivity_window.
 */
package galdetec.livemobile.tracker.activities_window.route_window.compass_window;

import static galdetec.livemobile.tracker.ads.Constant.*;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.ads.AppStreet_Const;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StandardCompassActivity_window extends AppCompatActivity {
    private static final String MobileNumberLocationTracker_TAG = "CompassActivity";

    /**
     * The dial is the view that rotates; the azimuth below is the angle last applied to it and
     * starts at 0f, so the first animation begins from an unrotated dial.
     */
    private ImageView MobileNumberLocationTracker_dial;
    private float MobileNumberLocationTracker_currentAzimuth;
    private Compass_window MobileNumberLocationTracker_compass;
    ImageView img_back;

    private FrameLayout nativelay;
    public AdView adView1;
    private LinearLayout adContainerView,banner_native;
    /**
     * The loading dialog is kept in a field so onDestroy can close it and the load callbacks can
     * dismiss it.
     */
    private Dialog dialog;

    @Override
    public void onCreate(Bundle MobileNumberLocationTracker_savedInstanceState) {
        super.onCreate(MobileNumberLocationTracker_savedInstanceState);
        setContentView(R.layout.activity_standard_compass_window);

        MobileNumberLocationTracker_dial = findViewById(R.id.main_image_dial);
        img_back = findViewById(R.id.img_back);
        nativelay = findViewById(R.id.nativelay);
        banner_native =findViewById(R.id.banner_native);

        // Ads load only when online and the status setting is "on". A rect-banner setting of
        // "false" with a non-empty big-native id takes the native path; any other rect-banner
        // value, such as "true", shows the medium banner instead. A "false" value with an empty
        // big-native id loads nothing.
        if (isOnline(this)){
            if (getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (isOnline(this)) {
                    if (getis_rectbanner(this).equalsIgnoreCase("false")) {
                        if (!(getbignative(this).equalsIgnoreCase(""))) {
                            loadNativeAds_small(this, nativelay, banner_native);
                            GoogleNativeSmall = null;
                            refreshload_Medium_NativeAds(this, nativelay, banner_native);
                        }
                    }else {
                        MediumBanner(this,banner_native);
                    }
                }
            }
        }

        // The on-screen back image goes through onBackPressed, so it passes through the same ad
        // checks as the system back key.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This must run in onCreate, because onStart calls start on the compass field straight
        // after and would fail if it were still null.
        setupCompass();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(MobileNumberLocationTracker_TAG, "start compass");
        // The compass is started here and again in onResume, so readings resume both after the
        // screen becomes visible and after a pause.
        MobileNumberLocationTracker_compass.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop is called here and in onStop, so the compass is stopped whenever the screen leaves
        // the foreground.
        MobileNumberLocationTracker_compass.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobileNumberLocationTracker_compass.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(MobileNumberLocationTracker_TAG, "stop compass");
        MobileNumberLocationTracker_compass.stop();
    }

    private void setupCompass() {
        MobileNumberLocationTracker_compass = new Compass_window(this);
        MobileNumberLocationTracker_compass.setListener(getCompassListener());
    }

    /**
     * Rotates the dial to the negative of the azimuth, so the dial turns opposite to the heading,
     * pivoting on its own centre (0.5, 0.5 relative to itself). For example, going from 30 to 45
     * animates the rotation from -30 to -45 degrees over 500 ms.
     */
    public void adjustArrow(float MobileNumberLocationTracker_azimuth) {
        Log.d(MobileNumberLocationTracker_TAG, "will set rotation from " + MobileNumberLocationTracker_currentAzimuth + " to "
                + MobileNumberLocationTracker_azimuth);

        Animation MobileNumberLocationTracker_an = new RotateAnimation(-MobileNumberLocationTracker_currentAzimuth, -MobileNumberLocationTracker_azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // The stored angle is updated before the animation runs, so the next reading starts its
        // animation from this target. setFillAfter keeps the view at the end angle, so no jump
        // shows between animations.
        MobileNumberLocationTracker_currentAzimuth = MobileNumberLocationTracker_azimuth;

        MobileNumberLocationTracker_an.setDuration(500);
        MobileNumberLocationTracker_an.setRepeatCount(0);
        MobileNumberLocationTracker_an.setFillAfter(true);

        MobileNumberLocationTracker_dial.startAnimation(MobileNumberLocationTracker_an);
    }

    /**
     * Adapts the compass callback to the activity: each new azimuth is handed to runOnUiThread
     * before adjustArrow touches the dial.
     */
    private Compass_window.CompassListener getCompassListener() {
        return new Compass_window.CompassListener() {
            @Override
            public void onNewAzimuth(final float MobileNumberLocationTracker_azimuth) {
                // UI updates only in UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adjustArrow(MobileNumberLocationTracker_azimuth);
                    }
                });
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem MobileNumberLocationTracker_item) {
        // The toolbar home item is routed through onBackPressed, so it follows the same ad path as
        // a back press.
        switch (MobileNumberLocationTracker_item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(MobileNumberLocationTracker_item);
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
     * The click counter is raised before the checks, so the current press counts. An empty back-ad
     * id goes straight to CompassNavigatorActivity_window. Otherwise the ad path is taken once
     * start_admob reaches the AD_SECOND setting or the click count reaches the click setting. For
     * example, with a click setting of 3 and start_admob below its threshold, presses one and two
     * navigate directly and press three goes to an ad. In this class the counters are reset only
     * when an ad is dismissed. super.onBackPressed is never called; leaving happens through
     * CallIntent.
     */
    @Override
    public void onBackPressed() {
        AppStreet_Const.btn_click++;
        if (!(getinter_Back(this).equals(""))){
            if (AppStreet_Const.start_admob >= getAD_SECOND(this)) {
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(CompassNavigatorActivity_window.class);
                } else {
                    loadBackadmobads(CompassNavigatorActivity_window.class);
                }
            }else {
                if (AppStreet_Const.btn_click >= getButton_click_no(this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showBackadmob(CompassNavigatorActivity_window.class);
                    } else {
                        loadBackadmobads(CompassNavigatorActivity_window.class);
                    }
                }else {
                    CallIntent(this, CompassNavigatorActivity_window.class);
                }
            }
        }else {
            CallIntent(this, CompassNavigatorActivity_window.class);
        }
    }

    /**
     * Shows the shared cached ad only if the activity is at least STARTED, then attaches the
     * callbacks that decide what happens next. Dismissing the ad navigates, a failure to show
     * drops to the fallback loader, and a successful show clears the shared reference.
     */
    public void showBackadmob(Class<?> MobileNumberLocationTracker_navactivity){
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(this);
        }

        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both counters go back to zero, so the next ad is reached only after the
                        // thresholds are crossed again. loadInter runs before navigation so the
                        // next ad can be fetched.
                        AppStreet_Const.start_admob =0;
                        AppStreet_Const.btn_click = 0;
                        loadInter(StandardCompassActivity_window.this);
                        CallIntent(StandardCompassActivity_window.this,MobileNumberLocationTracker_navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                loadAdexBackadmobads(MobileNumberLocationTracker_navactivity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Loads a back ad on demand when none is cached. The online check, the status check and the id
     * check are repeated here; each one that fails calls CallIntent directly.
     */
    public void loadBackadmobads(Class<?> MobileNumberLocationTracker_navactivity){
        if (isOnline(this)) {
            if (getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!(getinter_Back(this).equals(""))) {
                    // A non-cancelable dialog with a transparent window background covers the
                    // screen while the load is pending, so the user cannot trigger another back
                    // press meanwhile.
                    dialog = new Dialog(this);
                    View view = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The ad unit id comes from getinter_Back, the same setting onBackPressed
                    // checked for emptiness.
                    InterstitialAd.load(this, getinter_Back(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The loaded ad is stored in the shared field before showing, so its
                            // show callback can clear it. If the activity has fallen below
                            // STARTED, the ad is kept but not shown, and navigation happens at
                            // once.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            dialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(StandardCompassActivity_window.this);
                            } else {
                                CallIntent(StandardCompassActivity_window.this, MobileNumberLocationTracker_navactivity);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            loadInter(StandardCompassActivity_window.this);
                                            CallIntent(StandardCompassActivity_window.this, MobileNumberLocationTracker_navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexBackadmobads(MobileNumberLocationTracker_navactivity);
                                }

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
                            super.onAdFailedToLoad(loadAdError);
                            // On a load failure the shared ad is cleared and the dialog closed
                            // before trying the fallback ad unit, so the dialog never stays over
                            // the fallback attempt.
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexBackadmobads(MobileNumberLocationTracker_navactivity);
                        }
                    });
                } else {
                    CallIntent(this, MobileNumberLocationTracker_navactivity);
                }
            } else {
                CallIntent(this, MobileNumberLocationTracker_navactivity);
            }
        } else {
            CallIntent(this, MobileNumberLocationTracker_navactivity);
        }
    }

    /**
     * Last stage of the back-ad chain, using the getAdex_inter_Other unit id and no loading
     * dialog. It is called from both the show-failure and the load-failure paths above. An offline
     * device, an "off" status, an empty id, a load failure and a show failure each call CallIntent
     * here instead of retrying.
     */
    public void loadAdexBackadmobads(Class<?> MobileNumberLocationTracker_navactivity){
        if (isOnline(this)) {
            if (getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!(getAdex_inter_Other(this).equals(""))) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // As in the earlier loader, the ad is stored before showing so
                            // onAdShowedFullScreenContent can null it. Here no navigation is
                            // called when the activity is below STARTED.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(StandardCompassActivity_window.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            loadInter(StandardCompassActivity_window.this);
                                            CallIntent(StandardCompassActivity_window.this,MobileNumberLocationTracker_navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // A show failure at this stage navigates directly, because no
                                    // further ad source is tried after this one.
                                    CallIntent(StandardCompassActivity_window.this, MobileNumberLocationTracker_navactivity);
                                }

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
                            super.onAdFailedToLoad(loadAdError);
                            AppStreet_Const.mInterstitialAd = null;
                            // Last fallback failed: continue without an ad
                            CallIntent(StandardCompassActivity_window.this, MobileNumberLocationTracker_navactivity);
                        }
                    });
                } else {
                    CallIntent(this, MobileNumberLocationTracker_navactivity);
                }
            } else {
                CallIntent(this, MobileNumberLocationTracker_navactivity);
            }
        } else {
            CallIntent(this, MobileNumberLocationTracker_navactivity);
        }
    }
}
