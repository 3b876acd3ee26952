package galdetec.livemobile.tracker.activities_window.route_window.compass_window;

/**
 * The satellite compass entry of the compass menu: the standard compass screen under its own name.
 */
public class SatelliteCompassActivity_window extends StandardCompassActivity_window {
}
