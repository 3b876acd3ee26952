/*
 * Shows one bank's balance-enquiry and customer-care numbers, read from the launching Intent's
 * extras, and places a phone call to either number when its button is tapped. On creation it may
 * load a native or medium banner ad, depending on settings read through Constant. Back navigation
 * always ends in Bank_service_activity, sometimes after an interstitial. onBackPressed decides
 * whether an ad is due, showBackadmob shows the ad already cached in AppStreet_Const,
 * loadBackadmobads loads one from the back unit behind a loading dialog, and loadAdexBackadmobads
 * retries with a second unit. The static counters start_admob (advanced by MyService) and
 * btn_click decide when an ad is due, and both are reset after an ad is dismissed.
 */
package galdetec.livemobile.tracker.bankingservice;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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

import java.util.List;

public class CheckBankBalance extends AppCompatActivity {

    private ImageView imageView;
    ImageView chkBalance, chkCustomer;
    TextView txtBalance, txtCustomer;
    String enquiry, customer, bankName, image;

    TextView text;

    private static final String TAG = "CheckBankBalance";

    /**
     * Loading dialog created by loadBackadmobads; it stays null until the first such load, and
     * each new load replaces the reference.
     */
    private Dialog dialog;
    private ImageView Iv_back5;
    private List<BankModel> bankModelList;
    int pos;
    private LinearLayout banner_native;
    private FrameLayout nativelay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_balance_container);

        imageView = findViewById(R.id.banner);
        Iv_back5 = findViewById(R.id.Iv_back5);
        chkBalance = findViewById(R.id.checkBalance);
        chkCustomer = findViewById(R.id.checkCustomer);
        txtBalance = findViewById(R.id.balanceNumber);
        txtCustomer = findViewById(R.id.customerNumber);
        text = findViewById(R.id.text);

        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);


        // Ads are requested only when the device is online and AD_STATUS equals "on", ignoring
        // case; otherwise the ad containers keep their layout state.
        if (Constant.isOnline(CheckBankBalance.this)) {
            if (Constant.getAD_STATUS(CheckBankBalance.this)
                    .equalsIgnoreCase("on")) {

                if (Constant.isOnline(CheckBankBalance.this)) {

                    // An is_rectbanner value of exactly "false" (any case) selects the native
                    // path, and that path loads only when the bignative id is non-empty; any other
                    // value shows the medium banner instead.
                    if (Constant.getis_rectbanner(CheckBankBalance.this).equalsIgnoreCase("false")) {
                        if (!Constant.getbignative(CheckBankBalance.this).equalsIgnoreCase("")) {
                            if (!Constant.getbignative(CheckBankBalance.this).equalsIgnoreCase("")) {
                                Constant.loadNativeAds_small(this, nativelay, banner_native);
                                Constant.GoogleNativeSmall = null;
                                Constant.refreshload_Medium_NativeAds(this, nativelay, banner_native);

                            }

                        }
                    } else {
                        Constant.MediumBanner(CheckBankBalance.this, banner_native);
                    }
                }
            }
        }

        // The on-screen back arrow goes through onBackPressed, so it follows the same ad rules as
        // the system back button.
        Iv_back5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");


        imageView = findViewById(R.id.banner);

        chkBalance = findViewById(R.id.checkBalance);
        chkCustomer = findViewById(R.id.checkCustomer);
        txtBalance = findViewById(R.id.balanceNumber);
        txtCustomer = findViewById(R.id.customerNumber);

        // The extras are read again on every resume, so the numbers and bank shown always come
        // from the Intent that started this activity.
        enquiry = getIntent().getStringExtra("enquiry");
        customer = getIntent().getStringExtra("customer");
        bankName = getIntent().getStringExtra("bankName");
        image = getIntent().getStringExtra("image");

        // A missing bankName extra gives null, which TextView shows as empty text.
        text.setText(bankName);

        // The image extra is a drawable name, looked up at runtime: "abc" becomes "drawable/abc".
        // When no such drawable exists the id is 0, and setBackgroundResource(0) clears the
        // banner's background instead of failing.
        int bankImageId = getResources().getIdentifier("drawable/" + image, null, getPackageName());
        if (imageView != null) {
            imageView.setBackgroundResource(bankImageId);
        }
        // A missing number extra leaves the text that the layout already shows.
        if (enquiry != null) {
            txtBalance.setText(enquiry);
        }
        if (customer != null) {
            txtCustomer.setText(customer);
        }

        // Listeners are set again on each resume; each call replaces the previous listener, so one
        // tap still dials only once.
        chkBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enquiry != null) {
                    // ACTION_CALL dials without showing the dialer, so it needs the CALL_PHONE
                    // permission granted at runtime; until it is, the tap asks for it instead.
                    if (ContextCompat.checkSelfPermission(CheckBankBalance.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + enquiry)));
                    } else {
                        // Both buttons use request code 10. Denial or a pending prompt means this
                        // tap places no call.
                        ActivityCompat.requestPermissions(CheckBankBalance.this, new String[]{Manifest.permission.CALL_PHONE}, 10);
                    }
                }
            }
        });
        // Same flow as the balance button, for the customer-care number.
        chkCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customer != null) {
                    if (ContextCompat.checkSelfPermission(CheckBankBalance.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customer)));
                    } else {
                        ActivityCompat.requestPermissions(CheckBankBalance.this, new String[]{Manifest.permission.CALL_PHONE}, 10);
                    }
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
        Log.d(TAG, "Destroy");

    }


    /**
     * Every back press, including the back arrow, counts toward btn_click before the ad decision.
     * An ad is due only when the inter_Back id is non-empty and either start_admob has reached
     * AD_SECOND or btn_click has reached Button_click_no. Example: with AD_SECOND 30, MyService
     * makes start_admob 30 after fifteen 2-second ticks; with Button_click_no 3, the third back
     * press qualifies even sooner. A cached interstitial is shown at once; otherwise one is loaded
     * first.
     */
    @Override
    public void onBackPressed() {

        // The count rises even when no ad follows, so later presses reach the threshold.
        AppStreet_Const.btn_click = AppStreet_Const.btn_click + 1;
        if (!Constant.getinter_Back(CheckBankBalance.this).equals("")) {
            // The time check comes first; the click check only matters while the time threshold is
            // not reached.
            if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(CheckBankBalance.this)) {
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(Bank_service_activity.class);


                } else {
                    loadBackadmobads(Bank_service_activity.class);


                }
            } else if (AppStreet_Const.btn_click >= Constant.getButton_click_no(CheckBankBalance.this)) {
                if (AppStreet_Const.mInterstitialAd != null) {

                    showBackadmob(Bank_service_activity.class);

                } else {
                    loadBackadmobads(Bank_service_activity.class);

                }

            } else {

                // Neither threshold is reached yet, so navigation happens at once with no ad.
                Constant.CallIntent(CheckBankBalance.this, Bank_service_activity.class);


            }

        } else {
            Constant.CallIntent(CheckBankBalance.this, Bank_service_activity.class);


        }
    }


    /**
     * Shows the cached interstitial only while this activity is at least STARTED, then attaches
     * the callback that ends the flow. Dismissal resets both counters so the next ad waits a full
     * interval or click count again, preloads the next interstitial through Constant.loadInter,
     * and navigates. A failure to show hands over to loadAdexBackadmobads.
     */
    public void showBackadmob(Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(CheckBankBalance.this);

        }

        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Zeroing both counters restarts the gap between ads, measured from this
                        // dismissal.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(CheckBankBalance.this);
                        Constant.CallIntent(CheckBankBalance.this, navactivity);
                    }
                });


            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                // The cached ad could not be shown, so the second ad unit is tried before
                // navigating.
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
     * Repeats the online, AD_STATUS and back-unit checks, and navigates straight to navactivity
     * when any of them fails. When they pass, a non-cancelable dialog blocks input until the load
     * callback dismisses it. A loaded ad is shown at once, and the dismiss and show-failure
     * outcomes are the same as in showBackadmob.
     */
    public void loadBackadmobads(Class<?> navactivity) {

        if (Constant.isOnline(CheckBankBalance.this)) {
            if (Constant.getAD_STATUS(CheckBankBalance.this)
                    .equalsIgnoreCase("on")) {


                if (!Constant.getinter_Back(CheckBankBalance.this).equals("")) {
                    dialog = new Dialog(CheckBankBalance.this);
                    dialog.setContentView(LayoutInflater.from(CheckBankBalance.this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    // The dialog is shown before the window background is made transparent;
                    // getWindow is read after show.
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The callbacks run after the load finishes, so the dialog stays on screen
                    // until then.
                    InterstitialAd.load(this, Constant.getinter_Back(CheckBankBalance.this), adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            // Closed before show so the loading dialog does not sit over the ad.
                            dialog.dismiss();

                            // If the user left the screen during the load, the ad is not shown and
                            // stays cached in AppStreet_Const.mInterstitialAd, so the next back
                            // press that qualifies shows it through showBackadmob.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(CheckBankBalance.this);

                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same reset and preload as in showBackadmob, so the
                                            // three paths leave the same state after a dismissal.
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(CheckBankBalance.this);
                                            Constant.CallIntent(CheckBankBalance.this, navactivity);
                                        }
                                    });


                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    // A show failure here also moves on to the second ad unit.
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
                            // Handle the error
                            super.onAdFailedToLoad(loadAdError);
                            // Clears any earlier cached ad so onBackPressed does not try to show
                            // it, then tries the second unit, which dismisses no dialog.
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexBackadmobads(navactivity);
                        }
                    });
                } else {
                    // Empty back-unit id: navigate without an ad.
                    Constant.CallIntent(CheckBankBalance.this, navactivity);
                }

            } else {
                // Ads switched off: navigate without an ad.
                Constant.CallIntent(CheckBankBalance.this, navactivity);
            }
        } else {
            // Offline: navigate without trying to load.
            Constant.CallIntent(CheckBankBalance.this, navactivity);
        }

    }

    /**
     * Fallback loader that uses the Adex_inter_Other unit without a loading dialog. A load or show
     * failure navigates, as do a dismissed ad and the offline, ads-off or empty-id branches.
     */
    public void loadAdexBackadmobads(Class<?> navactivity) {

        // The checks are repeated because this is also reached from ad failure callbacks, by which
        // time the state may have changed.
        if (Constant.isOnline(CheckBankBalance.this)) {
            if (Constant.getAD_STATUS(CheckBankBalance.this)
                    .equalsIgnoreCase("on")) {


                // This path reads the Adex_inter_Other id, not the back-unit id, so it can still
                // show an ad when only this id is set.
                if (!Constant.getAdex_inter_Other(CheckBankBalance.this).equals("")) {


                    AdRequest adRequest = new AdRequest.Builder().build();
                    // No dialog covers this load, so the current screen stays usable until the
                    // result arrives.
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(CheckBankBalance.this), adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            AppStreet_Const.mInterstitialAd = interstitialAd;


                            // As in the first loader, the ad is cached instead of shown when the
                            // screen is no longer at least STARTED.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(CheckBankBalance.this);

                            }

                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same reset and preload as in the other dismissal
                                            // handlers.
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(CheckBankBalance.this);
                                            Constant.CallIntent(CheckBankBalance.this, navactivity);
                                        }
                                    });


                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // The retry chain ends here: a second show failure navigates
                                    // directly instead of trying another unit.
                                    Constant.CallIntent(CheckBankBalance.this, navactivity);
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
                            // Handle the error
                            super.onAdFailedToLoad(loadAdError);
                            // Cleared so the back press logic does not treat this attempt as a
                            // ready ad.
                            AppStreet_Const.mInterstitialAd = null;
                            // A second load failure also ends the chain with a plain navigation.
                            Constant.CallIntent(CheckBankBalance.this, navactivity);
                        }
                    });
                } else {
                    // With no fallback id, navigation proceeds without an ad.
                    Constant.CallIntent(CheckBankBalance.this, navactivity);
                }

            } else {
                Constant.CallIntent(CheckBankBalance.this, navactivity);
            }
        } else {
            Constant.CallIntent(CheckBankBalance.this, navactivity);
        }

    }

}
