package galdetec.livemobile.tracker.activities_window.route_window.compass_window;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import galdetec.livemobile.tracker.R;

/**
 * The satellite compass entry of the compass menu: the standard compass screen with its own name
 * and dial.
 */
public class SatelliteCompassActivity_window extends StandardCompassActivity_window {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.compass_title)).setText(R.string.satellite_compass);
        ((ImageView) findViewById(R.id.main_image_dial)).setImageResource(R.drawable.satellite_image_dial);
    }
}
