/*
 * Drives the app from its launcher entry as a device would, with no assertions, so that a run
 * shows which screens open and what text they show. The config server answers first, and the
 * launch waits until both config answers have reached the app. The splash's timed step then runs.
 * The loop then launches every activity the app starts, until an intent leaves the app or none is
 * pending. The last screen reached is the one saved as an image.
 */
package galdetec.livemobile.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adservice.AdConfigServer;
import galdetec.livemobile.tracker.ads.Ads_SplashActivity;
import galdetec.livemobile.tracker.ads.Constant;

/**
 * The start (README): the host's part and no more. Serves the config stand-in on loopback,
 * launches the manifest's MAIN/LAUNCHER activity, lets the 3-second splash run, follows each
 * activity it opens, prints each one with the texts on its screen and saves target/screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Serves the stock answers unchanged; serveConfig also points the app's host URLs at the
        // server, so it must run before the launcher activity is created.
        AdConfigServer server = AppHost.serveConfig(AdConfigServer.DATA);
        // Picasso takes its context from this provider, so it is registered before any screen can
        // load an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = AppHost.launch(launcher);
        show(activity);
        // Both config answers have arrived once AD_STATUS is no longer "false" and the ad list
        // holds at least one entry; waitFor keeps running the main looper and gives up after 15
        // seconds.
        AppHost.waitFor(() -> !Constant.getAD_STATUS(app).equals("false") && !Ads_SplashActivity.arrAdData.isEmpty());
        // Moves the looper clock ahead by three seconds so the splash's delayed step fires and
        // starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop ends when a launched
        // screen starts nothing more.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // An intent with no component is implicit and meant for another app, so it cannot be
            // launched here.
            if (next.getComponent() == null) {
                System.out.println("Left the app: " + next);
                break;
            }
            activity = AppHost.launch(next);
            shadowOf(Looper.getMainLooper()).idle();
            show(activity);
        }
        save(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void show(Activity activity) {
        List<String> texts = new ArrayList<>();
        AppHost.texts(activity.getWindow().getDecorView(), texts);
        System.out.println("Activity: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void save(View screen) throws Exception {
        // The size comes from the layout that setup() ran on the last screen; the NATIVE graphics
        // mode on the class lets draw() put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/screen.png");
    }
}
