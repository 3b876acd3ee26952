/*
 * Shows a grid of labels from a string array and, when one is tapped, opens SIM_Info with the
 * tapped position, sometimes putting an interstitial ad first. The ad state is held in static
 * fields of AppStreet_Const that other screens use too: a tap counter, start_admob (compared with
 * a configured threshold) and a single cached interstitial. A tap raises the counter. Once either
 * threshold is reached, the cached ad is shown through showadmob, or a new one is loaded through
 * loadadmobads. The dismiss, failed-to-show and failed-to-load paths all end in CallIntent. The
 * host activity must implement OnFragmentInteractionListener, or attaching throws.
 */
package galdetec.livemobile.tracker.siminfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SIMFragment extends Fragment {
    /**
     * Bundle keys used by newInstance(String, String) to store the two strings and by onCreate to
     * read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    public AdView adView1;
    Resources res;
    String[] values;
    private int count = 0;
    private OnFragmentInteractionListener mListener;
    private GridView gridView;
    private FrameLayout nativelay;
    private LinearLayout banner_native;
    private LinearLayout adContainerView;
    /**
     * Holds the most recent loading dialog from loadadmobads, so onDestroyView can close it if the
     * view goes while an ad is still loading.
     */
    private Dialog dialog;

    public SIMFragment() {
    }

    /**
     * Sets no arguments, so onCreate finds getArguments() null and mParam1 and mParam2 stay null.
     */
    public static SIMFragment newInstance() {
        return new SIMFragment();
    }

    public static SIMFragment newInstance(String param1, String param2) {
        SIMFragment fragment = new SIMFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept after onCreateView so onDestroyView can find its parent and detach it.
     */
    View rootView;
    TelephonyManager telephonyManager;
    int simState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.sim_fragment, container, false);
        nativelay = rootView.findViewById(R.id.nativelay);
        banner_native = rootView.findViewById(R.id.banner_native);
        // Ads load only when AD_STATUS equals "on" (case ignored) and the device is online. An
        // is_rectbanner value of "false" loads the small native ad, and only when the bignative id
        // is non-empty. Any other value loads a medium banner into banner_native.
        if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
            if (Constant.isOnline(getActivity())) {
                if (Constant.getis_rectbanner(getActivity()).equalsIgnoreCase("false")) {
                     if (!Constant.getbignative(getActivity()).equalsIgnoreCase("")) {
                        Constant.loadNativeAds_small(getActivity(), nativelay, banner_native);
                    }
                } else {
                   Constant.MediumBanner(getActivity(),banner_native);
                }
            }
        }


        // getActivity() is attached at this point, because onCreateView runs between onAttach and
        // onDetach.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        gridView = rootView.findViewById(R.id.gridView);
        simState = telephonyManager.getSimState();
        res = getResources();
        // Each entry becomes one grid cell through MAP. The cell's index is the position later
        // passed to SIM_Info as "pos".
        values = res.getStringArray(R.array.planets_array);

        gridView.setNestedScrollingEnabled(false);
        MAP m = new MAP(getActivity(), values);
        gridView.setAdapter(m);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int i, long l) {
                // The counter rises before any check, so this tap counts. For example, with
                // button_click_no at 3 and the counter at 2, this tap makes it 3 and an ad is
                // used. Reaching the start_admob threshold leads to an ad whatever the tap count
                // is.
                AppStreet_Const.btn_click++;
                if (AppStreet_Const.start_admob >= Constant.getAD_SECOND(getActivity())) {
                    if (AppStreet_Const.mInterstitialAd != null) {
                        showadmob(SIM_Info.class, i);
                    } else {
                        loadadmobads(SIM_Info.class, i);
                    }
                } else {
                    if (AppStreet_Const.btn_click >= Constant.getButton_click_no(getActivity())) {
                        if (AppStreet_Const.mInterstitialAd != null) {
                            showadmob(SIM_Info.class, i);
                        } else {
                            loadadmobads(SIM_Info.class, i);
                        }
                    } else {
                        // Below both thresholds, navigation happens straight away with no ad.
                        CallIntent(getActivity(), SIM_Info.class, i);
                    }
                }

            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A loading dialog still up when the view goes is closed with it.
        if (dialog != null) {
            dialog.dismiss();
        }
        // removeAllViews clears the whole parent container, not only rootView, so any sibling
        // views in it go as well.
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                Log.d("TAG", "destroy od device");
                parentViewGroup.removeAllViews();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Forwards to the host only while attached, because onDetach sets mListener back to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Sim_info_activity implements this interface. Any other host makes attaching throw a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Precondition: AppStreet_Const.mInterstitialAd is non-null, which both callers in onItemClick
     * check first. The ad is shown only while this fragment is at least STARTED.
     */
    public void showadmob(final Class<?> navactivity, final int pos) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppStreet_Const.mInterstitialAd.show(getActivity());
        }
        AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("TAG", "The ad was dismissed.");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting both shared counters to 0 means thresholds must be reached
                        // again before the next ad. loadInter fetches a new interstitial for later
                        // taps, and then SIM_Info opens.
                        AppStreet_Const.start_admob = 0;
                        AppStreet_Const.btn_click = 0;
                        Constant.loadInter(getActivity());
                        CallIntent(getActivity(), navactivity, pos);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // On a failed show the counters are not reset, so the next tap tries an ad again.
                Log.d("TAG", "The ad failed to show.");
                CallIntent(getActivity(), navactivity, pos);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // A shown interstitial is not reused, so the cache is cleared. The next qualifying
                // tap on any screen then finds null and loads a new one.
                AppStreet_Const.mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }


    /**
     * Goes straight to CallIntent when offline, when AD_STATUS is not "on", or when the
     * inter_SECCOND id is empty. Otherwise it loads an ad with that id behind a loading dialog
     * that cannot be cancelled.
     */
    public void loadadmobads(final Class<?> navactivity, final int pos) {
        if (Constant.isOnline(getActivity())) {
            if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                if (!Constant.getinter_SECCOND(getActivity()).equals("")) {
                    final Dialog loadingDialog = new Dialog(getActivity());
                    // The field copy lets onDestroyView close the dialog. The callbacks close the
                    // final local instead, so a later load that replaces the field does not change
                    // which dialog this load closes.
                    dialog = loadingDialog;
                    loadingDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.ad_load_dialog, null));
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Uses the inter_SECCOND id, not whatever id loadInter requests, so this path
                    // depends only on that config value.
                    InterstitialAd.load(getActivity(), Constant.getinter_SECCOND(getActivity()), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // Stored in the shared static first, so that
                                    // onAdShowedFullScreenContent below can clear it once it is
                                    // shown.
                                    AppStreet_Const.mInterstitialAd = interstitialAd;
                                    // The dialog closes before show(), so it does not sit over the
                                    // interstitial.
                                    loadingDialog.dismiss();
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        AppStreet_Const.mInterstitialAd.show(getActivity());
                                    }

                                    AppStreet_Const.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppStreet_Const.start_admob = 0;
                                                    AppStreet_Const.btn_click = 0;
                                                    Constant.loadInter(getActivity());
                                                    CallIntent(getActivity(), navactivity, pos);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            CallIntent(getActivity(), navactivity, pos);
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
                                    // A failed load clears any stale cached ad, closes the dialog
                                    // and still opens SIM_Info, so the tap is not lost.
                                    AppStreet_Const.mInterstitialAd = null;
                                    loadingDialog.dismiss();
                                    CallIntent(getActivity(), navactivity, pos);
                                }
                            });

                } else {
                    CallIntent(getActivity(), navactivity, pos);
                }
            } else {
                CallIntent(getActivity(), navactivity, pos);
            }
        } else {
            CallIntent(getActivity(), navactivity, pos);
        }
    }


    // Always opens SIM_Info with the clicked position; the class argument is not used. A fragment
    // that was detached while its ad loaded (rotation, or the user left) has no activity to start
    // it from, and opens nothing.
    public void CallIntent(Context context, Class<?> navactivity, int pos) {
        if (getActivity() == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), SIM_Info.class);

        intent.putExtra("pos", pos);
        getActivity().startActivity(intent);

    }


}
