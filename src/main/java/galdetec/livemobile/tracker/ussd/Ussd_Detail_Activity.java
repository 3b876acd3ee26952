/*
 * Shows a list of code and name pairs read from a bundled JSON asset, picking the array whose key
 * arrives as the "NAME" intent extra, and fills an ad area above it. Back presses go through an
 * interstitial gate before opening Ussd_Activity. The gate works from static state in
 * AppStreet_Const: a click counter, a start_admob counter and one shared mInterstitialAd. A cached
 * ad is shown if present. Otherwise the back unit is loaded behind a dialog, a failure there falls
 * back to the Adex unit, and a failure there navigates directly.
 */
package galdetec.livemobile.tracker.ussd;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ussd_Detail_Activity extends AppCompatActivity {
    private MoviesAdapter mAdapter;
    /**
     * Key of the asset array shown on this screen; null when the intent had no extras.
     */
    private String NAME;
    /**
     * Rows parsed in onCreate; the adapter keeps this same list object rather than a copy.
     */
    ArrayList<usssd_model> usssd_list = new ArrayList<>();
    private RecyclerView recyclerView;
    private ImageView Iv_back5;
    private FrameLayout nativelay;
    private LinearLayout banner_native;
    /**
     * Loading dialog from the most recent loadBackadmobads call; each call replaces it.
     */
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussd__detail);
        /*Code send by previous activity*/
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                NAME= null;
            } else {
                NAME = extras.getString("NAME");
            }
        } else {
            NAME = (String) savedInstanceState.getSerializable("NAME");
        }


        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);

        // Ads are placed only when online and the ad status is "on" (case-insensitive). If the
        // rect-banner flag reads "false" and a big native id is set, the native path runs; any
        // other flag value shows a medium banner instead.
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (Constant.isOnline(this)) {
                    if (Constant.getis_rectbanner(this).equalsIgnoreCase("false")) {
                        if (!Constant.getbignative(this).equalsIgnoreCase("")) {
                            Constant.loadNativeAds_small(this, nativelay, banner_native);
                            Constant.GoogleNativeSmall= null;
                            Constant.refreshload_Medium_NativeAds(this, nativelay, banner_native);
                        }
                    } else {

                        Constant.MediumBanner(this, banner_native);
                    }

                }

            }

        }

        recyclerView =  findViewById(R.id.recycler_view);
        Iv_back5 = findViewById(R.id.Iv_back5);
        Iv_back5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Nested scrolling is turned off, so the list does not take part in nested scrolls with a
        // scrolling parent.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The whole asset is parsed and NAME selects one array. Each element needs string fields
        // "code" and "name". For {"K":[{"code":"A","name":"B"}]} with NAME "K", one row shows "A"
        // as title and "B" below it. A missing key or field throws JSONException, which is caught
        // below.
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray json_array = obj.getJSONArray(NAME);
            ArrayList<usssd_model> usssd_models = new ArrayList<>();
            for (int i = 0; i < json_array.length(); i++) {
                JSONObject jsonobject = json_array.getJSONObject(i);
                String code = jsonobject.getString("code");
                String name = jsonobject.getString("name");
                usssd_model usssd_model = new usssd_model();
                usssd_model.setCode(code);
                usssd_model.setName(name);
                // Rows go into the field list that the adapter reads, not the local list built
                // above.
                usssd_list.add(usssd_model);

            }
            // The adapter is attached only after every element parses, so a failure partway leaves
            // the list with no adapter and nothing shown.
            mAdapter = new MoviesAdapter(usssd_list);
            recyclerView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the key so recreation restores the same array instead of rereading the intent.
        super.onSaveInstanceState(outState);
        outState.putSerializable("NAME", NAME);
    }
    /**
     * Binds each model's code to the title view and its name to the genre view. It reads the
     * passed list by reference, so changes to that list show up after the adapter is notified.
     */
    public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {

        private List<usssd_model> moviesList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title, genre;

            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.title);
                genre = view.findViewById(R.id.genre);
            }
        }


        public MoviesAdapter(List<usssd_model> moviesList) {
            this.moviesList = moviesList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ussd_list_row, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            usssd_model usssd_models = moviesList.get(position);
            holder.title.setText(usssd_models.getCode());
            holder.genre.setText(usssd_models.getName());
        }

        @Override
        public int getItemCount() {
            return moviesList.size();
        }
    }

    /*JSON File reading*/
    public String loadJSONFromAsset() {
        // Reads the asset into a buffer sized by available() and decodes it as UTF-8. On
        // IOException it logs and returns null.
        String json = null;
        try {
            InputStream is = getAssets().open("all_ussd_codes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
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
        // Every back press adds one to the shared click counter, which is reset only when an ad is
        // dismissed.
        AppStreet_Const.btn_click = AppStreet_Const.btn_click + 1;
        /*Back press Other inter ads */
        if (!Constant.getinter_Back(this).equals("")) {
            // An ad is attempted when start_admob has reached the ad-seconds threshold or the
            // click counter has reached the click threshold. With a click threshold of 3 and
            // start_admob below its threshold, presses 1 and 2 navigate directly and press 3 tries
            // an ad.
            if(AppStreet_Const.start_admob >= Constant.getAD_SECOND(this)){
                if (AppStreet_Const.mInterstitialAd != null) {
                    showBackadmob(Ussd_Activity.class);
                } else {
                    loadBackadmobads(Ussd_Activity.class);
                }
                }else {
                if(AppStreet_Const.btn_click >= Constant.getButton_click_no(this)){
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showBackadmob(Ussd_Activity.class);
                    } else {
                        loadBackadmobads(Ussd_Activity.class);
                    }
                }else {
                    // Navigation goes through Constant.CallIntent rather than super.onBackPressed.
                    Constant.CallIntent(this, Ussd_Activity.class);
                }
            }
        } else {
            Constant.CallIntent(this, Ussd_Activity.class);
        }
    }

    public void showBackadmob(final Class<?> navactivity){
        // show() is skipped when the screen is below STARTED. The callback is still attached, and
        // the ad stays in the shared field.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(Ussd_Detail_Activity.this);
        }
        // A dismissed ad resets both counters, preloads the next interstitial through loadInter
        // and then navigates. A failed show moves to the Adex unit. Once shown, the shared
        // reference is cleared so the same ad cannot be shown twice.
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        // The reset, preload and navigation are posted to the main thread, where
                        // the intent is started.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppStreet_Const.start_admob=0;
                                AppStreet_Const.btn_click=0;
                                Constant.loadInter(Ussd_Detail_Activity.this);
                                Constant.CallIntent(Ussd_Detail_Activity.this, navactivity);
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
                        AppStreet_Const.mInterstitialAd= null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
    }


    /*Back press admob other ads*/
    public void loadBackadmobads(final Class<?> navactivity) {
        // Any failed gate (offline, ads off, or no back unit id) navigates immediately without
        // loading.
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {

                    // Kept in the dialog field, so onDestroy can close it; the callbacks dismiss
                    // it too.
                    dialog = new Dialog(this);
                    View view = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.show();
                    // A transparent window background leaves only the inflated layout visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getinter_Back(this), adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            // The loaded ad is stored in the shared field first, so the callbacks
                            // below and later back presses see the same instance.
                            AppStreet_Const.mInterstitialAd = interstitialAd;
                            dialog.dismiss();
                            // If the screen has stopped by the time the ad arrives, show() is
                            // skipped. The ad then stays in the shared field, and the next
                            // qualifying back press takes the showBackadmob path.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(Ussd_Detail_Activity.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppStreet_Const.start_admob=0;
                                                    AppStreet_Const.btn_click=0;
                                                    Constant.loadInter(Ussd_Detail_Activity.this);
                                                    Constant.CallIntent(Ussd_Detail_Activity.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // The dialog was already dismissed when the ad loaded,
                                            // so this second dismiss only matters if the field now
                                            // holds a newer dialog.
                                            dialog.dismiss();
                                            loadAdexBackadmobads(navactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            AppStreet_Const.mInterstitialAd= null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Clearing the shared ad makes the next qualifying back press take the
                            // load path rather than the show path.
                            AppStreet_Const.mInterstitialAd = null;
                            dialog.dismiss();
                            // A load failure on the back unit moves to the Adex unit instead of
                            // navigating, so the user may wait for a second request.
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
     * Same flow as loadBackadmobads, but with the Adex other unit and no dialog. A failed show or
     * load navigates at once. Otherwise navigation happens on dismissal or in the else branches.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        // The same three gates apply here, but no dialog is shown. The screen stays usable during
        // this second load, and a back press meanwhile runs the gate again.
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            AppStreet_Const.mInterstitialAd= interstitialAd;
                            // As in the back-unit flow, an ad that arrives while the screen is
                            // stopped is kept but not shown.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                AppStreet_Const.mInterstitialAd.show(Ussd_Detail_Activity.this);
                            }
                            AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppStreet_Const.start_admob=0;
                                                    AppStreet_Const.btn_click=0;
                                                    Constant.loadInter(Ussd_Detail_Activity.this);
                                                    Constant.CallIntent(Ussd_Detail_Activity.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // This is the last fallback, so a failed show
                                            // navigates instead of trying another unit.
                                            Constant.CallIntent(Ussd_Detail_Activity.this, navactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            AppStreet_Const.mInterstitialAd= null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // A failed load clears the shared ad and ends the chain with
                            // navigation, so the back press is never dropped after both units
                            // fail.
                            AppStreet_Const.mInterstitialAd= null;
                            Constant.CallIntent(Ussd_Detail_Activity.this, navactivity);
                        }
                    });

                } else {

                    // With no Adex unit id configured, the back press ends in plain navigation.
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
