/*
 * onCreate reads the position from the intent, shows that entry's title from the string array, and
 * asks readValue for the matching TelephonyManager value. A null or empty value, or a
 * SecurityException from a getter that needs phone-state permission, is shown as the unknown text.
 * readValue maps codes such as SIM state, network type and phone type to short names and returns
 * null for any code it does not name.
 */
package galdetec.livemobile.tracker.siminfo;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import galdetec.livemobile.tracker.R;

/**
 * Shows one SIM entry of R.array.planets_array, chosen by the extra "pos", with its value read
 * from TelephonyManager now, in words.
 */
public class SIM_Info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sim_info);
        // pos indexes both the title array and the switch in readValue, so it must lie within the
        // array; a missing extra falls back to the first entry.
        int pos = getIntent().getIntExtra("pos", 0);
        ((TextView) findViewById(R.id.sim_info_title)).setText(getResources().getStringArray(R.array.planets_array)[pos]);
        String value;
        try {
            value = readValue((TelephonyManager) getSystemService(TELEPHONY_SERVICE), pos);
        } catch (SecurityException e) {
            value = null;
        }
        ((TextView) findViewById(R.id.sim_info_value)).setText(value == null || value.isEmpty() ? getString(R.string.unknown) : value);
    }

    /**
     * The positions follow R.array.planets_array.
     */
    private String readValue(TelephonyManager telephonyManager, int pos) {
        switch (pos) {
            case 0:
                switch (telephonyManager.getSimState()) {
                    case TelephonyManager.SIM_STATE_READY:
                        return "Ready";
                    case TelephonyManager.SIM_STATE_ABSENT:
                        return "Absent";
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        return "PIN required";
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        return "PUK required";
                    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        return "Network locked";
                    // Other states, such as unknown or not ready, return null and show as unknown.
                    default:
                        return null;
                }
            case 1:
                return telephonyManager.getSimOperatorName();
            case 2:
                // getSimOperator gives the MCC and MNC digits run together.
                return telephonyManager.getSimOperator();
            case 3:
                // The ISO country code comes in lower case, so "in" is shown as "IN".
                return telephonyManager.getSimCountryIso().toUpperCase();
            case 4:
                return telephonyManager.getNetworkOperatorName();
            case 5:
                switch (telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return "GPRS";
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return "EDGE";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "UMTS";
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    // HSPA+ is reported under the same HSPA name.
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "HSPA";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "LTE";
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return "5G NR";
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return "GSM";
                    default:
                        return null;
                }
            case 6:
                switch (telephonyManager.getPhoneType()) {
                    case TelephonyManager.PHONE_TYPE_GSM:
                        return "GSM";
                    case TelephonyManager.PHONE_TYPE_CDMA:
                        return "CDMA";
                    case TelephonyManager.PHONE_TYPE_SIP:
                        return "SIP";
                    default:
                        return null;
                }
            case 7:
                // Always yields one of two strings, so this entry is never shown as unknown.
                return telephonyManager.isNetworkRoaming() ? "Roaming" : "Not roaming";
            // Positions beyond 7 have no reading and show as unknown.
            default:
                return null;
        }
    }
}
