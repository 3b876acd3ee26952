/*
 * A click reads both fields and refuses an empty destination with a toast; otherwise it builds a
 * Google Maps directions URL and hands it to the maps app as a view intent.
 */
package galdetec.livemobile.tracker.activities_window.route_window.GPSrouteFinder_window;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import galdetec.livemobile.tracker.R;

/**
 * Route and traffic finder: opens the driving route from the source (or, left empty, the current
 * location) to the destination in the maps app.
 */
public class TrafficFinderActivity_window extends AppCompatActivity {
    private EditText sourceText;
    private EditText destinationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_finder_window);
        sourceText = findViewById(R.id.route_source);
        destinationText = findViewById(R.id.route_destination);
        findViewById(R.id.route_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String source = sourceText.getText().toString().trim();
                String destination = destinationText.getText().toString().trim();
                // Only the destination is required; text is trimmed first, so a field of spaces
                // counts as empty.
                if (destination.isEmpty()) {
                    Toast.makeText(TrafficFinderActivity_window.this, R.string.destination_missing, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uri.encode escapes the typed text, so "New Delhi" becomes "New%20Delhi" and an
                // ampersand cannot end the parameter early.
                String route = "https://www.google.com/maps/dir/?api=1&travelmode=driving&destination=" + Uri.encode(destination);
                // Without an origin parameter, Maps starts the route at the device's current
                // location.
                if (!source.isEmpty()) {
                    route = route + "&origin=" + Uri.encode(source);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(route));
                // With the package set, only that app may handle the intent; if it is not
                // installed, startActivity throws ActivityNotFoundException.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
            }
        });
    }
}
