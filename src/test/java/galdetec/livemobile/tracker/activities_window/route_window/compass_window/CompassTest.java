/*
 * Checks the compass screens opened from the compass menu, from the dial that turns with simulated
 * sensor data to the back-press ad gate. The shadow sensor manager gets an accelerometer and a
 * magnetic sensor before each test. Readings sent to its listeners then act as the device's pose.
 * One test walks the menu's three entries and checks each screen's title, dial image and Back
 * target. Another feeds one reading pair and reads the dial animation's target angle, then pauses
 * the screen and checks that listening stops. The last test checks that destroying a screen while
 * its back ad loads closes the loading dialog.
 */
package galdetec.livemobile.tracker.activities_window.route_window.compass_window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import galdetec.livemobile.tracker.AppHost;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private Application app;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magneticField;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magneticField = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Adding the sensors to the shadow manager is what lets a screen find them and register
        // listeners; the tests only deliver events to registered listeners.
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magneticField);
    }

    @Test
    public void menuOpensEachCompassScreen() throws Exception {
        CompassNavigatorActivity_window menu = Robolectric.buildActivity(CompassNavigatorActivity_window.class).setup().get();
        int[] entries = {R.id.location, R.id.ll_nearbyplace, R.id.route};
        // Each of these is assigned to a StandardCompassActivity_window variable below, so every
        // screen must be that class or a subclass, or the cast fails.
        Class<?>[] screens = {StandardCompassActivity_window.class, SatelliteCompassActivity_window.class, NormalCompassActivity_window.class};
        int[] names = {R.string.standard_compass, R.string.satellite_compass, R.string.normal_compass};
        int[] dials = {R.drawable.main_image_dial, R.drawable.satellite_image_dial, R.drawable.normal_image_dial};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            StandardCompassActivity_window screen = AppHost.launch(shadowOf(app).getNextStartedActivity());
            assertEquals(screens[i], screen.getClass());
            assertEquals(app.getString(names[i]), ((TextView) screen.findViewById(R.id.compass_title)).getText().toString());
            // The same view id holds a different dial drawable for each screen, compared by source
            // resource.
            assertEquals(dials[i], shadowOf(((ImageView) screen.findViewById(R.id.main_image_dial)).getDrawable()).getCreatedFromResId());
            screen.onBackPressed();
            assertEquals(CompassNavigatorActivity_window.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        menu.onBackPressed();
        assertEquals(HomeActivity_window.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Gravity only along z means the device lies flat. The horizontal magnetic part points along
     * negative x, so north is to the device's left and its top faces east, an azimuth of about 90
     * degrees. The negative z part is the field's vertical component. The accelerometer reading
     * goes first so that both readings are present when the magnetic one arrives.
     */
    private void lieFlatFacingEast() {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).setTimestamp(1).build());
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magneticField).setValues(new float[]{-20f, 0f, -40f}).setTimestamp(2).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialTurnsToMinusTheAzimuthUntilStopped() {
        ActivityController<SatelliteCompassActivity_window> controller = Robolectric.buildActivity(SatelliteCompassActivity_window.class).setup();
        lieFlatFacingEast();
        Animation turn = controller.get().findViewById(R.id.main_image_dial).getAnimation();
        // Animation has no getter for the end angle, so the RotateAnimation field is read by
        // reflection.
        float toDegrees = ReflectionHelpers.getField(turn, "mToDegrees");
        // A 90 degree azimuth gives a dial target of -90, allowing one degree for rounding.
        assertEquals(-90f, toDegrees, 1f);

        controller.pause();
        // Pausing must unregister the screen's sensor listeners, so the next readings reach no
        // one.
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
        lieFlatFacingEast();
        // The same animation object means no new turn was started by the readings sent after the
        // pause.
        assertSame(turn, controller.get().findViewById(R.id.main_image_dial).getAnimation());
    }

    @Test
    public void leavingWhileTheBackAdLoadsClosesItsDialog() {
        ActivityController<StandardCompassActivity_window> controller = Robolectric.buildActivity(StandardCompassActivity_window.class).setup();
        // Makes this back press the third counted click with ads on, so it opens the back
        // interstitial path and its loading dialog.
        AppHost.adGateDue(controller.get());
        controller.get().onBackPressed();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // Runs tasks still pending after destroy; any exception they throw against the destroyed
        // screen would fail the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
