/*
 * Covers the bank list and each bank's detail screen. The list opens from home, and a row opens
 * CheckBankBalance showing that bank's name and two numbers; each number button then places a
 * call. The main test grants the call permission up front, while another test leaves it ungranted
 * to check that a tap only requests it. firstBank builds the list directly and opens row 0 for the
 * shorter tests.
 */
package galdetec.livemobile.tracker.bankingservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galdetec.livemobile.tracker.AppHost;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;

@RunWith(RobolectricTestRunner.class)
public class BankTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachBankShowsAndDialsItsOwnNumbers() throws Exception {
        // The permission is granted before any tap, so both buttons start ACTION_CALL intents.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Robolectric.buildActivity(HomeActivity_window.class).setup().get().findViewById(R.id.ll_bank).performClick();
        Bank_service_activity banks = AppHost.launch(shadowOf(app).getNextStartedActivity());
        ListView list = banks.findViewById(R.id.bank_list);
        // These are parallel arrays: row i should show names[i], with numbers[i][0] on the balance
        // line and numbers[i][1] on the customer line.
        int[] rows = {0, 1};
        String[] names = {"State Bank of India", "HDFC Bank"};
        String[][] numbers = {{"09223766666", "18001234"}, {"18002703333", "18002026161"}};
        for (int i = 0; i < rows.length; i++) {
            // performItemClick takes the row's view, position and id, and here the position and id
            // are the same.
            list.performItemClick(list.getChildAt(rows[i]), rows[i], rows[i]);
            CheckBankBalance bank = AppHost.launch(shadowOf(app).getNextStartedActivity());
            assertEquals(names[i], ((TextView) bank.findViewById(R.id.text)).getText().toString());
            assertEquals(numbers[i][0], ((TextView) bank.findViewById(R.id.balanceNumber)).getText().toString());
            assertEquals(numbers[i][1], ((TextView) bank.findViewById(R.id.customerNumber)).getText().toString());
            // The balance button dials the first number and the customer button dials the second;
            // each call is read from the next started intent.
            bank.findViewById(R.id.checkBalance).performClick();
            assertCall(numbers[i][0]);
            bank.findViewById(R.id.checkCustomer).performClick();
            assertCall(numbers[i][1]);
            // Back on the detail screen starts the bank list again.
            bank.onBackPressed();
            assertEquals(Bank_service_activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * A call is an intent with ACTION_CALL and a tel: URI built from the number, for example
     * tel:09223766666.
     */
    private void assertCall(String number) {
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    private CheckBankBalance firstBank() throws Exception {
        Bank_service_activity banks = Robolectric.buildActivity(Bank_service_activity.class).setup().get();
        ListView list = banks.findViewById(R.id.bank_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        return AppHost.launch(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backPastTheAdGateWithNoFillOpensTheBankList() throws Exception {
        // backPastAdGate gives the class name of the screen that opens after back; here it must be
        // the bank list.
        assertEquals(Bank_service_activity.class.getName(), AppHost.backPastAdGate(firstBank()));
    }

    @Test
    public void numberTappedBeforeTheCallPermissionAsksForItInsteadOfCalling() throws Exception {
        CheckBankBalance bank = firstBank();
        bank.findViewById(R.id.checkCustomer).performClick();
        // Without the grant, the tap requests exactly CALL_PHONE. Whatever it started is not a
        // call, and nothing is queued after it.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(bank).getLastRequestedPermission().requestedPermissions);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
