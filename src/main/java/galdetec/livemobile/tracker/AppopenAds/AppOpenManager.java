/*
 * Loads a full-screen app open ad from the splash activity and shows it as soon as the load
 * finishes, on the activity most recently started or resumed. The manager registers itself for
 * activity lifecycle callbacks to track that activity. fetchAd starts the load, and its callback
 * stores the ad and calls showAdIfAvailable. Load failure, dismissal, failure to show and the skip
 * case are each reported through the listener's afterEventAction. The showing flag is static and
 * shared by every instance, while the ad and the current activity belong to one instance.
 */
package galdetec.livemobile.tracker.AppopenAds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import galdetec.livemobile.tracker.ads.Ads_SplashActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Used both to register the lifecycle callbacks and as the context for each load.
     */
    private final Ads_SplashActivity splashActivity;
    private AppOpenAd appOpenAd = null;
    /**
     * Becomes true only when the ad reports it is on screen, and false again on dismissal.
     */
    private static boolean isShowingAd = false;
    /**
     * Replaced on every fetchAd call, so only the listener from the latest call is kept.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;

    public AppOpenManager(Ads_SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
        // Until a started or resumed callback arrives, currentActivity stays null and a loaded ad
        // is not shown.
        this.splashActivity.registerActivityLifecycleCallbacks(this);
    }


    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable(final adAppOpenListener adAppOpenListener) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        // With no started or resumed activity left (it was destroyed), there is nothing to show on.
        if (!isShowingAd && isAdAvailable() && currentActivity != null) {
            Log.d(LOG_TAG, "Will show ad.");

            // Built for each show so the callbacks use this call's listener.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            // The caller gets true after dismissal and can move on.
                            if (adAppOpenListener!=null){
                                adAppOpenListener.afterEventAction(true);
                            }
                            super.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failure to show drops the ad, and the caller is still told true so
                            // it is not left waiting.
                            appOpenAd = null;
                            if (adAppOpenListener!=null){
                                adAppOpenListener.afterEventAction(true);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set here rather than before show(), so the flag is true only once
                            // display is confirmed.
                            isShowingAd = true;
                        }
                    };

            // The callback has to be attached before show() so that no event is missed.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            // Passes true even when nothing was shown, for example with no ad loaded or no
            // activity.
            if (adAppOpenListener!=null){
                adAppOpenListener.afterEventAction(true);
            }
            Log.d(LOG_TAG, "Can not show ad.");

        }
    }

    /**
     * Loads an app open ad and shows it once loaded; only loads for the "Splesh" place.
     */
    public void fetchAd( final String adunit, String place,final adAppOpenListener adAppOpenListener ) {
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // Stored before the call below, so isAdAvailable() returns true there.
                        appOpenAd = ad;

                        showAdIfAvailable(adAppOpenListener);
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        if (adAppOpenListener!=null){
                            // Only a load failure passes false; every other outcome passes true.
                            adAppOpenListener.afterEventAction(false);
                        }
                    }
                };


        // The match ignores case, so "splesh" also loads; any other place loads nothing, and the
        // listener is never called.
        if (place.equalsIgnoreCase("Splesh")){
            Log.d("ORANGEE","fetchAd: ");
            AppOpenAd.load(splashActivity, adunit, getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }else{
            Log.d("ORANGEE","fetchAd111111: ");
        }

    }


    private AdRequest getAdRequest() {
        // Read on each request, so a change to the flag applies to the next load.
        if (AdConstants.npaflag) {
            Log.d("NPA", "" + AdConstants.npaflag);

            Bundle extras = new Bundle();
            extras.putString("npa", "1");


            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();


        } else {
            Log.d("NPA", "" + AdConstants.npaflag);
            return new AdRequest.Builder().build();
        }


    }

    /**
     * Returns whether a loaded ad is ready to be shown.
     */

    public boolean isAdAvailable() {
        // Non-null from load until the ad is dismissed or fails to show.
        return appOpenAd != null;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not current.
        currentActivity = null;
    }
}
