/*
 * Tests the search path. It starts GaugeListActivity as the system search would and reads its
 * rows. It checks that a query comes back as a recent suggestion, through the provider that the
 * searchable XML names. It also checks that tapping a row starts the detail activity with that
 * gauge's id. No Water Office is served here; results come only from the gauge database.
 */
package ca.melnodex.waterlevels;

import static ca.melnodex.waterlevels.WaterOfficeStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Starts the searchable activity as the system search does, and waits for its list. */
    private static ListView search(String query) {
        // An ACTION_SEARCH intent names no component, so setClass sends it to this activity.
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)
                .setClass(RuntimeEnvironment.getApplication(), GaugeListActivity.class);
        GaugeListActivity activity = Robolectric.buildActivity(GaugeListActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Without this, the ListView has no child views, and rows would find none.
        shadowOf(list).populateItems();
        return list;
    }

    /**
     * Reads the laid-out child rows rather than the adapter, so it sees only the rows
     * populateItems made. Each row must have a flag image. Each entry is the main body and then
     * the name, as in "Calgary, Bow River".
     */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.row_gauge_flag)).getDrawable());
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.row_gauge_main_body)).getText() + ", "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.row_gauge_name)).getText());
        }
        return rows;
    }

    /** The past queries that the search's suggestions offer for this text, asked as the searchable configures. */
    private static List<String> suggestions(String typed) throws Exception {
        XmlResourceParser searchable = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.searchable);
        // Steps past the document start and any events before the root element, so the attributes
        // below are read from the searchable element.
        while (!"searchable".equals(searchable.getName())) {
            searchable.next();
        }
        String ns = "http://schemas.android.com/apk/res/android";
        // Builds the URI as the search framework does: the authority from the XML, followed by the
        // suggest query path.
        Uri uri = Uri.parse("content://" + searchable.getAttributeValue(ns, "searchSuggestAuthority") + "/"
                + SearchManager.SUGGEST_URI_PATH_QUERY);
        List<String> found = new ArrayList<>();
        // The selection is taken from the XML and the typed text is its one argument, so the
        // provider filters as it would for the search box.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null,
                searchable.getAttributeValue(ns, "searchSuggestSelection"), new String[] {typed}, null)) {
            while (cursor.moveToNext()) {
                found.add(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)));
            }
        }
        return found;
    }

    @Test
    public void listsTheGaugesOnARiverAndSuggestsTheQueryAgain() throws Exception {
        ListView list = search("bow");

        // Two gauges lie on the Bow River. Sorting the rows keeps the check independent of
        // database order.
        assertEquals(2, list.getAdapter().getCount());
        List<String> rows = rows(list);
        rows.sort(null);
        assertEquals("[Banff, Bow River, Calgary, Bow River]", rows.toString());

        // The recent query may be saved after the activity has started, so the check is retried
        // until "bo" offers "bow".
        waitFor(() -> {
            try {
                return suggestions("bo").contains("bow");
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so the error is wrapped.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void findsNothingForAnUnknownWord() {
        assertEquals(0, search("zzz").getAdapter().getCount());
    }

    @Test
    public void tappingAResultOpensItsDetails() {
        ListView list = search("08MF005");
        // The id passed is 0, and onListItemClick goes by the position alone.
        list.performItemClick(list.getChildAt(0), 0, 0);

        // Under Robolectric the started activity is only recorded, not launched, so it is read
        // back from the application.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GaugeDetailActivity.class.getName(), started.getComponent().getClassName());
        // 08MF005, Fraser River at Hope, is gauge 3 in gauges.db.
        assertEquals(3, started.getLongExtra("item_id", -1));
    }
}
