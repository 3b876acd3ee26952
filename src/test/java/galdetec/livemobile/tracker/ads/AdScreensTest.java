/*
 * Drives the start screen (AdActivityFirst), the exit screen (AdActivityClose) and MyService under
 * Robolectric, judging each tap by what it starts or shows. Every test reads started activities
 * from the application shadow's queue through next(), which removes one intent per call, so the
 * assertions must follow the order in which the screens start them. setUp resets the host state
 * before each test because the tests write settings through Constant and read the static counter
 * AppStreet_Const.start_admob.
 */
package galdetec.livemobile.tracker.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import galdetec.livemobile.tracker.AppHost;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the next queued started-activity intent and removes it from the queue; null means
     * nothing more was started, which several checks use to show that no extra screen opened.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startScreenYesGoesThroughTheAdGateToHome() {
        // Ads are on and both interstitial ids are set, and with these settings the yes tap shows
        // a dialog before anything is started.
        Constant.setAD_STATUS(app, "on");
        Constant.setinter_START(app, "stub-inter-start");
        Constant.setAdex_inter_START(app, "stub-adex-inter-start");
        AdActivityFirst activity = Robolectric.buildActivity(AdActivityFirst.class).setup().get();
        activity.findViewById(R.id.tap_to_yes).performClick();
        // The dialog is up and no activity has started yet; once the main looper runs its pending
        // work, the dialog closes and home opens exactly once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(HomeActivity_window.class.getName(), next().getComponent().getClassName());
        assertNull(next());
    }

    @Test
    public void startScreenLinksAndBack() throws Exception {
        AdActivityFirst activity = Robolectric.buildActivity(AdActivityFirst.class).setup().get();
        // Rate and share open the same store URL for this package, read from the data of each
        // started intent.
        String store = "market://details?id=galdetec.livemobile.tracker";
        activity.findViewById(R.id.rate).performClick();
        assertEquals(store, next().getDataString());
        activity.findViewById(R.id.share).performClick();
        assertEquals(store, next().getDataString());
        activity.findViewById(R.id.tap_to_privacy).performClick();
        // Builds the privacy screen from the intent the tap queued and checks that its WebView
        // last loaded the policy URL constant.
        ActivityPrivacyPolicy policy = AppHost.launch(next());
        assertEquals(AppStreet_Const.PRIVACY_POLICY, shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        // Back on the start screen opens the exit screen instead of just closing.
        activity.onBackPressed();
        assertEquals(AdActivityClose.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void exitScreenNoReturnsAndYesLeaves() {
        AdActivityClose activity = Robolectric.buildActivity(AdActivityClose.class).setup().get();
        activity.findViewById(R.id.exit_no).performClick();
        assertEquals(AdActivityFirst.class.getName(), next().getComponent().getClassName());
        activity.findViewById(R.id.exit_yes).performClick();
        assertLeft(activity);
    }

    @Test
    public void exitScreenBackLeavesLikeYes() {
        AdActivityClose activity = Robolectric.buildActivity(AdActivityClose.class).setup().get();
        activity.onBackPressed();
        assertLeft(activity);
    }

    /**
     * Leaving means three effects together: MyService is stopped, an intent in the home category
     * is started, and the exit screen is finishing.
     */
    private void assertLeft(AdActivityClose activity) {
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceCountsTwoEveryTwoSecondsUntilDestroyed() {
        // Only create() runs; advancing the main looper by 4 seconds gives start_admob of 4, that
        // is 2 per two-second step. After destroy, another 4 seconds leave it at 4, which shows
        // the repeating work has stopped.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(4, AppStreet_Const.start_admob);
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(4, AppStreet_Const.start_admob);
    }
}
