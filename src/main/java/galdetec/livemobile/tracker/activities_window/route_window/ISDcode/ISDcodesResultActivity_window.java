/*
 * Shows one country's name, ISO code, dial code and flag, read from the launching intent's extras.
 * It routes the way back to the country list (ISDcodesActivity_window) through an interstitial ad
 * gate. onCreate inflates the screen, places a native or medium banner ad according to stored
 * settings, then binds the views and fills them. onBackPressed counts presses and either navigates
 * straight away or goes through showBackadmob or loadBackadmobads; a failed first ad falls back to
 * loadAdexBackadmobads with a second ad unit. The cached interstitial and both counters are static
 * state in AppStreet_Const, shared with other screens, and are reset after an ad is dismissed.
 */
package galdetec.livemobile.tracker.activities_window.route_window.ISDcode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ISDcodesResultActivity_window extends AppCompatActivity {

    /**
     * Bound by initialize(); they stay null until it runs, so showData must come after it.
     */
    private TextView MobileNumberLocationTracker_countryNameTextView, MobileNumberLocationTracker_countryIsoCodeTextView, MobileNumberLocationTracker_countryDialCodeTextView;
    private ImageView MobileNumberLocationTracker_countryFlagImageView;
    /**
     * A caller opening this screen must put its extras under these keys: the three strings as
     * Strings, and the flag as an int drawable resource id.
     */
    public static final String MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_NAME = "country_name";
    public static final String MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_ISO = "country_iso";
    public static final String MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_DIAL_CODE = "dial_code";
    public static final String MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_FLAG_IMAGE = "flag_image";
    private ImageView Iv_back5;
    private FrameLayout nativelay;
    private LinearLayout banner_native;
    /**
     * Created only by loadBackadmobads, so it stays null if no back interstitial was ever loaded
     * from this screen.
     */
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isdcodes_result);

        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);

        // Ads are placed only when the device is online and the stored AD_STATUS equals "on",
        // ignoring case; otherwise both ad containers keep their layout defaults.
        if (Constant.isOnline(this) && Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
            if (Constant.isOnline(this)) {
                // With is_rectbanner set to "false", native ads load only when a big-native unit
                // id is stored (non-empty). Any other is_rectbanner value puts a medium banner
                // into banner_native instead.
                if (Constant.getis_rectbanner(this).equalsIgnoreCase("false")) {
                    if (!Constant.getbignative(this).equalsIgnoreCase("")) {
                        // Both native calls receive the same two containers, and the cached
                        // Constant.GoogleNativeSmall is cleared between them.
                        Constant.loadNativeAds_small(this, nativelay, banner_native);
                        Constant.GoogleNativeSmall = null;
                        Constant.refreshload_Medium_NativeAds(this, nativelay, banner_native);

                    }
                } else {
                    Constant.MediumBanner(this, banner_native);
                }

            }
        }
        Iv_back5 = findViewById(R.id.Iv_back5);
        // The on-screen back arrow goes through onBackPressed, so it passes the same ad gate as
        // the system back key.
        Iv_back5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Order matters: showData writes into the views that initialize looks up, and swapping the
        // two calls would dereference null fields.
        initialize();
        showData();

    }

    /**
     * Show data to be displayed
     */
    private void showData() {
        // With no extras at all, nothing is set and the views show whatever the layout defines.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            String Country_Name = bundle.getString(MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_NAME);
            String Country_Code = bundle.getString(MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_ISO);
            String Country_Dial_Code = bundle.getString(MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_DIAL_CODE);
            // getInt returns 0 for a missing key, and setImageResource(0) leaves the flag view
            // without a drawable. A missing string key gives null, which setText shows as empty
            // text.
            int Country_Flag = bundle.getInt(MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_FLAG_IMAGE);

            MobileNumberLocationTracker_countryNameTextView.setText(Country_Name);
            MobileNumberLocationTracker_countryIsoCodeTextView.setText(Country_Code);
            MobileNumberLocationTracker_countryDialCodeTextView.setText(Country_Dial_Code);
            MobileNumberLocationTracker_countryFlagImageView.setImageResource(Country_Flag);
        }
    }

    /**
     * Initialize views
     */
    private void initialize() {
        MobileNumberLocationTracker_countryNameTextView = findViewById(R.id.selected_country_name_text_view);
        MobileNumberLocationTracker_countryIsoCodeTextView = findViewById(R.id.selected_country_iso_text_view);
        MobileNumberLocationTracker_countryDialCodeTextView = findViewById(R.id.selected_country_dial_code_text_view);
        MobileNumberLocationTracker_countryFlagImageView = findViewById(R.id.selected_country_flag_image_view);
    }

    /**
     * Calls the function when user selects one item of ActionBar
     *
     * @param item is an {@link MenuItem}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar Up button is handled like back, so it also passes through the ad gate.
        // Other items go to the superclass, and true is returned only for the handled Up case.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        else
            return super.onOptionsItemSelected(item);

        return true;
    }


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

    @Override
    public void onBackPressed() {
        // The counter is raised before any check, so this press already counts toward the click
        // threshold.
        AppStreet_Const.btn_click++;

        // When no back interstitial unit id is stored (empty string), no ad is tried and the list
        // opens directly.
        if (!Constant.getinter_Back(this).equals("")) {
            // The elapsed-time threshold is checked first, and the click count only when it is not
            // met. Example: with getButton_click_no at 3 and btn_click at 1, this press makes 2
            // and opens the list directly; the next press makes 3 and takes the ad path.
            if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(this)) {
                // A cached interstitial is shown right away. Otherwise one is loaded behind a
                // blocking loading dialog.
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(ISDcodesActivity_window.class);
                } else {
                    loadBackadmobads(ISDcodesActivity_window.class);
                }
            } else if (AppStreet_Const.btn_click >= Constant.getButton_click_no(this)) {
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(ISDcodesActivity_window.class);
                } else {
                    loadBackadmobads(ISDcodesActivity_window.class);
                }
            } else {
                // Neither threshold is reached yet, so navigation is immediate and the counters
                // keep growing.
                Constant.CallIntent(this, ISDcodesActivity_window.class);
            }
        } else {
            Constant.CallIntent(this, ISDcodesActivity_window.class);
        }

    }


    /**
     * Expects AppStreet_Const.mInterstitialAd to be non-null, which onBackPressed checks first.
     * The ad is shown only while this activity is at least STARTED. The callback is attached to
     * the same shared instance, and navigation to navactivity happens from its dismissal or
     * show-failure branch.
     */
    public void showBackadmob(Class<?> navactivity) {
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(this);
        }

        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                // The reset and navigation are posted to the UI thread, because CallIntent starts
                // an activity from this one.
                ISDcodesResultActivity_window.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Zeroing both counters restarts the gate, so the next ad needs the time
                        // or click threshold reached again. loadInter is then called before the
                        // list opens.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(ISDcodesResultActivity_window.this);
                        Constant.CallIntent(ISDcodesResultActivity_window.this, navactivity);
                    }
                });

            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                // A show failure hands over to the second ad unit rather than navigating at once.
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
     * Re-checks online state, AD_STATUS and the back unit id, and any failing check navigates
     * directly. Otherwise it loads an interstitial for the back unit while the dialog blocks
     * input. On load it caches the ad in the shared field, dismisses the dialog and shows it if
     * STARTED. On load failure it clears the cache and tries loadAdexBackadmobads.
     */
    public void loadBackadmobads(final Class<?> navactivity) {

        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {

                    // Kept in the dialog field, so onDestroy can close it. It is not cancelable,
                    // so the back key cannot close it, and every load outcome dismisses it before
                    // showing an ad or falling back.
                    dialog = new Dialog(this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window background is set after show(), when the dialog's window exists,
                    // so only the inflated layout is visible and not the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Loading is asynchronous: this method returns at once, and the dialog stays
                    // up until a callback below dismisses it.
                    InterstitialAd.load(this, Constant.getinter_Back(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            AppStreet_Const.mInterstitialAd = interstitialAd;

                            dialog.dismiss();
                            if (ISDcodesResultActivity_window.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(ISDcodesResultActivity_window.this);
                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    ISDcodesResultActivity_window.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(ISDcodesResultActivity_window.this);
                                            Constant.CallIntent(ISDcodesResultActivity_window.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // The show failure goes to the second unit just as a load
                                    // failure does.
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
                            // The shared reference is cleared so that a later back press loads a
                            // fresh ad instead of reusing a failed one.
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexBackadmobads(navactivity);
                        }
                    });

                } else {
                    Constant.CallIntent(this, navactivity);
                }
            } else {
                Constant.CallIntent(this, navactivity);
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /**
     * Second-chance interstitial using the Adex_inter_Other unit, with no loading dialog. Every
     * branch here that ends without showing an ad (offline, ads off, empty unit id, load failure,
     * show failure) calls CallIntent directly. It never calls another loader, so the fallback
     * chain ends here.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Stored in the shared static field like the other loaders, so the
                            // dismissal and show callbacks below act on the same instance.
                            AppStreet_Const.mInterstitialAd = interstitialAd;


                            if (ISDcodesResultActivity_window.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(ISDcodesResultActivity_window.this);
                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    ISDcodesResultActivity_window.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(ISDcodesResultActivity_window.this);
                                            Constant.CallIntent(ISDcodesResultActivity_window.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // Unlike the first loader, a show failure here goes straight
                                    // to the list.
                                    Constant.CallIntent(ISDcodesResultActivity_window.this, navactivity);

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
                            // A load failure also ends the chain: the cache is cleared and the
                            // list opens without an ad.
                            Constant.CallIntent(ISDcodesResultActivity_window.this, navactivity);
                        }
                    });


                } else {
                    Constant.CallIntent(this, navactivity);

                }
            } else {
                Constant.CallIntent(this, navactivity);
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /**
     * Static helper that opens classvalue with FLAG_ACTIVITY_CLEAR_TOP. If that activity is
     * already in the task, the activities above it are finished and it comes to the front instead
     * of stacking a second copy. setFlags replaces any flags the intent had.
     */
    public static void  CallIntentback(Context m_Context, Class<?> classvalue) {

        Intent mIntent = new Intent(m_Context, classvalue);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        m_Context.startActivity(mIntent);

    }


}
