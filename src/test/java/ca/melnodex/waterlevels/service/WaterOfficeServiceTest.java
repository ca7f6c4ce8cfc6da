/*
 * Tests two steps between the report page and the app's readings. ApiModule's SoupConverter turns
 * the report table into Reading objects. WaterOfficeService.currentReadings asks the API for a
 * station's days and keeps only the readings inside the interval. A lambda takes the API's place,
 * so no HTTP is involved.
 */
package ca.melnodex.waterlevels.service;

import static ca.melnodex.waterlevels.WaterOfficeStandIn.waitFor;
import static org.junit.Assert.assertEquals;

import ca.gc.ec.wateroffice.Reading;
import ca.melnodex.waterlevels.config.ApiModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.mime.TypedString;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class WaterOfficeServiceTest {

    private static final DateTime NOON = new DateTime(2026, 12, 12, 12, 0);

    @Test
    public void soupConverterSkipsRowsItCannotParseAndReadsAPageWithoutTheTableAsEmpty() throws Exception {
        ApiModule.SoupConverter converter = new ApiModule().soupConverter();
        // Of the five rows, only the first and the last have both a parsable time and a level. The
        // second has an unparsable time, the third has a level that is not a number, and the
        // fourth has only one cell.
        String page = "<div id=\"rt-graph-tbl-data\"><table><tbody>"
                + "<tr><td>2026-12-12 12:00:00</td><td>1.5</td></tr>"
                + "<tr><td>noon</td><td>1.6</td></tr>"
                + "<tr><td>2026-12-12 13:00:00</td><td>n/a</td></tr>"
                + "<tr><td>2026-12-12 14:00:00</td></tr>"
                + "<tr><td>2026-12-12 15:00:00</td><td>2.25</td></tr>"
                + "</tbody></table></div>";

        // Joda's DateTime equality compares the zone too, so the parsed times must come out in the
        // default zone that NOON uses.
        assertEquals(Arrays.asList(new Reading(NOON, 1.5f), new Reading(NOON.plusHours(3), 2.25f)),
                converter.fromBody(new TypedString(page), List.class));
        // A page without the table div, such as the disclaimer page, gives an empty list rather
        // than an error.
        assertEquals(Collections.emptyList(), converter.fromBody(
                new TypedString("<html><body><h1>Disclaimer</h1><a href=\"/x\">I Agree</a></body></html>"), List.class));
    }

    @Test
    public void currentReadingsKeepOnlyThoseInsideTheIntervalNewestFirst() {
        // Five readings: one a minute before the start, one at the start, one inside, one at the
        // end and one a minute after.
        List<Reading> page = Arrays.asList(new Reading(NOON.minusMinutes(1), 1), new Reading(NOON, 2),
                new Reading(NOON.plusHours(1), 3), new Reading(NOON.plusHours(2), 4), new Reading(NOON.plusHours(2).plusMinutes(1), 5));
        AtomicReference<String> asked = new AtomicReference<>();
        WaterOfficeService service = new WaterOfficeService((station, start, end, params) -> {
            asked.set(station + " " + start + " " + end + " " + params.get("mode"));
            return Observable.just(page);
        });

        AtomicReference<List<Reading>> readings = new AtomicReference<>();
        service.currentReadings("05BH004", new Interval(NOON, NOON.plusHours(2))).subscribe(readings::set);
        // The result may arrive on another thread, so the test waits for it.
        waitFor(() -> readings.get() != null);

        // Start and end go out as their date only, on one day here, and the mode parameter is
        // Table.
        assertEquals("05BH004 2026-12-12 2026-12-12 Table", asked.get());
        // Only the reading at the start and the one inside are kept, newest first. A Joda interval
        // includes its start and excludes its end, so the reading exactly at the end is dropped.
        assertEquals(Arrays.asList(page.get(2), page.get(1)), readings.get());
    }
}
