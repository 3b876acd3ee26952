/*
 * Shows a screen of place categories, made of six fixed tiles and three three-column grids
 * (services, things to do, shopping). Each tap adds one to the shared AppStreet_Const.btn_click
 * counter and passes a fixed search term to Navigate, which opens a map search in the maps app. On
 * back, that counter, AppStreet_Const.start_admob and thresholds read from Constant decide whether
 * an interstitial comes before returning to HomeActivity_window. A cached ad is shown directly;
 * otherwise loadBackadmobads loads one behind a blocking dialog, and a load or show failure falls
 * through to loadAdexBackadmobads, which tries a second ad unit once. A connectivity receiver is
 * registered only when the screen opens offline.
 */
package galdetec.livemobile.tracker.activities_window.location_window;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.RecyclerItemClickListener_window;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;
import galdetec.livemobile.tracker.adpters.locationadapters_window.ServicesAdapter_window;
import galdetec.livemobile.tracker.adpters.locationadapters_window.ShoppingAdapter_window;
import galdetec.livemobile.tracker.adpters.locationadapters_window.ThingsToDoAdapter_window;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ServicesActivity_window extends AppCompatActivity {

    RecyclerView MobileNumberLocationTracker_recyclerView;

    /**
     * Six fixed category tiles; each one opens a map search for its own hard-coded term instead of
     * going through a grid adapter position.
     */
    LinearLayout dancebar,takeaway,coffee,restro,hotel,delivery;

    /**
     * Written only by NetworkChangeReceiver: set to true on the receiver's first broadcast and set
     * back to false whenever a Wi-Fi or mobile network is available and Constant.isOnline also
     * reports online.
     */
    private boolean check = false;
    /**
     * Assigned only in registerNetworkReceiver, which onCreate calls only when the device is
     * offline. onBackPressed unregisters it and sets it to null, and onDestroy unregisters it if
     * it is still set.
     */
    private NetworkChangeReceiver brd;


    /**
     * Holds the blocking loading dialog from the latest loadBackadmobads call, with each call
     * replacing it. It is dismissed when the load succeeds, when the load or show fails, and in
     * onDestroy.
     */
    private Dialog dialog;


    private ImageView Iv_back5;


    /**
     * Container passed to every Constant ad loader in onCreate, either alone for the medium banner
     * or together with nativelay for native ads.
     */
    private LinearLayout banner_native;

    private FrameLayout nativelay;
    private FrameLayout nativelay1;
    private FrameLayout nativelay2, nativelay3;

    /**
     * Builds the whole screen in one pass. setContentView must run first, because every
     * findViewById below reads from that layout. Then come the ad slot, the tile listeners, the
     * three grids with their position-to-term mappings, and last the offline-only receiver.
     * Navigation is the only effect of any tap, so the click counter and Navigate are the whole
     * contract between the views and the rest of the class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_window);

        RecyclerView cardRecyclerView = findViewById(R.id.card_recycler_view);

        nativelay = findViewById(R.id.nativelay);

        banner_native = findViewById(R.id.banner_native);

        // An ad slot is filled only when the device is online and the AD_STATUS value equals "on"
        // in any case. Inside, an is_rectbanner value of "false" (any case) selects native ads,
        // and then only when the bignative value is non-empty. Any other value, for example
        // "true", selects Constant.MediumBanner instead. Offline or with ads off, both containers
        // are left as the layout inflated them.
        if (Constant.isOnline(ServicesActivity_window.this) && Constant.getAD_STATUS(ServicesActivity_window.this).equalsIgnoreCase("on")) {
            if (Constant.isOnline(ServicesActivity_window.this)) {
                if (Constant.getis_rectbanner(ServicesActivity_window.this).equalsIgnoreCase("false")) {
                    if (!Constant.getbignative(ServicesActivity_window.this).equalsIgnoreCase("")) {
                        Constant.loadNativeAds_small(ServicesActivity_window.this, nativelay, banner_native);
                        // The shared Constant.GoogleNativeSmall reference is set to null between
                        // the small native load and the medium refresh, and both calls use the
                        // same two containers.
                        Constant.GoogleNativeSmall = null;
                        Constant.refreshload_Medium_NativeAds(ServicesActivity_window.this, nativelay, banner_native);
                    }
                } else {
                    Constant.MediumBanner(ServicesActivity_window.this, banner_native);
                }
            }
        }


        dancebar=findViewById(R.id.dance);
        takeaway=findViewById(R.id.takeaway);
        coffee=findViewById(R.id.coffee);
        restro=findViewById(R.id.resto);
        hotel=findViewById(R.id.hotel);
        delivery=findViewById(R.id.delivery);
        Iv_back5=findViewById(R.id.Iv_back5);





        // The back arrow goes through onBackPressed, so it gets the same receiver cleanup, click
        // counting and interstitial decision as the system back button.
        Iv_back5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        onBackPressed();
            }
        });

        // Every tile adds one to AppStreet_Const.btn_click before opening the map. onBackPressed
        // compares that shared count with Constant.getButton_click_no, so each search opened here
        // brings the next back-press interstitial closer.
        hotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                Navigate("Hotels");
            }
        });

        dancebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                Navigate("bars");
            }
        });
        coffee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                Navigate("coffee");
            }
        });
        restro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                Navigate("restaurents");
            }
        });
        takeaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                Navigate("Takeaway");
            }
        });
        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStreet_Const.btn_click++;
                Navigate("delivery");
            }
        });



        // three-column grid of service categories
        cardRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        ServicesAdapter_window mAdapter = new ServicesAdapter_window();
        cardRecyclerView.setAdapter(mAdapter);


        // The position-to-term mapping below must follow the item order of ServicesAdapter_window,
        // since only the index reaches this listener. Positions 0 to 10 are mapped, and any other
        // position neither counts a click nor navigates.
        cardRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener_window(getApplicationContext(), MobileNumberLocationTracker_recyclerView, new RecyclerItemClickListener_window.ClickListener() {

                    @Override
                    public void onClick(View view, final int position) {
                       // For example, a tap on the ninth cell gives position 8, which adds one to
                       // btn_click and calls Navigate("Hospital & Clinics"). Navigate encodes the
                       // "&" so that it stays inside the query.
                       if (position==0){
                           AppStreet_Const.btn_click++;
                           Navigate("ATMs");
                        } else if (position==1) {
                            AppStreet_Const.btn_click++;
                            Navigate("Car rental");
                        }else if (position==2) {
                            AppStreet_Const.btn_click++;
                            Navigate("Beauty salons");
                        }else if (position==3) {
                            AppStreet_Const.btn_click++;
                            Navigate("Car repair");
                        }else if (position==4) {
                            AppStreet_Const.btn_click++;
                            Navigate("Car wash");
                        }else if (position==5) {
                            AppStreet_Const.btn_click++;
                            Navigate("Dry cleaning");
                        }else if (position==6) {
                            AppStreet_Const.btn_click++;
                            Navigate("Electric vechicle charging station");
                        }else if (position==7) {
                            AppStreet_Const.btn_click++;
                            Navigate("Gas");
                        }
                        else if (position==8) {
                            AppStreet_Const.btn_click++;
                            Navigate("Hospital & Clinics");
                        }
                        else if (position==9) {
                            AppStreet_Const.btn_click++;
                            Navigate("Mail & Shipping");
                        }
                        else if (position==10) {
                            AppStreet_Const.btn_click++;
                            Navigate("Parking");
                        }
                    }

                    // Long presses are accepted by the listener but do nothing on any of the
                    // grids.
                    @Override
                    public void onLongClick(View view, int position) {
                    }
                })
        );


        // three-column grid of things-to-do categories
        RecyclerView cardRecyclerView_ting = findViewById(R.id.ting_to_do_recycle);
        cardRecyclerView_ting.setLayoutManager(new GridLayoutManager(this, 3));
        ThingsToDoAdapter_window mAdapter_ting = new ThingsToDoAdapter_window();
        cardRecyclerView_ting.setAdapter(mAdapter_ting);

        // Positions 0 to 8 map to things-to-do terms, in the order ThingsToDoAdapter_window lays
        // out its items. Position 2 sends "art museums + art galleries". Uri.encode in Navigate
        // turns the "+" into %2B, so it reaches the map search as a literal plus and not as a
        // space.
        cardRecyclerView_ting.addOnItemTouchListener(
                new RecyclerItemClickListener_window(getApplicationContext(), MobileNumberLocationTracker_recyclerView, new RecyclerItemClickListener_window.ClickListener() {

                    @Override
                    public void onClick(View view, final int position) {
                        if (position == 0) {
                            AppStreet_Const.btn_click++;
                            Navigate("parks");
                        }else if (position == 1) {
                            AppStreet_Const.btn_click++;
                            Navigate("gyms");
                        }
                        else if (position == 2) {
                            AppStreet_Const.btn_click++;
                            Navigate("art museums + art galleries");
                        }else if (position == 3) {
                            AppStreet_Const.btn_click++;
                            Navigate("attractions");
                        }else if (position == 4) {
                            AppStreet_Const.btn_click++;
                            Navigate("night clubs");
                        }else if (position == 5) {
                            AppStreet_Const.btn_click++;
                            Navigate("live music venues");
                        }else if (position == 6) {
                            AppStreet_Const.btn_click++;
                            Navigate("movie theaters");
                        }else if (position == 7) {
                            AppStreet_Const.btn_click++;
                            Navigate("Museums");
                        }
                        else if (position == 8) {
                            AppStreet_Const.btn_click++;
                            Navigate("Libraries");
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                })
        );

        // three-column grid of shopping categories
        RecyclerView cardRecyclerView_shooping = findViewById(R.id.recycle_shooping);
        cardRecyclerView_shooping.setLayoutManager(new GridLayoutManager(this, 3));
        ShoppingAdapter_window mAdapter_shooping = new ShoppingAdapter_window();
        cardRecyclerView_shooping.setAdapter(mAdapter_shooping);
        // Positions 0 to 8 map to shopping terms, which must stay aligned with the item order of
        // ShoppingAdapter_window. Taps outside that range are ignored and leave btn_click
        // unchanged.
        cardRecyclerView_shooping.addOnItemTouchListener(
                new RecyclerItemClickListener_window(getApplicationContext(), MobileNumberLocationTracker_recyclerView, new RecyclerItemClickListener_window.ClickListener() {

                    @Override
                    public void onClick(View view, final int position) {
                        if (position == 0) {
                            AppStreet_Const.btn_click++;
                            Navigate("Grocery store");
                        }else if (position == 1) {
                            AppStreet_Const.btn_click++;
                            Navigate("Beauty supplies");
                        }else if (position == 2) {
                            AppStreet_Const.btn_click++;
                            Navigate("Car dealers");
                        }
                        else if (position == 3) {
                            AppStreet_Const.btn_click++;
                            Navigate("Home improvement store");
                        }
                        else if (position == 4) {
                            AppStreet_Const.btn_click++;
                            Navigate("Clothing store");
                        }
                        else if (position == 5) {
                            AppStreet_Const.btn_click++;
                            Navigate("Shopping centers");
                        }
                        else if (position == 6) {
                            AppStreet_Const.btn_click++;
                            Navigate("Electronics store");
                        }
                        else if (position == 7) {
                            AppStreet_Const.btn_click++;
                            Navigate("Sporting goods");
                        }
                        else if (position == 8) {
                            AppStreet_Const.btn_click++;
                            Navigate("Convenience stores");
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                })
        );

        // The receiver is registered only if the screen starts offline. When it starts online, brd
        // stays null, and onBackPressed and onDestroy skip unregistering.
        if (!Constant.isOnline(this)) {
            registerNetworkReceiver(this);
        }

    }


    /**
     * The toolbar's home button gets the same handling as the system back button. Every other menu
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connectivity receiver is registered only when the screen opened offline.
        if (brd != null) {
            // onBackPressed sets brd to null after unregistering, so after a back press this
            // branch is skipped.
            unregisterReceiver(brd);
        }
        // A loading dialog still up when the screen goes is closed with it, so no ad callback
        // dismisses it later against a destroyed window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Decides between going home directly and showing an interstitial first. The counter goes up
     * before the comparisons, so the back press itself counts. For example, with Button_click_no
     * at 3 and two tiles tapped (btn_click 2), this press makes it 3, and 3 >= 3 triggers the ad
     * path. The start_admob test against AD_SECOND is checked first and can trigger the ad path
     * regardless of clicks. The superclass is never called, so leaving this screen always goes
     * through Constant.CallIntent to HomeActivity_window.
     */
    @Override
    public void onBackPressed() {
        // brd is only set when the screen opened offline, so only then is there a receiver to
        // unregister. It is cleared, so a second back press or onDestroy does not unregister again.
        if (brd != null) {
            unregisterReceiver(brd);
            brd = null;
        }
              AppStreet_Const.btn_click++;
            // An empty back-interstitial id turns off both thresholds and sends the user home
            // straight away.
            if (!(Constant.getinter_Back(ServicesActivity_window.this).equals(""))) {
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(ServicesActivity_window.this)) {
                    // When an interstitial is already cached in the shared
                    // AppStreet_Const.mInterstitialAd, it is shown without delay; otherwise one is
                    // loaded behind a dialog first.
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showBackadmob(HomeActivity_window.class);
                    } else {
                        loadBackadmobads(HomeActivity_window.class);
                    }
                } else if (AppStreet_Const.btn_click >= Constant.getButton_click_no(ServicesActivity_window.this)) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showBackadmob(HomeActivity_window.class);
                    } else {
                        loadBackadmobads(HomeActivity_window.class);
                    }
                } else {
                    Constant.CallIntent(ServicesActivity_window.this, HomeActivity_window.class);
                }
            } else {
                Constant.CallIntent(ServicesActivity_window.this, HomeActivity_window.class);
            }
        }

    /**
     * Callers check that AppStreet_Const.mInterstitialAd is non-null before calling this. The ad
     * is shown only while this activity is at least STARTED, and the content callback is then
     * attached to the same shared instance. After a dismissal the counters are reset,
     * Constant.loadInter is called and the user navigates to navactivity. If the ad fails to show,
     * the second ad unit is tried through loadAdexBackadmobads.
     */
    public void showBackadmob(final Class<?> navactivity) {

        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(ServicesActivity_window.this);
        }


        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                // The counter reset and navigation are posted to the main thread, whatever thread
                // delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both counters return to zero, so the click and time thresholds in
                        // onBackPressed must be reached again before the next interstitial.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(ServicesActivity_window.this);
                        Constant.CallIntent(ServicesActivity_window.this, navactivity);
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
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });

    }


    /**
     * Only calls the superclass; this screen does nothing extra on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Three gates in order: online, AD_STATUS "on" (any case) and a non-empty back-interstitial
     * id. Any gate that fails navigates at once with no dialog. When all three pass, a
     * non-cancelable dialog blocks the screen until the load either succeeds or fails.
     */
    public void loadBackadmobads(final Class<?> navactivity) {
            if (Constant.isOnline(ServicesActivity_window.this)) {
                if (Constant.getAD_STATUS(ServicesActivity_window.this).equalsIgnoreCase("on")) {
                    if (!(Constant.getinter_Back(ServicesActivity_window.this).equals(""))) {
                        dialog = new Dialog(this);
                        final LayoutInflater inflater = LayoutInflater.from(this);
                        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(view);
                        dialog.setCancelable(false);
                        dialog.show();
                        // The window is read after show(), and its background is made transparent
                        // so only the inflated ad_load_dialog view is visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(this, Constant.getinter_Back(ServicesActivity_window.this),
                                adRequest, new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        AppStreet_Const.mInterstitialAd = interstitialAd;
                                        dialog.dismiss();

                                        // When the activity is below STARTED at this point, the
                                        // loaded ad stays stored in
                                        // AppStreet_Const.mInterstitialAd without being shown.
                                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                            AppStreet_Const.mInterstitialAd.show(ServicesActivity_window.this);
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
                                                        Constant.loadInter(ServicesActivity_window.this);
                                                        Constant.CallIntent(ServicesActivity_window.this, navactivity);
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
                                                AppStreet_Const.mInterstitialAd = null;
                                                Log.d("TAG", "The ad was shown.");

                                            }
                                        });
                                    }

                                    // A load failure clears the shared ad, closes the dialog and
                                    // hands the same destination to the second-unit loader.
                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        AppStreet_Const.mInterstitialAd = null;
                                        dialog.dismiss();
                                        loadAdexBackadmobads(navactivity);


                                    }
                                });
                    } else {
                        Constant.CallIntent(ServicesActivity_window.this, navactivity);
                    }
                } else {
                    Constant.CallIntent(ServicesActivity_window.this, navactivity);
                }
            } else {
                Constant.CallIntent(ServicesActivity_window.this, navactivity);
            }
    }

    /**
     * Loads from the getAdex_inter_Other id and shows no dialog. Unlike the first loader, its load
     * failure and show failure both navigate straight to navactivity, so a back press tries at
     * most these two ad units. The offline, ads-off and empty-id gates also navigate at once.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
            if (Constant.isOnline(ServicesActivity_window.this)) {
                if (Constant.getAD_STATUS(ServicesActivity_window.this).equalsIgnoreCase("on")) {
                    if (!(Constant.getAdex_inter_Other(ServicesActivity_window.this).equals(""))) {

                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(this, Constant.getAdex_inter_Other(ServicesActivity_window.this), adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        AppStreet_Const.mInterstitialAd = interstitialAd;

                                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                            AppStreet_Const.mInterstitialAd.show(ServicesActivity_window.this);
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
                                                        Constant.loadInter(ServicesActivity_window.this);
                                                        Constant.CallIntent(ServicesActivity_window.this, navactivity);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // Called when fullscreen content failed to show.
                                                Log.d("TAG", "The ad failed to show.");
                                                // A show failure here ends the chain by navigating
                                                // instead of trying another load.
                                                Constant.CallIntent(ServicesActivity_window.this, navactivity);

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
                                        Constant.CallIntent(ServicesActivity_window.this, navactivity);


                                    }
                                });
                    } else {
                        Constant.CallIntent(ServicesActivity_window.this, navactivity);
                    }
                } else {
                    Constant.CallIntent(ServicesActivity_window.this, navactivity);
                }
            } else {
                Constant.CallIntent(ServicesActivity_window.this, navactivity);
            }
    }


    /**
     * An inner (non-static) receiver, so it can write the enclosing activity's check flag.
     * firstReceive belongs to each instance, so a newly registered receiver treats its next
     * broadcast as the first.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        boolean firstReceive = true;

        @Override
        public void onReceive(final Context context, final Intent intent) {

            // On the first broadcast check becomes true, and the availability test below can clear
            // it again in the same call. For example, a first broadcast that arrives while Wi-Fi
            // is available and Constant.isOnline is true leaves check false.
            if (firstReceive) {
                check = true;
                firstReceive = false;
            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // Get the WI-FI connection
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // Get the Cellular connection

            // clear the offline flag once a network is available and the device is online
            if (((wifiNetwork != null && wifiNetwork.isAvailable()) || (mobileNetwork != null && mobileNetwork.isAvailable()))
                    && Constant.isOnline(context)) {
                // Either transport counts. A null NetworkInfo for a type just means that type is
                // skipped, and the Constant.isOnline test must also pass.
                check = false;
            }
        }
    }

    /**
     * Registers on the given context, which onCreate passes as this activity, for Wi-Fi state
     * changes and general connectivity changes. Any exception from building or registering the
     * receiver is swallowed, so onCreate always finishes.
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
    public void Navigate(String title) {
        // Encoding keeps each category intact as one query value. For example, "Hospital &
        // Clinics" becomes "Hospital%20%26%20Clinics", so the "&" cannot split the query.
        // The coordinates stay fixed at 0,0, so the q parameter alone carries the search term.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(title)));
        // Pinning the package makes the geo intent resolve only to that maps app instead of any
        // app that handles geo URIs.
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }
}
