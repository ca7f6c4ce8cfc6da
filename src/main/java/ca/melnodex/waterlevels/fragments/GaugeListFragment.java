/*
 * Lists the gauges it is handed and opens GaugeDetailActivity for the tapped one, passing that
 * gauge's _id under ARG_ITEM_ID.
 */
package ca.melnodex.waterlevels.fragments;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import ca.melnodex.waterlevels.GaugeDetailActivity;
import ca.melnodex.waterlevels.data.Gauge;
import ca.melnodex.waterlevels.util.GaugeListAdapter;

import java.util.List;

/**
 * A list of gauges; tapping one opens its details.
 */
public class GaugeListFragment extends ListFragment {

    public void updateGauges(List<Gauge> gauges) {
        // Each call replaces the adapter, so the list shows only the latest result. getActivity is
        // used here, so call this only while the fragment is attached.
        setListAdapter(new GaugeListAdapter(getActivity(), gauges));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The gauge is read from the adapter at the tapped position; the id argument is not used.
        Gauge gauge = (Gauge) l.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), GaugeDetailActivity.class);
        intent.putExtra(GaugeDetailFragment.ARG_ITEM_ID, gauge.get_id());
        startActivity(intent);
    }
}
