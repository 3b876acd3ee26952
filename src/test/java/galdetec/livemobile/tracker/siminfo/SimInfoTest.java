/*
 * Checks the SIM info grid and the detail screen that each cell opens. setUp gives the shadow
 * TelephonyManager a SIM state, operator name, operator code and country. The grid has eight
 * cells, and SIM_Info picks a title and a device value from its "pos" extra. A value that setUp
 * does not provide shows as Unknown. After AppHost.adGateDue, a tap followed by a recreate starts
 * no screen.
 */
package galdetec.livemobile.tracker.siminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import galdetec.livemobile.tracker.AppHost;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;

@RunWith(RobolectricTestRunner.class)
public class SimInfoTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
        // These values are what the detail screens read back; for example, state READY shows as
        // "Ready" and the country iso "in" shows as "IN".
        TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephonyManager).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephonyManager).setSimOperatorName("Airtel");
        shadowOf(telephonyManager).setSimOperator("40445");
        shadowOf(telephonyManager).setSimCountryIso("in");
    }

    @Test
    public void gridCellsShowTheSimsValues() throws Exception {
        Robolectric.buildActivity(HomeActivity_window.class).setup().get().findViewById(R.id.ll_sim).performClick();
        Sim_info_activity screen = AppHost.launch(shadowOf(app).getNextStartedActivity());
        GridView grid = screen.findViewById(R.id.gridView);
        assertEquals(8, grid.getAdapter().getCount());
        // Parallel arrays: tapping cell cells[i] should show titles[i] and values[i].
        int[] cells = {0, 2, 3};
        String[] titles = {"SIM State", "SIM Operator Code", "SIM Country"};
        String[] values = {"Ready", "40445", "IN"};
        for (int i = 0; i < cells.length; i++) {
            grid.performItemClick(grid.getChildAt(cells[i]), cells[i], cells[i]);
            SIM_Info info = AppHost.launch(shadowOf(app).getNextStartedActivity());
            assertEquals(titles[i], ((TextView) info.findViewById(R.id.sim_info_title)).getText().toString());
            assertEquals(values[i], ((TextView) info.findViewById(R.id.sim_info_value)).getText().toString());
        }
        // Back from the grid starts the home screen.
        screen.onBackPressed();
        assertEquals(HomeActivity_window.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void valueTheDeviceDoesNotGiveShowsAsUnknown() {
        // Position 4 is Network Operator, which setUp never sets, so its value reads "Unknown".
        SIM_Info info = Robolectric.buildActivity(SIM_Info.class, new Intent(app, SIM_Info.class).putExtra("pos", 4)).setup().get();
        assertEquals("Network Operator", ((TextView) info.findViewById(R.id.sim_info_title)).getText().toString());
        assertEquals("Unknown", ((TextView) info.findViewById(R.id.sim_info_value)).getText().toString());
    }

    @Test
    public void turningTheScreenWhileATapsAdLoadsOpensNothing() {
        ActivityController<Sim_info_activity> controller = Robolectric.buildActivity(Sim_info_activity.class).setup();
        // With the ad gate due, the tap is followed by a recreate and an idle looper; after that,
        // no activity has been started.
        AppHost.adGateDue(controller.get());
        GridView grid = controller.get().findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
