/*
 * Checks the home screen: the screen each tile starts, and when a tile click first runs the
 * interstitial chain. It also covers the permission card, the dialog shown when GPS is off, and
 * what the ad slot is filled with. Ad settings and the shared static click and timer counters are
 * set before a tile is clicked. The started intents are then removed one at a time to prove a
 * screen started exactly once. Both location providers are switched on before each test, so a GPS
 * dialog appears only in the test that turns GPS off.
 */
package galdetec.livemobile.tracker.activities_window.ui_window;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import galdetec.livemobile.tracker.AppHost;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.location_window.ServicesActivity_window;
import galdetec.livemobile.tracker.activities_window.route_window.GPSrouteFinder_window.TrafficFinderActivity_window;
import galdetec.livemobile.tracker.activities_window.route_window.compass_window.CompassNavigatorActivity_window;
import galdetec.livemobile.tracker.ads.AdActivityFirst;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;
import galdetec.livemobile.tracker.ads.MoreAppsActivity;
import galdetec.livemobile.tracker.bankingservice.Bank_service_activity;
import galdetec.livemobile.tracker.livelocation.LocationDetails;
import galdetec.livemobile.tracker.searchapp.Search_user_activity;
import galdetec.livemobile.tracker.siminfo.Sim_info_activity;
import galdetec.livemobile.tracker.ussd.Ussd_Activity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The order matters: assertArrayEquals compares the requested array element by element.
     */
    private static final String[] CARD_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE};
    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private HomeActivity_window home() {
        return Robolectric.buildActivity(HomeActivity_window.class).setup().get();
    }

    /**
     * Returns null rather than failing when nothing was started. Each call removes one intent, so
     * a second null call proves there was no duplicate start.
     */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Ads on, an interstitial unit and its Adex fallback set, AD_SECOND 30, three clicks. */
    private void adsOn() {
        Constant.setAD_STATUS(app, "on");
        Constant.setinter_OTHER(app, "stub-inter-other");
        Constant.setAdex_inter_Other(app, "stub-adex-inter-other");
        Constant.setAD_SECOND(app, 30);
        Constant.setButton_click_no(app, 3);
    }

    @Test
    public void eachTileOpensItsScreenAndBackOpensTheStartScreen() {
        HomeActivity_window home = home();
        // Tiles and screens are paired by index, so the two arrays must stay the same length and
        // in the same order.
        int[] tiles = {R.id.ll_nearbyplace, R.id.ll_number, R.id.ll_ussd, R.id.ll_traffic, R.id.ll_isd,
                R.id.ll_bank, R.id.ll_sim, R.id.location, R.id.route, R.id.more_app};
        Class<?>[] screens = {ServicesActivity_window.class, Search_user_activity.class, Ussd_Activity.class,
                TrafficFinderActivity_window.class, StdIsdActivity.class, Bank_service_activity.class,
                Sim_info_activity.class, LocationDetails.class, CompassNavigatorActivity_window.class, MoreAppsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), next());
        }
        home.onBackPressed();
        // Back from Home goes to AdActivityFirst rather than finishing.
        assertEquals(AdActivityFirst.class.getName(), next());
    }

    @Test
    public void reachedThresholdRunsTheInterstitialChainThenNavigatesOnce() {
        adsOn();
        HomeActivity_window home = home();
        // Set after the screen is built so the counter equals AD_SECOND, 30 against 30, which
        // makes the next tile click reach the time threshold.
        AppStreet_Const.start_admob = 30;
        home.findViewById(R.id.ll_bank).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the loading dialog shows, nothing has been started yet.
        assertNull(next());
        // Running the looper lets the stub ad units fail to fill, which closes the dialog and then
        // navigates.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Bank_service_activity.class.getName(), next());
        assertNull(next());

        AppStreet_Const.start_admob = 0;
        // The time counter is back below the threshold, and the click count of 2 with
        // Button_click_no 3 makes this click the third, so the chain runs because of the click
        // count.
        AppStreet_Const.btn_click = 2;
        home.findViewById(R.id.ll_sim).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Sim_info_activity.class.getName(), next());
        assertNull(next());
    }

    @Test
    public void belowBothThresholdsNavigatesWithoutAnAd() {
        adsOn();
        HomeActivity_window home = home();
        home.findViewById(R.id.ll_ussd).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Ussd_Activity.class.getName(), next());
        // With start_admob at 0 and btn_click starting at 0, one click raises the count to 1 and
        // stays below both thresholds, so navigation is immediate.
        assertEquals(1, AppStreet_Const.btn_click);
    }

    @Test
    public void permissionCardAsksForTheFourPermissions() {
        HomeActivity_window home = home();
        View card = home.findViewById(R.id.play_music_layout);
        assertEquals(View.VISIBLE, card.getVisibility());
        home.findViewById(R.id.iv_yes).performClick();
        // Tapping yes hides the card before the request, which uses request code 10 and all four
        // permissions.
        assertEquals(View.GONE, card.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(CARD_PERMISSIONS, request.requestedPermissions);
    }

    @Test
    public void permissionCardHiddenWhenAllGranted() {
        shadowOf(app).grantPermissions(CARD_PERMISSIONS);
        // With every card permission already granted, the card is hidden as soon as the screen is
        // built.
        assertEquals(View.GONE, home().findViewById(R.id.play_music_layout).getVisibility());
    }

    @Test
    public void gpsOffDialogOpensLocationSettings() {
        // Only GPS is switched off; the network provider stays on from setUp, so the dialog
        // appears even when one provider is still on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS is disabled. Would you like to enable it?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts the system location settings by action, not by component.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void noGpsDialogWithBothProvidersOn() {
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unfilledNativeSlotFallsBackToBanners() {
        adsOn();
        // With the rectangle banner off, the slot uses the big native unit. A stub unit never
        // fills, so the test expects the slot to hold only AdView banners afterwards.
        Constant.setis_rectbanner(app, "false");
        Constant.setbig_native(app, "stub-native-big");
        HomeActivity_window home = home();
        LinearLayout banners = home.findViewById(R.id.banner_native);
        assertTrue(banners.getChildCount() > 0);
        for (int i = 0; i < banners.getChildCount(); i++) {
            assertTrue(banners.getChildAt(i) instanceof AdView);
        }
        home.findViewById(R.id.ll_isd).performClick();
        // After the fallback the tiles still navigate normally.
        assertEquals(StdIsdActivity.class.getName(), next());
    }

    @Test
    public void rectBannerSlotAddsTheBannerThenItsAdexFallback() {
        adsOn();
        Constant.setis_rectbanner(app, "true");
        LinearLayout banners = home().findViewById(R.id.banner_native);
        // Exactly two children, both AdView: the banner and then its Adex fallback, added in that
        // order.
        assertEquals(2, banners.getChildCount());
        assertTrue(banners.getChildAt(0) instanceof AdView && banners.getChildAt(1) instanceof AdView);
    }
}
