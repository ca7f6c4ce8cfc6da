/*
 * Robolectric tests of the gauge detail screen, run against readings served by WaterOfficeStandIn.
 * They cover the gauge's name fields and chart, switching the range, counting repeat views in the
 * user database, and how loading ends after a failed fetch or an empty one. Each test serves its
 * stations first, then opens the activity through open, which returns only once the loading view
 * is gone.
 */
package ca.melnodex.waterlevels;

import static ca.melnodex.waterlevels.WaterOfficeStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import ca.melnodex.waterlevels.config.ApiModule;
import ca.melnodex.waterlevels.config.DatabaseModule;
import ca.melnodex.waterlevels.data.GaugeView;
import ca.melnodex.waterlevels.data.UserDatabase;
import ca.melnodex.waterlevels.fragments.GaugeDetailFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.Cupboard;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GaugeDetailTest {

    /** Bow River at Calgary in the bundled gauges.db. */
    static final long CALGARY = 2;

    @Rule
    public final WaterOfficeStandIn waterOffice = new WaterOfficeStandIn();

    /**
     * The extra key "item_id" is written out here, while GaugeDetailActivity reads it under
     * GaugeDetailFragment.ARG_ITEM_ID, so the two must agree. The wait covers both a finished
     * fetch and a failed one. HomeTest uses this method to record views.
     */
    static GaugeDetailActivity open(long gaugeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaugeDetailActivity.class)
                .putExtra("item_id", gaugeId);
        GaugeDetailActivity activity = Robolectric.buildActivity(GaugeDetailActivity.class, intent).setup().get();
        waitFor(() -> loading(activity).getVisibility() == View.GONE);
        return activity;
    }

    private static View loading(GaugeDetailActivity activity) {
        return activity.findViewById(R.id.gauge_detail_progress_chart_loading);
    }

    private static LineChart chart(GaugeDetailActivity activity) {
        return (LineChart) activity.findViewById(R.id.gauge_detail_chart);
    }

    /** Asserts the chart holds readings first, first - skip, ... down to 0, oldest first, with their times. */
    private void assertCharted(LineData data, int first, int skip) {
        List<String> labels = new ArrayList<>();
        List<Float> levels = new ArrayList<>();
        // With first 23 and skip 1, k runs 23, 22, … 0, which gives 24 points. With 116 and 4, it
        // runs 116, 112, … 4, 0, which gives 30 points. The newest reading, k = 0, is included
        // only because first is a multiple of skip.
        for (int k = first; k >= 0; k -= skip) {
            // The label is the served time of reading k, parsed with the app's Water Office
            // pattern and printed again in the chart's pattern, so the check holds whatever those
            // patterns are.
            labels.add(DateTime.parse(waterOffice.time(k), ApiModule.WATER_OFFICE_FORMAT)
                    .toString(GaugeDetailFragment.DATE_FORMAT_CHART));
            // WaterOfficeStandIn gives reading k the level k, so the expected level is k itself.
            levels.add((float) k);
        }
        List<Float> charted = new ArrayList<>();
        for (Entry entry : data.getDataSets().get(0).getYVals()) {
            charted.add(entry.getVal());
        }
        assertEquals(labels, data.getXVals());
        assertEquals(levels, charted);
    }

    @Test
    public void showsTheGaugeAndChartsItsLastDayThenAnotherRange() throws Exception {
        // A second station is served, so the chart is shown to hold only the readings of this
        // gauge's own station.
        waterOffice.serve("05BH004", "05BB001");
        GaugeDetailActivity activity = open(CALGARY);

        assertEquals("Bow River", ((TextView) activity.findViewById(R.id.gauge_detail_water_course)).getText().toString());
        assertEquals("Calgary", ((TextView) activity.findViewById(R.id.gauge_detail_main_body)).getText().toString());
        assertEquals(View.VISIBLE, chart(activity).getVisibility());
        // 24 hours, every reading.
        assertCharted(chart(activity).getData(), 23, 1);

        Spinner range = (Spinner) activity.findViewById(R.id.gauge_detail_range);
        assertTrue(range.isEnabled());
        // The current data object is kept so the wait below can tell the new chart from the old
        // one. Waiting on the loading view alone could pass before the new fetch has even begun.
        LineData lastDay = chart(activity).getData();
        // The spinner position is taken as the enum's ordinal, so the Range order must match the
        // spinner's entries.
        range.setSelection(GaugeDetailFragment.Range.DAYS_5.ordinal());
        waitFor(() -> chart(activity).getData() != lastDay && loading(activity).getVisibility() == View.GONE);
        // 5 days, every 4th reading counted from the newest.
        assertCharted(chart(activity).getData(), 116, 4);
    }

    @Test
    public void openingAGaugeAgainCountsASecondView() throws Exception {
        waterOffice.serve("05BH004");
        open(CALGARY);
        GaugeView first = views().get(0);
        open(CALGARY);

        List<GaugeView> views = views();
        // A second open updates the gauge's one row instead of adding another.
        assertEquals(1, views.size());
        assertEquals(2, views.get(0).getCount());
        assertTrue(views.get(0).getLastViewed().isAfter(first.getLastViewed()));
    }

    /**
     * Reads the user database directly, with a fresh Cupboard from DatabaseModule and no object
     * graph.
     */
    static List<GaugeView> views() {
        Cupboard cupboard = new DatabaseModule().provideCupboard();
        return cupboard.withDatabase(new UserDatabase(RuntimeEnvironment.getApplication(), cupboard).getReadableDatabase())
                .query(GaugeView.class).list();
    }

    @Test
    public void aFailedFetchEndsLoadingAndSaysSo() throws Exception {
        waterOffice.serve("05BH004");
        // The server is stopped before the activity opens, so nothing listens on the proxy port
        // and the fetch fails.
        waterOffice.stop();
        GaugeDetailActivity activity = open(CALGARY);

        assertEquals(View.VISIBLE, chart(activity).getVisibility());
        assertEquals("Error retrieving readings", chart(activity).getNoDataText());
        // After the failure, the range spinner is enabled again.
        assertTrue(activity.findViewById(R.id.gauge_detail_range).isEnabled());
    }

    @Test
    public void aGaugeWithNoReadingsEndsLoadingWithAnEmptyChart() throws Exception {
        // Only another station is served, so the page for this gauge's station comes back with an
        // empty table.
        waterOffice.serve("05BB001");
        GaugeDetailActivity activity = open(CALGARY);

        assertEquals(View.VISIBLE, chart(activity).getVisibility());
        // An empty result still sets chart data, with zero x values, rather than leaving it null.
        assertEquals(0, chart(activity).getData().getXValCount());
        assertTrue(activity.findViewById(R.id.gauge_detail_range).isEnabled());
    }
}
