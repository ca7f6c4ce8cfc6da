/*
 * Shows an empty GaugeListFragment, then, for a search intent, saves the query as a recent
 * suggestion and asks the Gauge table for rows where any of three columns matches the query. The
 * matching gauges go to the fragment as one list. The fragment is attached before the query is
 * run, so that the result has somewhere to go.
 */
package ca.melnodex.waterlevels;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;

import ca.melnodex.waterlevels.data.Gauge;
import ca.melnodex.waterlevels.data.RecentSearchProvider;
import ca.melnodex.waterlevels.data.WaterLevelDatabase;
import ca.melnodex.waterlevels.fragments.GaugeListFragment;
import ca.melnodex.waterlevels.util.AbstractDaggerActivity;

import javax.inject.Inject;

import nl.nl2312.rxcupboard.RxCupboard;
import nl.qbusict.cupboard.Cupboard;

/**
 * The searchable activity: lists the gauges whose station number, water course or main body
 * contain the query.
 */
public class GaugeListActivity extends AbstractDaggerActivity {

    /**
     * This field is filled by injection, and the query below reads it, so it must be set before
     * onCreate reaches the search branch.
     */
    @Inject
    Cupboard cupboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GaugeListFragment fragment = new GaugeListFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
        // Runs the commit now rather than later, so the fragment is attached before the query
        // below can hand its result to updateGauges.
        getSupportFragmentManager().executePendingTransactions();

        Intent intent = getIntent();
        // Any other launch leaves the list with no adapter at all.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            new SearchRecentSuggestions(this, RecentSearchProvider.AUTHORITY, RecentSearchProvider.MODE)
                    .saveRecentQuery(query, null);
            // Wrapping the query in % matches it anywhere in the value, so "bow" finds "Bow
            // River". SQLite's LIKE ignores ASCII case, and a % or _ in the query acts as a
            // wildcard.
            String like = "%" + query + "%";
            RxCupboard.with(cupboard, new WaterLevelDatabase(this).getReadableDatabase())
                    .query(Gauge.class, "stationNumber LIKE ? OR waterCourse LIKE ? OR mainBody LIKE ?",
                            like, like, like)
                    .toList()
                    .subscribe(fragment::updateGauges);
        }
    }
}
