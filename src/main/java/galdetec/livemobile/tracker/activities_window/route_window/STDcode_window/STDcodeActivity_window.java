/*
 * The asset is read whole once in onCreate into a JSONObject mapping city names to codes; each
 * press of the find button then scans its keys for the trimmed input, ignoring case, and shows the
 * match or a not-found message.
 */
package galdetec.livemobile.tracker.activities_window.route_window.STDcode_window;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import galdetec.livemobile.tracker.R;

/**
 * STD code lookup: the typed Indian city's STD code, from the app's std_codes.json asset.
 */
public class STDcodeActivity_window extends AppCompatActivity {
    private EditText cityText;
    private TextView resultText;
    /**
     * Starts empty so that, if the asset cannot be read or parsed, every search finds nothing
     * instead of failing.
     */
    private JSONObject stdCodes = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stdcode_window);
        cityText = findViewById(R.id.std_city);
        resultText = findViewById(R.id.std_result);
        try {
            InputStream is = getAssets().open("std_codes.json");
            // available() is taken as the asset's full size, so one read fills the buffer with the
            // whole file.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            stdCodes = new JSONObject(new String(buffer, "UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        findViewById(R.id.std_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String city = cityText.getText().toString().trim();
                // Keys are scanned one by one because JSONObject lookups are case-sensitive;
                // typing "delhi" still matches a key "Delhi", and the key's own spelling is what
                // gets shown.
                Iterator<String> cities = stdCodes.keys();
                while (cities.hasNext()) {
                    String name = cities.next();
                    if (name.equalsIgnoreCase(city)) {
                        resultText.setText(name + ": " + stdCodes.optString(name));
                        return;
                    }
                }
                resultText.setText(R.string.city_not_found);
            }
        });
    }
}
