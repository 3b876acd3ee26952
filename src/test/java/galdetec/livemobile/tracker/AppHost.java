package galdetec.livemobile.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adservice.AdConfigServer;
import galdetec.livemobile.tracker.ads.Ads_MoreApps;
import galdetec.livemobile.tracker.ads.Ads_SplashActivity;
import galdetec.livemobile.tracker.ads.AppStreet_Const;
import galdetec.livemobile.tracker.ads.Constant;

/**
 * The host's part, shared by the start and the tests: the config stand-in on loopback, waiting on
 * the main looper, and starting the activity an intent names, as Android would.
 */
public final class AppHost {
    private AppHost() {
    }

    /** The app keeps its ad state in static fields, which outlive one test: start each afresh. */
    public static void reset() {
        AppStreet_Const.btn_click = 0;
        AppStreet_Const.start_admob = 0;
        AppStreet_Const.mInterstitialAd = null;
        Constant.GoogleNativeBig = null;
        Constant.GoogleNativeSmall = null;
        Ads_SplashActivity.arrAdData = new ArrayList<>();
        Ads_MoreApps.setArrAdDataExit(new ArrayList<>());
    }

    /** A copy of the stand-in's answers in dir, with each "key", "value" pair set in api.php.json. */
    public static Path configWith(Path dir, String... keysAndValues) throws Exception {
        for (String name : new String[]{"api.php.json", "newgetalladswithadid.php.json", "icon.png"}) {
            Files.copy(AdConfigServer.DATA.resolve(name), dir.resolve(name));
        }
        Path api = dir.resolve("api.php.json");
        String config = Files.readString(api);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config = config.replaceFirst("\"" + keysAndValues[i] + "\": \"[^\"]*\"",
                    "\"" + keysAndValues[i] + "\": \"" + keysAndValues[i + 1] + "\"");
        }
        Files.writeString(api, config);
        return dir;
    }

    /** Starts the config stand-in with the answers in dir and points the app at it. */
    public static AdConfigServer serveConfig(Path dir) throws Exception {
        AdConfigServer server = new AdConfigServer(dir);
        AppStreet_Const.HOST_URL = server.baseUrl() + "api.php";
        AppStreet_Const.HOST_URL1 = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Creates, starts, resumes and lays out the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Ads on, the tap and back units and their Adex fallback set, and the third of three clicks due. */
    public static void adGateDue(Activity screen) {
        Constant.setAD_STATUS(screen, "on");
        Constant.setinter_SECCOND(screen, "stub-inter-seccond");
        Constant.setinter_Back(screen, "stub-inter-back");
        Constant.setAdex_inter_Other(screen, "stub-adex-inter-other");
        Constant.setAD_SECOND(screen, 30);
        Constant.setButton_click_no(screen, 3);
        AppStreet_Const.btn_click = 2;
    }

    /**
     * With the ad gate due, presses Back and runs the main looper one task at a time (at most 400):
     * the screen the app then starts, or null.
     */
    public static String backPastAdGate(Activity screen) {
        adGateDue(screen);
        screen.onBackPressed();
        for (int task = 0; task < 400; task++) {
            Intent started = shadowOf(screen.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started.getComponent().getClassName();
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return null;
    }

    /** Takes the device off the network, as a screen opened with no connection sees it. */
    public static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** How many receivers listen for connectivity changes. */
    public static int connectivityReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size();
    }

    /** Taps the cell at the adapter position, as a finger would: down, then up. */
    public static void tap(RecyclerView recyclerView, int position) {
        View cell = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Every text a TextView (buttons included) shows on the screen, in layout order. */
    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
