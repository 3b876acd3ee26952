/*
 * Checks the STD and ISD code screens that the StdIsdActivity menu opens. For ISD, a test presses
 * a finder button, types into the dialog that appears and confirms it. The result screen that
 * starts is launched and its fields are read. For STD, a test types a city and reads the answer
 * shown on the same screen. Misses are also covered: an unknown country gives a toast and an empty
 * entry starts nothing. Other tests cover Back from the result past a due ad gate, and a
 * connectivity broadcast reaching the ISD screen opened offline. Static ad state is cleared before
 * each test.
 */
package galdetec.livemobile.tracker.activities_window.route_window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import galdetec.livemobile.tracker.AppHost;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.route_window.ISDcode.ISDcodesActivity_window;
import galdetec.livemobile.tracker.activities_window.route_window.ISDcode.ISDcodesResultActivity_window;
import galdetec.livemobile.tracker.activities_window.route_window.STDcode_window.STDcodeActivity_window;
import galdetec.livemobile.tracker.activities_window.ui_window.StdIsdActivity;

@RunWith(RobolectricTestRunner.class)
public class CodesTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a fresh menu screen for each call, clicks the entry and returns the intent it
     * started. The ids are those of the menu layout, so R.id.location opens the ISD screen here
     * and R.id.ll_nearbyplace the STD one.
     */
    private Intent openFromMenu(int entry) {
        Robolectric.buildActivity(StdIsdActivity.class).setup().get().findViewById(entry).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps the finder button, types into its dialog and presses OK. */
    private void find(ISDcodesActivity_window screen, int button, String typed) {
        screen.findViewById(button).performClick();
        // The finder is expected to show an androidx AlertDialog; the cast fails if it shows any
        // other kind of dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the OK handler posted, so a result screen or toast exists before the caller
        // checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first EditText in child order, or null when the tree
     * has none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Removes the pending intent, launches the result screen it names and checks all four fields.
     * The flag is compared by the drawable resource it was made from.
     */
    private void assertResult(String name, String iso, String dialCode) throws Exception {
        ISDcodesResultActivity_window result = AppHost.launch(shadowOf(app).getNextStartedActivity());
        assertEquals(name, ((TextView) result.findViewById(R.id.selected_country_name_text_view)).getText().toString());
        assertEquals(iso, ((TextView) result.findViewById(R.id.selected_country_iso_text_view)).getText().toString());
        assertEquals(dialCode, ((TextView) result.findViewById(R.id.selected_country_dial_code_text_view)).getText().toString());
        assertEquals(R.drawable.flag, shadowOf(((ImageView) result.findViewById(R.id.selected_country_flag_image_view)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void isdCodeByNameAndByIsoCode() throws Exception {
        ISDcodesActivity_window screen = AppHost.launch(openFromMenu(R.id.location));
        // Lower-case "india" must give "India", so the test expects name matching to ignore case;
        // "jp" checks the same for ISO codes.
        find(screen, R.id.country_by_name, "india");
        assertResult("India", "IN", "+91");
        find(screen, R.id.country_by_iso, "jp");
        assertResult("Japan", "JP", "+81");
    }

    @Test
    public void unknownCountryToastsAndStays() throws Exception {
        ISDcodesActivity_window screen = AppHost.launch(openFromMenu(R.id.location));
        find(screen, R.id.country_by_name, "Atlantis");
        assertEquals("Country not found", ShadowToast.getTextOfLatestToast());
        // An empty ISO entry is confirmed as well. The assertion below then covers both misses,
        // since a start after "Atlantis" would also still be pending.
        find(screen, R.id.country_by_iso, "");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void stdCodeByCityAndMiss() throws Exception {
        STDcodeActivity_window screen = AppHost.launch(openFromMenu(R.id.ll_nearbyplace));
        TextView result = screen.findViewById(R.id.std_result);
        ((EditText) screen.findViewById(R.id.std_city)).setText(" mumbai ");
        screen.findViewById(R.id.std_find).performClick();
        assertEquals("Mumbai: 022", result.getText().toString());
        ((EditText) screen.findViewById(R.id.std_city)).setText("Springfield");
        screen.findViewById(R.id.std_find).performClick();
        // A miss is reported in the same result view rather than as a toast.
        assertEquals("City not found", result.getText().toString());
    }

    @Test
    public void backFromTheResultPastTheAdGateWithNoFillOpensTheIsdScreen() throws Exception {
        find(AppHost.launch(openFromMenu(R.id.location)), R.id.country_by_name, "india");
        ISDcodesResultActivity_window result = AppHost.launch(shadowOf(app).getNextStartedActivity());
        // The stub units never fill, so Back from the result goes to the ISD finder screen.
        assertEquals(ISDcodesActivity_window.class.getName(), AppHost.backPastAdGate(result));
    }

    @Test
    public void isdScreenOpenedOfflineTakesADeviceWithoutWifi() {
        // Offline before the screen is created, then Wi-Fi info removed and mobile made active
        // before the broadcast, so the screen's receiver handles a change with no Wi-Fi network.
        AppHost.offline();
        Robolectric.buildActivity(ISDcodesActivity_window.class).setup();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setActiveNetworkInfo(connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // There are no assertions: the test passes as long as the broadcast and any work it posts
        // run without throwing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
