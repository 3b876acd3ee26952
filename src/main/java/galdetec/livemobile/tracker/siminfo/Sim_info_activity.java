/*
 * Hosts SIMFragment in fragment_container and turns back navigation into a route to
 * HomeActivity_window through Constant.CallIntent, sometimes behind an interstitial ad. Both the
 * on-screen back image and the system back run through onBackPressed and use the same static
 * AppStreet_Const counters and cached ad as the fragment. A cached ad is shown through
 * showBackadmob. Otherwise loadBackadmobads loads one with the inter_Back id. When that load or
 * show fails, control passes to loadAdexBackadmobads, which tries the Adex id once and then
 * navigates whatever happens.
 */
package galdetec.livemobile.tracker.siminfo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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

public class Sim_info_activity extends AppCompatActivity implements SIMFragment.OnFragmentInteractionListener {
    /**
     * The on-screen back control. Its click is sent to onBackPressed, so the same ad rules apply
     * as for the system back.
     */
    ImageView Iv_back5;
    private RelativeLayout nativelay;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_service_activity);
        Iv_back5 = findViewById(R.id.Iv_back5);
        Iv_back5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = SIMFragment.newInstance();

        // replace rather than add, so a container that already holds a fragment ends up with only
        // this new SIMFragment.
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Left empty. Implementing the interface is what SIMFragment.onAttach requires, or attaching
     * would throw.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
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
     * super.onBackPressed() is never called, so back does not simply finish this screen. It leads
     * only where Constant.CallIntent sends it.
     */
    @Override
    public void onBackPressed() {
        // The counter rises before any check, so a back press counts toward button_click_no even
        // when the inter_Back id is empty and no ad is used.
        AppStreet_Const.btn_click++;
     // An empty inter_Back id skips all ad handling and navigates directly. AD_STATUS and
     // connectivity are checked later, in loadBackadmobads.
     if (!Constant.getinter_Back(this).equals("")) {
            // Same threshold logic as a grid tap. For example, start_admob at or above AD_SECOND
            // leads to an ad whatever the click count is.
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
                    Constant.CallIntent(this, HomeActivity_window.class);
                }
            }
         } else {
            Constant.CallIntent(this, HomeActivity_window.class);
        }
    }

    /**
     * Precondition: the shared cached ad is non-null, as both callers in onBackPressed check.
     * Unlike the fragment, a failed show here does not navigate at once but first tries the Adex
     * fallback ad.
     */
    public void showBackadmob(final Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(this);
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("TAG", "The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both counters return to 0 so the next ad waits for the thresholds again.
                        // loadInter refills the shared cache before leaving for
                        // HomeActivity_window.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(Sim_info_activity.this);
                        Constant.CallIntent(Sim_info_activity.this, navactivity);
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
                // Clearing the cache on show means the next qualifying press loads a new ad rather
                // than reusing this one.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Falls back to direct navigation when offline, when AD_STATUS is not "on", or when the
     * inter_Back id is empty. Otherwise it shows a loading dialog that cannot be cancelled and
     * requests an ad with that id.
     */
    public void loadBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {
                    // The field is reused here, and the callbacks below dismiss whatever the field
                    // holds when they run.
                    dialog = new Dialog(this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getinter_Back(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    AppStreet_Const.mInterstitialAd = interstitialAd;
                                    // Closed before show(), so the loading dialog is not left over
                                    // the interstitial.
                                    dialog.dismiss();

                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        AppStreet_Const.mInterstitialAd.show(Sim_info_activity.this);
                                    }

                                    AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppStreet_Const.start_admob = 0;
                                                    AppStreet_Const.btn_click = 0;
                                                    Constant.loadInter(Sim_info_activity.this);
                                                    Constant.CallIntent(Sim_info_activity.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            // The dialog was already closed in onAdLoaded. Control
                                            // then moves to the Adex ad instead of navigating.
                                            dialog.dismiss();
                                            loadAdexBackadmobads(navactivity);

                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            AppStreet_Const.mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                    super.onAdFailedToLoad(adError);
                                    // A failed load clears the cache, closes the dialog and hands
                                    // over to the Adex fallback, which still ends in navigation.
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
     * The last tier of the back-ad chain. No loading dialog is shown, and every failure (offline,
     * ads off, empty Adex id, failed load or failed show) goes straight to Constant.CallIntent
     * without trying another id.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // Cached in the shared static like the other loads, so
                                    // onAdShowedFullScreenContent can clear it and a later screen
                                    // can see whether an ad is ready.
                                    AppStreet_Const.mInterstitialAd = interstitialAd;


                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        AppStreet_Const.mInterstitialAd.show(Sim_info_activity.this);
                                    }

                                    AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppStreet_Const.start_admob = 0;
                                                    AppStreet_Const.btn_click = 0;
                                                    Constant.loadInter(Sim_info_activity.this);
                                                    Constant.CallIntent(Sim_info_activity.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            // Here a failed show navigates directly, which ends
                                            // the chain instead of retrying.
                                            Constant.CallIntent(Sim_info_activity.this, navactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            AppStreet_Const.mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                    super.onAdFailedToLoad(adError);
                                    // Clears any stale cached ad so the next press starts a fresh
                                    // load, then leaves for HomeActivity_window.
                                    AppStreet_Const.mInterstitialAd = null;

                                    Constant.CallIntent(Sim_info_activity.this, navactivity);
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


}
