/*
 * Compares the USSD screens with the all_ussd_codes.json asset. The operator screen passes the
 * operator's name in the "NAME" extra. The detail screen lists that operator's array from the
 * asset, with each row showing the entry's code and name. Back from the detail screen starts the
 * operator list, and back from the operator list starts home.
 */
package galdetec.livemobile.tracker.ussd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import galdetec.livemobile.tracker.AppHost;
import galdetec.livemobile.tracker.R;
import galdetec.livemobile.tracker.activities_window.ui_window.HomeActivity_window;

@RunWith(RobolectricTestRunner.class)
public class UssdTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachOperatorListsItsOwnCodes() throws Exception {
        JSONObject asset;
        // The asset is read once as UTF-8 and is keyed by operator name, the same string sent in
        // the NAME extra.
        try (InputStream in = app.getAssets().open("all_ussd_codes.json")) {
            asset = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Ussd_Activity operators = Robolectric.buildActivity(Ussd_Activity.class).setup().get();
        int[] tiles = {R.id.Airtel, R.id.BSNL, R.id.Tata_Docomo};
        String[] names = {"Airtel", "BSNL", "Tata Docomo"};
        for (int i = 0; i < tiles.length; i++) {
            operators.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(names[i], intent.getStringExtra("NAME"));
            Ussd_Detail_Activity detail = AppHost.launch(intent);
            RecyclerView rows = detail.findViewById(R.id.recycler_view);
            JSONArray codes = asset.getJSONArray(names[i]);
            // The adapter count must equal the length of the operator's array in the asset.
            assertEquals(codes.length(), rows.getAdapter().getItemCount());
            for (int row = 0; row < codes.length(); row++) {
                // The list recycles rows, so each position is scrolled into view and laid out
                // before its holder is looked up; a position that is not laid out has no holder.
                rows.scrollToPosition(row);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(row);
                // The code appears in the title view and the name in the genre view.
                assertEquals(codes.getJSONObject(row).getString("code"), ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
                assertEquals(codes.getJSONObject(row).getString("name"), ((TextView) holder.itemView.findViewById(R.id.genre)).getText().toString());
            }
            detail.onBackPressed();
            assertEquals(Ussd_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        operators.onBackPressed();
        assertEquals(HomeActivity_window.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPastTheAdGateWithNoFillOpensTheOperatorList() {
        // The detail screen is built directly from an intent that holds only the NAME extra.
        Intent airtel = new Intent(app, Ussd_Detail_Activity.class).putExtra("NAME", "Airtel");
        Ussd_Detail_Activity detail = Robolectric.buildActivity(Ussd_Detail_Activity.class, airtel).setup().get();
        assertEquals(Ussd_Activity.class.getName(), AppHost.backPastAdGate(detail));
    }

    @Test
    public void recreatedScreenKeepsTheOperatorsCodes() {
        Intent vodafone = new Intent(app, Ussd_Detail_Activity.class).putExtra("NAME", "Vodafone");
        ActivityController<Ussd_Detail_Activity> controller = Robolectric.buildActivity(Ussd_Detail_Activity.class, vodafone).setup();
        // The count is taken before recreate, and the recreated screen must list the same number
        // of codes for the same operator.
        int codes = ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
        RecyclerView rows = controller.recreate().get().findViewById(R.id.recycler_view);
        assertEquals(codes, rows.getAdapter().getItemCount());
    }
}
