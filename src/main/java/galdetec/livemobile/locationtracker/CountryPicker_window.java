package galdetec.livemobile.locationtracker;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import galdetec.livemobile.locationtracker.listeners.OnCountryPickerListener_window;
import galdetec.livemobile.tracker.R;

/**
 * The world's countries, read from the app's countries.json asset, looked up by name, by ISO
 * code or by the dial code a phone number starts with.
 */
public class CountryPicker_window {
    private List<LocationTrackerCountry_window> countries = new ArrayList<>();
    private OnCountryPickerListener_window listener;

    private CountryPicker_window(Builder builder) {
        listener = builder.listener;
        try {
            InputStream is = builder.context.getAssets().open("countries.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            JSONArray array = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject country = array.getJSONObject(i);
                countries.add(new LocationTrackerCountry_window(country.getString("name"),
                        country.getString("code"), country.getString("dial_code"), R.drawable.flag));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the country with this name, ignoring case, or null.
     */
    public LocationTrackerCountry_window getCountryByName(String countryName) {
        for (LocationTrackerCountry_window country : countries) {
            if (country.getName().equalsIgnoreCase(countryName)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Returns the country with this ISO 3166 alpha-2 code, ignoring case, or null.
     */
    public LocationTrackerCountry_window getCountryByISO(String countryIsoCode) {
        for (LocationTrackerCountry_window country : countries) {
            if (country.getCode().equalsIgnoreCase(countryIsoCode)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Returns the country whose dial code is the longest prefix of an international number such
     * as "+919876543210", or null. Of countries sharing a dial code, the first in the file wins.
     */
    public LocationTrackerCountry_window getCountryByPhoneNumber(String number) {
        LocationTrackerCountry_window found = null;
        for (LocationTrackerCountry_window country : countries) {
            if (number.startsWith(country.getDialCode())
                    && (found == null || country.getDialCode().length() > found.getDialCode().length())) {
                found = country;
            }
        }
        return found;
    }

    public static class Builder {
        private Context context;
        private OnCountryPickerListener_window listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener_window listener) {
            this.listener = listener;
            return this;
        }

        public CountryPicker_window build() {
            return new CountryPicker_window(this);
        }
    }
}
