/*
 * Checks the more-apps screen both with a fetched app list and with nothing fetched. The first
 * test serves the standard config and lets the splash fetch it into the static
 * Ads_SplashActivity.arrAdData. It then opens the screen from the home icon and follows a row tap
 * through a confirmation dialog to a store intent. The second test builds the screen directly and
 * expects the no-apps view.
 */
package galdetec.livemobile.tracker.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import adservice.AdConfigServer;
import galdetec.livemobile.tracker.AppHost;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
        // Registers Picasso's content provider so the icon loads in the list can obtain a Picasso
        // instance in this environment.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void homeIconListsFetchedAppsAndYesOpensTheStorePage() throws Exception {
        AdConfigServer server = AppHost.serveConfig(AdConfigServer.DATA);
        Robolectric.buildActivity(Ads_SplashActivity.class).create();
        // The fetch completes asynchronously, so the test polls until all three apps from the
        // served config are stored.
        AppHost.waitFor(() -> Ads_SplashActivity.arrAdData.size() == 3);
        Robolectric.buildActivity(HomeActivity_window.class).setup().get().findViewById(R.id.more_app).performClick();
        MoreAppsActivity activity = AppHost.launch(shadowOf(app).getNextStartedActivity());
        RecyclerView list = activity.findViewById(R.id.recycle_exit);
        // Idling the main looper lets the RecyclerView lay out its rows before the child count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        Ads_MoreApps_Holder second = (Ads_MoreApps_Holder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Call Recorder", second.appname.getText().toString());
        // Each poll advances the main looper by 100 ms so that Picasso's delivered result can
        // reach the holder, and it repeats until the second row's icon has a drawable.
        AppHost.waitFor(() -> {
            // Picasso batches its results for 200 ms on its own looper, which runs on the host's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return second.appicon.getDrawable() != null;
        });
        // The server is stopped once the icon is in, because the remaining steps only use data
        // already held.
        server.stop();

        // Tapping row 1 opens a confirmation dialog; the positive button, after the looper runs,
        // opens the store page for that row's package.
        AppHost.tap(list, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Want To Download This App?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.callrecorder", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void withNoAppsFetchedShowsNoApps() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_apps).getVisibility());
        assertNotNull(activity.findViewById(R.id.recycle_exit));
    }
}
