/*
 * Holds one country's four values, set once by the constructor and read back only through getters,
 * since no setter exists; CountryPicker_window builds one per countries.json entry and passes
 * R.drawable.flag as every flag.
 */
package galdetec.livemobile.locationtracker;

/**
 * One country: its name, ISO 3166 alpha-2 code, international dial code ("+91") and flag drawable.
 */
public class LocationTrackerCountry_window {
    private String name;
    private String code;
    private String dialCode;
    private int flag;

    public LocationTrackerCountry_window(String name, String code, String dialCode, int flag) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return flag;
    }
}
