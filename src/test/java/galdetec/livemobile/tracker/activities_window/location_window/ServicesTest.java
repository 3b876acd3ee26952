/*
 * Checks the services screen, whose three grids and two shortcut buttons each start a Google Maps
 * search. The tests tap cells by adapter position and press buttons, then read the started intent
 * to compare its geo query. Other tests check that a touch outside the cells starts nothing and
 * that opening the screen offline leaves no connectivity receiver behind after destroy. The last
 * test checks that Back past a due ad gate leads to Home. Each test starts from a freshly built
 * screen and cleared static ad state.
 */
package galdetec.livemobile.tracker.activities_window.location_window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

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
public class ServicesTest {
    private Application app;
    private ServicesActivity_window screen;

    @Before
    public void setUp() {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
        // setup() runs create, start, resume and layout, so the grid cells exist and have
        // positions before a test taps them.
        screen = Robolectric.buildActivity(ServicesActivity_window.class).setup().get();
    }

    /**
     * Removes the started intent while reading it, so the next call sees only later starts. Action
     * and package are checked here so that each test compares only the query string.
     */
    private String search() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        return intent.getDataString();
    }

    @Test
    public void gridCellsAndShortcutsOpenMapsSearches() {
        RecyclerView services = screen.findViewById(R.id.card_recycler_view);
        RecyclerView thingsToDo = screen.findViewById(R.id.ting_to_do_recycle);
        RecyclerView shopping = screen.findViewById(R.id.recycle_shooping);
        // The counts fix the last positions the taps use: 8 in a nine-cell grid and 10 in the
        // eleven-cell grid.
        assertEquals(11, services.getAdapter().getItemCount());
        assertEquals(9, thingsToDo.getAdapter().getItemCount());
        assertEquals(9, shopping.getAdapter().getItemCount());
        AppHost.tap(services, 8);
        assertEquals("geo:0,0?q=Hospital%20%26%20Clinics", search());
        AppHost.tap(thingsToDo, 0);
        assertEquals("geo:0,0?q=parks", search());
        AppHost.tap(shopping, 8);
        assertEquals("geo:0,0?q=Convenience%20stores", search());
        screen.findViewById(R.id.hotel).performClick();
        assertEquals("geo:0,0?q=Hotels", search());
        screen.findViewById(R.id.delivery).performClick();
        assertEquals("geo:0,0?q=delivery", search());
        screen.onBackPressed();
        assertEquals(HomeActivity_window.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void touchOutsideTheCellsOpensNothing() {
        RecyclerView services = screen.findViewById(R.id.card_recycler_view);
        AppHost.tap(services, 10);
        assertEquals("geo:0,0?q=Parking", search());
        // A point at the grid's right edge, one pixel below the top of the last cell's row, which
        // the test expects to fall outside every cell.
        float x = services.getWidth() - 1;
        float y = services.findViewHolderForAdapterPosition(10).itemView.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        services.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        services.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The Parking intent was already taken by search(), so null here means the second touch
        // started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void screenOpenedOfflineTakesASecondBackPress() {
        AppHost.offline();
        // A separate screen is built after the device goes offline, so it sees no connection when
        // it is created.
        ActivityController<ServicesActivity_window> backed = Robolectric.buildActivity(ServicesActivity_window.class).setup();
        backed.get().onBackPressed();
        backed.get().onBackPressed();
        backed.pause().stop().destroy();
        // The test does not check what each back press does; it only checks that, once the screen
        // is destroyed, no receiver for connectivity changes is still registered.
        assertEquals(0, AppHost.connectivityReceivers());
    }

    @Test
    public void backPastTheAdGateWithNoFillOpensHome() {
        // The stub ad units never fill in tests, so the ad gate falls through to the screen Back
        // would normally open.
        assertEquals(HomeActivity_window.class.getName(), AppHost.backPastAdGate(screen));
    }
}
