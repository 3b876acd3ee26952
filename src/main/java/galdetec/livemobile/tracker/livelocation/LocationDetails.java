/*
 * onCreate shows a waiting message and either starts location at once or asks for fine location
 * permission, starting it from the permission callback if granted. startLocation shows the last
 * known fix, if any, then subscribes to every enabled provider. Each fix, old or new, goes through
 * onLocationChanged, which writes the coordinates and a one-line address. onDestroy ends the
 * subscriptions.
 */
package galdetec.livemobile.tracker.livelocation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import galdetec.livemobile.tracker.R;

/**
 * The device's current location: latitude, longitude and the address Geocoder gives for it. The
 * last known fix shows at once and each new fix replaces it.
 */
public class LocationDetails extends AppCompatActivity implements LocationListener {
    private static final int LOCATION_REQUEST = 11;
    private TextView latitudeText, longitudeText, addressText;
    private LocationManager locationManager;
    private Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);
        latitudeText = findViewById(R.id.location_latitude);
        longitudeText = findViewById(R.id.location_longitude);
        addressText = findViewById(R.id.location_address);
        // Stays until the first fix arrives; if permission is refused, nothing replaces it.
        addressText.setText(R.string.waiting_for_location);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    private void startLocation() {
        try {
            // GPS is tried first, then the network provider; either may return null when that
            // provider has no cached fix.
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                // Passing the cached fix through onLocationChanged fills the screen before any
                // live update comes in.
                onLocationChanged(last);
            }
            for (String provider : locationManager.getProviders(true)) {
                // At most one update every 5000 ms per enabled provider, with a minimum distance
                // of 0, so updates come even when the device stays put.
                locationManager.requestLocationUpdates(provider, 5000, 0, this);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        latitudeText.setText(getString(R.string.latitude, String.valueOf(location.getLatitude())));
        longitudeText.setText(getString(R.string.longitude, String.valueOf(location.getLongitude())));
        String address = getString(R.string.address_unknown);
        try {
            // Only the first match is asked for, and only its first address line is shown; with no
            // result, a null line, or an IOException such as having no geocoding service, the
            // address stays as the unknown text.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        addressText.setText(address);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(this);
    }
}
