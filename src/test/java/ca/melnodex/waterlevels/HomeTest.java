/*
 * Tests the home screen's recent gauges. Four gauges are opened while MainActivity is stopped.
 * Home then lists the three most recently viewed, newest first. The more button swaps in the full
 * list under its own title, and Back brings back the home title.
 */
package ca.melnodex.waterlevels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import ca.melnodex.waterlevels.fragments.RecentGaugesFragment;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final WaterOfficeStandIn waterOffice = new WaterOfficeStandIn();

    @Test
    public void homeListsTheLastThreeViewedAndMoreListsThemAll() throws Exception {
        // All four stations are served so that each detail screen's fetch can end and open can
        // return.
        waterOffice.serve("05BB001", "05BH004", "08MF005", "05HG001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // A person views four gauges, then comes back to Home.
        controller.pause().stop();
        // Gauges are opened in id order, so id 4 is the newest view. By the expected lists, id 4
        // is Saskatoon and id 1 is Banff.
        for (long gauge = 1; gauge <= 4; gauge++) {
            GaugeDetailTest.open(gauge);
        }
        // Drives MainActivity back to resumed, as on returning from the detail screens. The
        // assertions rely on home showing views recorded while it was stopped.
        controller.restart().start().resume();
        ListView recent = (ListView) main.findViewById(R.id.recent_meters);
        // Robolectric does not lay out the list by itself; populateItems creates the child rows
        // that SearchTest.rows reads.
        shadowOf(recent).populateItems();
        assertEquals(View.GONE, main.findViewById(R.id.empty_recent_meters).getVisibility());
        assertEquals(Arrays.asList("Saskatoon, South Saskatchewan River", "Hope, Fraser River", "Calgary, Bow River"),
                SearchTest.rows(recent));

        main.findViewById(R.id.recent_more).performClick();
        // Runs the posted transaction and its title callback before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.fragment_recent_meters), main.getTitle().toString());
        // The content view's fragment is now the recent list, a ListFragment.
        ListView all = ((ListFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content)).getListView();
        shadowOf(all).populateItems();
        assertEquals(Arrays.asList("Saskatoon, South Saskatchewan River", "Hope, Fraser River", "Calgary, Bow River",
                "Banff, Bow River"), SearchTest.rows(all));

        // Pops the entry that onRecentMoreClicked pushed.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.title_home), main.getTitle().toString());
    }
}
