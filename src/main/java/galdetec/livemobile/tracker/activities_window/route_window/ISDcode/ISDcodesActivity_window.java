/*
 * Handles the screen where a user looks up a country's ISD dialling code by name or by two-letter
 * code, opening a result screen for the match. Each button tap, and each back press, first passes
 * a shared click and timer gate held in AppStreet_Const; when the gate opens, an interstitial ad
 * is shown before the lookup dialog or the way back. Ads come from a chain: an already-loaded ad,
 * then a primary unit shown behind a loading dialog, then a secondary unit, and finally plain
 * navigation when every step fails or ads are off. Countries are looked up through
 * CountryPicker_window and sent to ISDcodesResultActivity_window as intent extras.
 */
package galdetec.livemobile.tracker.activities_window.route_window.ISDcode;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import galdetec.livemobile.locationtracker.CountryPicker_window;
import galdetec.livemobile.locationtracker.LocationTrackerCountry_window;
import galdetec.livemobile.locationtracker.listeners.OnCountryPickerListener_window;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.StdIsdActivity;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Also serves as the country picker's listener, so a country chosen in the picker goes to the
 * result screen by the same path as a typed lookup.
 */
public class ISDcodesActivity_window extends AppCompatActivity implements OnCountryPickerListener_window{
    private Button MobileNumberLocationTracker_findByNameButton;
    private Button MobileNumberLocationTracker_findByIsoButton;
    /**
     * Rebuilt each time a lookup dialog opens, and read later by that dialog's OK handler, so it
     * holds the picker from the most recent dialog.
     */
    public CountryPicker_window MobileNumberLocationTracker_countryPicker;
    /**
     * Loading dialog shared by the forward and back ad paths; a newer load replaces the reference,
     * and onDestroy closes whichever one it holds.
     */
    private Dialog dialog;
    private LinearLayout banner_native;
    /**
     * Stays null unless the screen opened offline, and onDestroy uses that to decide whether to
     * unregister.
     */
    private NetworkChangeReceiver brd;
    /**
     * Written only by NetworkChangeReceiver: set true on its first broadcast, set false when a
     * later or the same broadcast finds a network available and Constant.isOnline agrees.
     */
    private boolean check = false;
    private FrameLayout nativelay;
    /**
     * 0 selects the lookup by name and 1 the lookup by ISO code; CallIntent ignores any other
     * value.
     */
    private int ad_id;
    private ImageView Iv_back5;

    /**
     * Lays out the screen, places a native or banner ad when allowed, wires the back arrow and
     * both lookup buttons, and watches connectivity only if the device starts offline.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isdcodes_window);
        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);

        // The outer online check repeats inside, so with no connection neither the native nor the
        // banner branch runs and both containers stay as inflated.
        if (Constant.isOnline(ISDcodesActivity_window.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on") && Constant.isOnline(this)) {
                // A stored value of "false", compared ignoring case, selects the native ad path;
                // any other value falls through to the banner branch.
                if (Constant.getis_rectbanner(this).equalsIgnoreCase("false")) {
                    // An empty big-native id skips native loading entirely, and no banner is tried
                    // in its place.
                    if (!Constant.getbignative(this).equalsIgnoreCase("")) {
                        Constant.loadNativeAds(ISDcodesActivity_window.this, nativelay, banner_native);
                        // The shared GoogleNativeBig is cleared between the first load and the
                        // refresh call, so the refresh does not reuse what the first call may have
                        // stored there.
                        Constant.GoogleNativeBig = null;
                        Constant.refreshloadBig_NativeAds(ISDcodesActivity_window.this, nativelay, banner_native);
                    }
                } else {
                    Constant.BigBanner(this, banner_native);
                }
            }
        }
        Iv_back5 = findViewById(R.id.Iv_back5);
        // The back arrow goes through onBackPressed, so it passes the same ad gate as the system
        // back key.
        Iv_back5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Only a screen that opened offline gets a connectivity receiver.
        if (!Constant.isOnline(ISDcodesActivity_window.this)) {
            registerNetworkReceiver(ISDcodesActivity_window.this);
        }
        // initialize must run before setListener, because setListener dereferences both button
        // fields that initialize fills.
        initialize();
        setListener();
    }

    /**
     * Both listeners run the same gate and differ only in the ad_id they record: 0 for the name
     * lookup and 1 for the ISO lookup.
     */
    private void setListener() {
        MobileNumberLocationTracker_findByNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recorded before any ad work, then passed by value down the ad chain, so the
                // lookup chosen is the one tapped even if the field changes later.
                ad_id = 0;
                // The counter is shared with the back press and other screens and rises before the
                // comparison. With a click limit of 3 and the timer below its limit, taps 1 and 2
                // open the dialog at once and tap 3 shows an ad.
                AppStreet_Const.btn_click++;
                // The timer condition takes priority; once start_admob reaches the stored
                // ad-second value, every tap goes to an ad whatever the click count.
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(ISDcodesActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(ad_id);
                    } else {
                        loadadmobads(ad_id);
                    }
                } else {
                    // A loaded ad is shown at once; with none in hand, loadadmobads fetches one
                    // behind a loading dialog.
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(ISDcodesActivity_window.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(ad_id);
                        } else {
                            loadadmobads(ad_id);
                        }
                    } else {
                        // With the gate closed, the dialog opens straight away and the counters
                        // keep their values.
                        CallIntent(ad_id);
                    }
                }
            }
        });

        // Mirrors the name button, but records ad_id 1 so the ISO lookup dialog follows the ad.
        MobileNumberLocationTracker_findByIsoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_id = 1;
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(ISDcodesActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(ad_id);
                    } else {
                        loadadmobads(ad_id);
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(ISDcodesActivity_window.this)) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(ad_id);
                        } else {
                            loadadmobads(ad_id);
                        }
                    } else {
                        CallIntent(ad_id);
                    }
                }
            }
        });
    }

    /**
     * Shows the ad already held in AppStreet_Const.mInterstitialAd and wires its callbacks so the
     * tapped lookup opens after dismissal, or the secondary unit is tried if showing fails. The
     * caller must have checked that the shared ad is non-null.
     */
    public void showadmob(int ad_id) {
        // Show is skipped when the screen is not at least STARTED, for example when it has already
        // gone to the background.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(ISDcodesActivity_window.this);
        }
        // The callback is attached right after the show call, before any full-screen event is
        // delivered, so dismissal and failure are caught.
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                ISDcodesActivity_window.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both gate counters restart from zero only after an ad has actually been
                        // dismissed, so the next ad needs the full click count or time again.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(ISDcodesActivity_window.this);
                        // runOnUiThread runs this block at once when already on the UI thread and
                        // otherwise posts it; the lookup dialog that CallIntent builds has to be
                        // created on that thread.
                        CallIntent(ad_id);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                // A shown-ad failure falls back to the secondary unit, not straight to the dialog.
                loadadexadmobads(ad_id);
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
     * Registers NetworkChangeReceiver for Wi-Fi state and connectivity changes; any exception
     * during registration is swallowed, so the screen works without it.
     */
    public void registerNetworkReceiver(Context context) {
        try {
            brd = new NetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // Listens to both the Wi-Fi state and the general connectivity broadcast, so a change
            // on either interface reaches the receiver.
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(brd, intentFilter);
        } catch (Exception e) {

        }
    }

    /**
     * Loads the primary interstitial for a forward tap, showing a non-cancelable loading dialog
     * while it loads. When offline, when ads are not "on", or when the stored unit id is empty, it
     * skips the ad and opens the lookup dialog directly.
     */
    public void loadadmobads(int ad_id) {
        if (Constant.isOnline(ISDcodesActivity_window.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_SECCOND(ISDcodesActivity_window.this).equals("")) {
                    // Kept in the dialog field, so onDestroy can close it. It is
                    // non-cancelable, so the user cannot tap again while the ad loads. Each
                    // callback must dismiss it.
                    dialog = new Dialog(ISDcodesActivity_window.this);
                    dialog.setContentView(LayoutInflater.from(ISDcodesActivity_window.this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // On a failed load or a failed show, the dialog is dismissed and the chain
                    // moves on to loadadexadmobads with the same ad_id.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getinter_SECCOND(ISDcodesActivity_window.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            // The loading dialog closes before the ad is shown, so it is not left
                            // on screen behind the interstitial.
                            dialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(ISDcodesActivity_window.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    ISDcodesActivity_window.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(ISDcodesActivity_window.this);
                                            CallIntent(ad_id);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadadexadmobads(ad_id);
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
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            // The shared reference is cleared on failure, so a later gate check
                            // does not treat an old ad as ready.
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            loadadexadmobads(ad_id);
                        }
                    });
                } else {
                    // Empty primary unit id: no dialog is shown, and the lookup opens directly.
                    CallIntent(ad_id);
                }
            } else {
                CallIntent(ad_id);
            }
        } else {
            CallIntent(ad_id);
        }
    }

    /**
     * The second and last ad attempt for a forward tap, using the secondary unit id. Every failure
     * here, whether offline, ads off, empty id, failed load or failed show, ends in CallIntent, so
     * no third ad is tried.
     */
    public void loadadexadmobads(int ad_id) {
        if (Constant.isOnline(ISDcodesActivity_window.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(ISDcodesActivity_window.this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // No loading dialog of its own is created here; only the dialog field, if set,
                    // is dismissed.
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(ISDcodesActivity_window.this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    AppStreet_Const.mInterstitialAd = interstitialAd;
                                    // The dialog loadadmobads showed, if any; it is already closed.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        AppStreet_Const.mInterstitialAd.show(ISDcodesActivity_window.this);
                                    }
                                    AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            ISDcodesActivity_window.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppStreet_Const.start_admob = 0;
                                                    AppStreet_Const.btn_click = 0;
                                                    Constant.loadInter(ISDcodesActivity_window.this);
                                                    CallIntent(ad_id);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // Unlike the primary path, a failed show here does not
                                            // retry and opens the tapped lookup at once.
                                            CallIntent(ad_id);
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
                                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                    super.onAdFailedToLoad(adError);
                                    AppStreet_Const.mInterstitialAd = null;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    // After the last failed load, the user still gets the dialog
                                    // they tapped for.
                                    CallIntent(ad_id);
                                }
                            });
                } else {
                    CallIntent(ad_id);
                }
            } else {
                CallIntent(ad_id);
            }
        } else {
            CallIntent(ad_id);
        }
    }

    /**
     * Maps the stored ad_id to the lookup dialog: 0 opens the name lookup, 1 opens the ISO lookup,
     * and any other value does nothing.
     */
    public void CallIntent(int ad_id) {
        if (ad_id == 0) {
            findByName();
        } else if (ad_id == 1) {
            findByIso();
        }
    }

    /**
     * Asks for a country code in a text dialog and looks it up through the country picker; on a
     * match it opens the result screen, and otherwise it shows a "Country not found" toast and
     * closes the dialog.
     */
    public void findByIso() {
        MobileNumberLocationTracker_countryPicker = new CountryPicker_window.Builder().with(this).listener(this).build();

        // The picker is rebuilt on each call with this activity as its listener before the OK
        // handler can use it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ISDcodesActivity_window.this, R.style.Dialog);
        final EditText editTextView = new EditText(ISDcodesActivity_window.this);
        editTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        alertDialog.setTitle("Country Code");
        alertDialog.setView(editTextView);

        // Not cancelable, so back or an outside tap does not close it; only OK or Cancel does.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The raw typed text is passed as is, without trimming or case change, so
                        // any matching rules are those of getCountryByISO.
                        final LocationTrackerCountry_window locationTrackerCountry = MobileNumberLocationTracker_countryPicker
                                .getCountryByISO(editTextView.getText().toString());
                        // A null result means no country matched, and the user gets a toast
                        // instead of a result screen.
                        if (locationTrackerCountry == null) {
                            Toast.makeText(ISDcodesActivity_window.this,
                                    "Country not found", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            showResultActivity(locationTrackerCountry);
                        }
                    }
                });
        alertDialog.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel simply closes the dialog; no lookup runs and the ad counters are
                        // not touched.
                        dialog.cancel();
                    }
                });
        alertDialog.show();

    }

    /**
     * Same flow as findByIso, but matches the typed text with getCountryByName.
     */
    public void findByName() {
        // The picker is rebuilt here too, so the OK handler always sees the picker built for this
        // dialog.
        MobileNumberLocationTracker_countryPicker = new CountryPicker_window.Builder().with(this).listener(this).build();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ISDcodesActivity_window.this, R.style.Dialog);
        final EditText editTextView = new EditText(ISDcodesActivity_window.this);
        editTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        alertDialog.setTitle("Country Name");
        alertDialog.setView(editTextView);

        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        final LocationTrackerCountry_window locationTrackerCountry = MobileNumberLocationTracker_countryPicker
                                .getCountryByName(editTextView.getText().toString());
                        if (locationTrackerCountry == null) {
                            Toast.makeText(ISDcodesActivity_window.this,
                                    "Country not found", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            showResultActivity(locationTrackerCountry);
                        }
                    }
                });
        alertDialog.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Passes the matched country's name, dial code, ISO code and flag to the result screen under
     * fixed keys; the result activity must read these same four key strings.
     */
    public void showResultActivity(LocationTrackerCountry_window locationTrackerCountry) {

        // This screen stays in the back stack under the result screen, since it is not finished
        // here.
        Intent intent = new Intent(ISDcodesActivity_window.this, ISDcodesResultActivity_window.class);
        intent.putExtra("country_name", locationTrackerCountry.getName());
        intent.putExtra("dial_code", locationTrackerCountry.getDialCode());
        intent.putExtra("country_iso", locationTrackerCountry.getCode());
        intent.putExtra("flag_image", locationTrackerCountry.getFlag());
        startActivity(intent);

    }

    /**
     * Binds both lookup buttons from the layout; the ids must exist in activity_isdcodes_window or
     * setListener fails on a null button.
     */
    private void initialize() {

        MobileNumberLocationTracker_findByNameButton =
                findViewById(R.id.country_by_name);

        MobileNumberLocationTracker_findByIsoButton =
                findViewById(R.id.country_by_iso);
    }

    /**
     * A country chosen in the picker takes the same path as a typed match and opens the result
     * screen directly, without the ad gate.
     */
    @Override
    public void onSelectCountry(LocationTrackerCountry_window locationTrackerCountry) {
        showResultActivity(locationTrackerCountry);
    }

    /**
     * The home arrow in the action bar is routed through onBackPressed, so it passes the ad gate
     * like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases what this screen registered or opened, so neither outlives the activity.
     */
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
     * Leaves by starting StdIsdActivity through Constant.CallIntent instead of calling super, so
     * the system default back behaviour never runs here. The same click counter and timer gate as
     * the lookup buttons decides whether an ad comes first.
     */
    @Override
    public void onBackPressed() {

        // Back presses add to the same counter as lookup taps; with a limit of 3, two lookups and
        // then one back press reach the limit and show an ad.
        AppStreet_Const.btn_click++;
        // An empty back-ad unit id skips the whole gate, though the counter above has already gone
        // up.
        if (!Constant.getinter_Back(this).equals("")) {
            if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(ISDcodesActivity_window.this)) {
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(StdIsdActivity.class);
                } else {
                    loadBackadmobads(StdIsdActivity.class);
                }
            } else {
                if (AppStreet_Const.btn_click >= Constant.getButton_click_no(ISDcodesActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showBackadmob(StdIsdActivity.class);
                    } else {
                        loadBackadmobads(StdIsdActivity.class);
                    }
                } else {
                    // Gate closed: navigation happens at once without any ad.
                    Constant.CallIntent(ISDcodesActivity_window.this, StdIsdActivity.class);
                }
            }
        } else {
            Constant.CallIntent(ISDcodesActivity_window.this, StdIsdActivity.class);
        }
    }

    /**
     * Back-navigation twin of showadmob: shows the held ad and, once dismissed, starts the given
     * activity through Constant.CallIntent; a show failure moves to the secondary back chain.
     */
    public void showBackadmob(Class<?> class_name) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(ISDcodesActivity_window.this);
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                ISDcodesActivity_window.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(ISDcodesActivity_window.this);
                        // The destination class travels through each callback, so it stays
                        // StdIsdActivity on every path from onBackPressed.
                        Constant.CallIntent(ISDcodesActivity_window.this, class_name);
                    }
                });

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                // A shown back-ad failure tries the secondary unit before navigating.
                loadAdexBackadmobads(class_name);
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
     * Loads the back-specific interstitial behind a non-cancelable loading dialog, then shows it
     * and navigates on dismissal; offline, ads off, or an empty back unit id all navigate straight
     * away.
     */
    public void loadBackadmobads(Class<?> class_name) {
        if (Constant.isOnline(ISDcodesActivity_window.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(ISDcodesActivity_window.this).equals("")) {
                    // This replaces whatever dialog the forward path may have left in the field,
                    // so onDestroy closes only the newest one.
                    dialog = new Dialog(ISDcodesActivity_window.this);
                    dialog.setContentView(LayoutInflater.from(ISDcodesActivity_window.this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Load or show failure on this unit hands over to loadAdexBackadmobads with
                    // the same destination.
                    InterstitialAd.load(this, Constant.getinter_Back(ISDcodesActivity_window.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            dialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(ISDcodesActivity_window.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    ISDcodesActivity_window.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppStreet_Const.start_admob = 0;
                                            AppStreet_Const.btn_click = 0;
                                            Constant.loadInter(ISDcodesActivity_window.this);
                                            Constant.CallIntent(ISDcodesActivity_window.this, class_name);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexBackadmobads(class_name);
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
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            AppStreet_Const.mInterstitialAd = null;
                            // The dialog is dismissed before the secondary attempt, which creates
                            // no dialog of its own.
                            dialog.dismiss();
                            loadAdexBackadmobads(class_name);
                        }
                    });
                } else {
                    Constant.CallIntent(ISDcodesActivity_window.this, class_name);
                }
            } else {
                Constant.CallIntent(ISDcodesActivity_window.this, class_name);
            }
        } else {
            Constant.CallIntent(ISDcodesActivity_window.this, class_name);
        }
    }

    /**
     * The final ad attempt for back navigation using the secondary unit; every failure ends in
     * Constant.CallIntent to the destination, so the user leaves the screen even without an ad.
     */
    public void loadAdexBackadmobads(Class<?> class_name) {
        if (Constant.isOnline(ISDcodesActivity_window.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(ISDcodesActivity_window.this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(ISDcodesActivity_window.this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    AppStreet_Const.mInterstitialAd = interstitialAd;
                                    // The loading dialog was already dismissed by loadBackadmobads
                                    // before this point, so this path does not touch it.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        AppStreet_Const.mInterstitialAd.show(ISDcodesActivity_window.this);
                                    }
                                    AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            ISDcodesActivity_window.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppStreet_Const.start_admob = 0;
                                                    AppStreet_Const.btn_click = 0;
                                                    Constant.loadInter(ISDcodesActivity_window.this);
                                                    Constant.CallIntent(ISDcodesActivity_window.this, class_name);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            Constant.CallIntent(ISDcodesActivity_window.this, class_name);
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
                                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                    super.onAdFailedToLoad(adError);
                                    AppStreet_Const.mInterstitialAd = null;
                                    // Last fallback: navigation proceeds without an ad.
                                    Constant.CallIntent(ISDcodesActivity_window.this, class_name);
                                }
                            });
                } else {
                    Constant.CallIntent(ISDcodesActivity_window.this, class_name);
                }
            } else {
                Constant.CallIntent(ISDcodesActivity_window.this, class_name);
            }
        } else {
            Constant.CallIntent(ISDcodesActivity_window.this, class_name);
        }
    }

    /**
     * Starts activity c from the given context with FLAG_ACTIVITY_CLEAR_TOP; if c is already in
     * the task, the activities above it are finished and c comes back to the top instead of a new
     * copy stacking on it.
     */
    public static void CallIntentback(Context context, Class<?> c) {
        Intent intent = new Intent(context, c);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Inner, non-static receiver so it can write the activity's check field; it only updates that
     * flag and does not reload ads or views.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Per receiver instance, so only the first broadcast after registration sets check to
         * true.
         */
        boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {


            // The first broadcast marks check true; the test below may clear it again during that
            // same call when a network is already up.
            if (firstEvent) {
                firstEvent = false;

                check = true;
            }

            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getNetworkInfo returns null for a connection type the device lacks, so both results
            // are null-checked before use below.
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // check is cleared only when Android reports wifi or mobile available and
            // Constant.isOnline also returns true. Otherwise it keeps its previous value. A device
            // without wifi or a mobile radio returns no info for that type.
            if ((wifiNetwork != null && wifiNetwork.isAvailable()) || (mobileNetwork != null && mobileNetwork.isAvailable())) {
                if (Constant.isOnline(context)) {
                    check = false;
                }
            }
        }
    }
}
