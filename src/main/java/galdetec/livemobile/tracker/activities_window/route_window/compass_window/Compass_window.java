/*
 * start() registers for both sensors and stop() unregisters them. Each event stores its sensor's
 * latest three values in the matching array. Once both arrays have been filled at least once,
 * every event from either sensor rebuilds the rotation matrix from the pair and reports a new
 * azimuth.
 */
package galdetec.livemobile.tracker.activities_window.route_window.compass_window;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the accelerometer and the magnetic field sensor between start() and stop() and hands the
 * azimuth of each new pair of readings to the listener: degrees from magnetic north, 0 to 360.
 */
public class Compass_window implements SensorEventListener {
    private CompassListener listener;
    private SensorManager sensorManager;
    private Sensor gravitySensor;
    private Sensor magneticSensor;
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    private boolean hasGravity = false;
    private boolean hasGeomagnetic = false;

    public Compass_window(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Both sensors must be registered for any azimuth to come out.
        sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Values are copied out because the event and its array may be reused by the system
            // after this call returns.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings give no usable orientation, such as in
        // free fall, and that event is then skipped.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is in radians from -π to π; adding 360 and taking the remainder maps
            // it to 0 to 360, so -90° becomes 270° and 45° stays 45°.
            float azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            // With no listener set, readings are still processed but nothing is reported.
            if (listener != null) {
                listener.onNewAzimuth(azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }
}
