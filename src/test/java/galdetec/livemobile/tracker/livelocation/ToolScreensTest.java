/*
 * Exercises the live-location, number-lookup and route screens, with Android's location, geocoder
 * and toast behaviour provided by Robolectric shadows. setUp enables the GPS provider so that
 * fix() can push a location through the shadow LocationManager and then idle the main looper. That
 * records the location for last-known reads and delivers it to registered listeners. addressIs
 * replaces what the screen's own Geocoder returns, so the address text can be set for each fix.
 * The lookup and route tests fill text fields and read the resulting intent or toast.
 */
package galdetec.livemobile.tracker.livelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import galdetec.livemobile.tracker.AppHost;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.route_window.GPSrouteFinder_window.TrafficFinderActivity_window;
import galdetec.livemobile.tracker.activities_window.route_window.ISDcode.ISDcodesResultActivity_window;
import galdetec.livemobile.tracker.searchapp.Search_user_activity;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Idling runs the callbacks posted to the main looper, so the screen's text is already updated
     * when fix returns.
     */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen's Geocoder answers from now on. */
    private static void addressIs(LocationDetails screen, String addressLine) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, addressLine);
        // Reads the private field named "geocoder" by reflection, so this helper depends on
        // LocationDetails keeping that field name.
        Geocoder geocoder = ReflectionHelpers.getField(screen, "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void liveLocationShowsTheLastFixAtOnceWhenPermitted() {
        // The permission is granted and a fix is recorded before the screen is built, so the
        // screen shows that location right after setup without needing another update.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix(28.6139, 77.209);
        LocationDetails screen = Robolectric.buildActivity(LocationDetails.class).setup().get();
        // Coordinates print as the double's default string, so 77.209 appears without trailing
        // zeros.
        assertEquals("Latitude: 28.6139", text(screen, R.id.location_latitude));
        assertEquals("Longitude: 77.209", text(screen, R.id.location_longitude));
    }

    @Test
    public void liveLocationAsksForThePermissionThenFollowsEachFix() {
        // Without the permission, the screen requests ACCESS_FINE_LOCATION and shows the waiting
        // text.
        LocationDetails screen = Robolectric.buildActivity(LocationDetails.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("Waiting for location…", text(screen, R.id.location_address));
        // The fix arrives before the grant, and the address is set afterwards. Calling
        // onRequestPermissionsResult with the recorded request code and PERMISSION_GRANTED lets
        // the screen read that fix and look up its address.
        fix(19.076, 72.8777);
        addressIs(screen, "Fort, Mumbai");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Latitude: 19.076", text(screen, R.id.location_latitude));
        assertEquals("Fort, Mumbai", text(screen, R.id.location_address));
        // The address is changed before the next fix, so the text shown after that fix comes from
        // a new lookup.
        addressIs(screen, "MG Road, Bengaluru");
        fix(12.9716, 77.5946);
        assertEquals("Latitude: 12.9716", text(screen, R.id.location_latitude));
        assertEquals("MG Road, Bengaluru", text(screen, R.id.location_address));
    }

    @Test
    public void numberLookupShowsTheNumbersCountry() throws Exception {
        Search_user_activity screen = Robolectric.buildActivity(Search_user_activity.class).setup().get();
        // Numbers with and without spaces map to India, Japan and Germany by the calling codes 91,
        // 81 and 49; each search opens the result screen.
        String[] numbers = {"+91 98765 43210", "+819012345678", "+4915123456789"};
        String[] countries = {"India", "Japan", "Germany"};
        for (int i = 0; i < numbers.length; i++) {
            ((EditText) screen.findViewById(R.id.search_number)).setText(numbers[i]);
            screen.findViewById(R.id.search_button).performClick();
            ISDcodesResultActivity_window result = AppHost.launch(shadowOf(app).getNextStartedActivity());
            assertEquals(countries[i], text(result, R.id.selected_country_name_text_view));
        }
        ((EditText) screen.findViewById(R.id.search_number)).setText("+999123");
        screen.findViewById(R.id.search_button).performClick();
        assertEquals("No country found for this number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void routeFinderOpensTheDrivingRoute() {
        TrafficFinderActivity_window screen = Robolectric.buildActivity(TrafficFinderActivity_window.class).setup().get();
        // An empty destination is refused with a toast, and no intent is started.
        screen.findViewById(R.id.route_show).performClick();
        assertEquals("Enter a destination", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.route_source)).setText("Pune");
        ((EditText) screen.findViewById(R.id.route_destination)).setText("Mumbai Airport");
        screen.findViewById(R.id.route_show).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", route.getPackage());
        // The route opens the Maps app with a driving-mode directions URL, in which destination
        // and origin are URL-encoded, so the space becomes %20.
        assertEquals("https://www.google.com/maps/dir/?api=1&travelmode=driving&destination=Mumbai%20Airport&origin=Pune", route.getDataString());
    }
}
