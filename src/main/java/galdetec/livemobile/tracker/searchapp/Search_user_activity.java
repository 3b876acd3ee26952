/*
 * Each press of the search button strips spaces and hyphens from the typed number, builds a fresh
 * CountryPicker_window that reads countries.json again, and asks it for the country whose dial
 * code starts the number. A match is sent to ISDcodesResultActivity_window as four extras; no
 * match shows a toast.
 */
package galdetec.livemobile.tracker.searchapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import galdetec.livemobile.locationtracker.CountryPicker_window;
import galdetec.livemobile.locationtracker.LocationTrackerCountry_window;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.route_window.ISDcode.ISDcodesResultActivity_window;

/**
 * Mobile number lookup: the country a number in international form belongs to, shown on the ISD
 * result screen.
 */
public class Search_user_activity extends AppCompatActivity {
    private EditText numberText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        numberText = findViewById(R.id.search_number);
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace and hyphens are removed, so "+91 98765-43210" becomes "+919876543210"
                // and can be compared against dial codes by prefix.
                String number = numberText.getText().toString().replaceAll("[\\s-]", "");
                LocationTrackerCountry_window country = new CountryPicker_window.Builder().with(Search_user_activity.this)
                        .build().getCountryByPhoneNumber(number);
                // Null when no dial code is a prefix, for example when the number is typed without
                // the + that dial codes like "+91" begin with.
                if (country == null) {
                    Toast.makeText(Search_user_activity.this, R.string.number_not_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Search_user_activity.this, ISDcodesResultActivity_window.class);
                intent.putExtra(ISDcodesResultActivity_window.MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_NAME, country.getName());
                intent.putExtra(ISDcodesResultActivity_window.MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_ISO, country.getCode());
                intent.putExtra(ISDcodesResultActivity_window.MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_DIAL_CODE, country.getDialCode());
                // The flag is a drawable resource id, the same R.drawable.flag for every country.
                intent.putExtra(ISDcodesResultActivity_window.MobileNumberLocationTracker_BUNDLE_KEY_COUNTRY_FLAG_IMAGE, country.getFlag());
                startActivity(intent);
            }
        });
    }
}
