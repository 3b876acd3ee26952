/*
 * Runs the splash screen against a local config server and checks what it stores and where it goes
 * three seconds later. launchSplash starts the server only once per test, so a second launch in
 * the same test reuses it and its download counter. It also clears the static app list first, so
 * the wait condition reflects this launch's own fetch. The config variants come from
 * AppHost.configWith, which is given the temporary folder and pairs of keys and values.
 */
package galdetec.livemobile.tracker.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Path;
import java.time.Duration;

import adservice.AdConfigServer;
import galdetec.livemobile.tracker.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AdConfigServer server;
    private Application app;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches the splash against the given answers and waits until both fetches are in. */
    private void launchSplash(Path answers) throws Exception {
        // The first server is kept, so repeated launches in one test hit the same download
        // counter.
        if (server == null) {
            server = AppHost.serveConfig(answers);
        }
        Ads_SplashActivity.arrAdData.clear();
        Robolectric.buildActivity(Ads_SplashActivity.class).setup();
        // The splash counts as ready when the ad status has been stored as "on" and all three apps
        // are listed.
        AppHost.waitFor(() -> Constant.getAD_STATUS(app).equals("on") && Ads_SplashActivity.arrAdData.size() == 3);
    }

    /**
     * The splash moves on after a delay; idling the main looper for 3 seconds runs that step, and
     * then the intent it started is returned.
     */
    private Intent afterThreeSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunStoresConfigCountsOnceAndOpensStartScreen() throws Exception {
        launchSplash(AdConfigServer.DATA);
        // The download count for this package is reported asynchronously, so it is polled until it
        // equals 1.
        AppHost.waitFor(() -> server.downloadCount(app.getPackageName()) == 1);
        // Reading back through Constant shows the served config was stored: 30 and 3 for the two
        // numeric settings, plus the banner id and the start interstitial id.
        assertEquals(30, Constant.getAD_SECOND(app));
        assertEquals(3, Constant.getButton_click_no(app));
        assertEquals("stub-banner", Constant.getBannner(app));
        assertEquals("stub-inter-start", Constant.getinter_START(app));
        assertEquals("Compass Pro", Ads_SplashActivity.arrAdData.get(0).getApp_name());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(AdActivityFirst.class.getName(), afterThreeSeconds().getComponent().getClassName());

        // A second launch with the same data must not count again: after half a second of real
        // time and an idle main looper, the count is still 1.
        launchSplash(AdConfigServer.DATA);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.downloadCount(app.getPackageName()));
    }

    @Test
    public void appNotLiveOpensTheConfiguredAppsStorePage() throws Exception {
        // With isapplive false and isappid set, the splash starts a view intent for that id's
        // store page.
        launchSplash(AppHost.configWith(folder.getRoot().toPath(), "isapplive", "false", "isappid", "com.example.newapp"));
        Intent store = afterThreeSeconds();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.newapp", store.getDataString());
    }

    @Test
    public void appNotLiveOpensTheConfiguredAppWhenInstalled() throws Exception {
        // With only isapplive false, the launched component matches the launch intent of this
        // app's own package.
        launchSplash(AppHost.configWith(folder.getRoot().toPath(), "isapplive", "false"));
        Intent launch = afterThreeSeconds();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
    }

    @Test
    public void appOpenAdPathEndsOnStartScreen() throws Exception {
        // With is_splashinter false, the splash still ends on the start screen, and the logged
        // "afterEventAction: false" message under the ORANGEEE tag confirms which path ran.
        launchSplash(AppHost.configWith(folder.getRoot().toPath(), "is_splashinter", "false"));
        assertEquals(AdActivityFirst.class.getName(), afterThreeSeconds().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("ORANGEEE").stream().anyMatch(log -> log.msg.equals("afterEventAction: false")));
    }
}
