package galdetec.livemobile.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import adservice.AdConfigServer;
import galdetec.livemobile.tracker.ads.AppStreet_Const;

/**
 * The host's part, shared by the start and the tests: the config stand-in on loopback, waiting on
 * the main looper, and starting the activity an intent names, as Android would.
 */
public final class AppHost {
    private AppHost() {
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

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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
