package galdetec.livemobile.locationtracker.listeners;

import galdetec.livemobile.locationtracker.LocationTrackerCountry_window;

/**
 * Told which country the user picked.
 */
public interface OnCountryPickerListener_window {
    void onSelectCountry(LocationTrackerCountry_window country);
}
