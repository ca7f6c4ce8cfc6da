/*
 * Home screen that lists the most recently viewed gauges, at most LIMIT of them, and lets the user
 * open a gauge's details or ask the host for the full recent list. The list reloads from the
 * injected ServiceBuilder's user service each time the fragment resumes, and also on attach when a
 * view already exists. The host must be a MainActivity that implements
 * OnFragmentInteractionListener: onAttach casts it to the listener and onResume casts it to
 * MainActivity.
 */
package ca.melnodex.waterlevels.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ca.melnodex.waterlevels.GaugeDetailActivity;
import ca.melnodex.waterlevels.MainActivity;
import ca.melnodex.waterlevels.R;
import ca.melnodex.waterlevels.config.AndroidModule;
import ca.melnodex.waterlevels.data.Gauge;
import ca.melnodex.waterlevels.data.ServiceBuilder;
import ca.melnodex.waterlevels.util.GaugeListAdapter;

import javax.inject.Inject;

public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Number of recent gauges Home shows; the full history is reached through the more button.
     */
    public static final int LIMIT = 3;

    @Inject
    ServiceBuilder serviceBuilder;

    private OnFragmentInteractionListener mListener;
    private ListView mRecent;
    private Button mRecentMore;
    private TextView mEmptyRecent;
    private ListView mFavorites;
    private TextView mEmptyFavorites;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void updateLists() {
        // Replaces the recent list's adapter with a new one each time the query emits; needs
        // serviceBuilder injected and mRecent created by onCreateView.
        serviceBuilder.userService(getActivity())
                .recent(LIMIT)
                .subscribe(recentGauges ->
                        mRecent.setAdapter(new GaugeListAdapter(getActivity(), recentGauges)));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection runs before updateLists below, which reads serviceBuilder.
        AndroidModule.initDagger(getActivity(), this);
        // On reattach with an existing view, this refreshes the lists; on first attach there is no
        // view yet, and onResume loads them.
        if (getView() != null) {
            updateLists();
        }
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // A failed cast is rethrown with a message naming the activity, so a wrong host fails
            // on attach rather than on the first button click.
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        mRecent = (ListView) view.findViewById(R.id.recent_meters);
        mRecent.setOnItemClickListener(this);
        mEmptyRecent = (TextView) view.findViewById(R.id.empty_recent_meters);
        // When the adapter is empty, the list hides and the empty-recent text shows in its place.
        mRecent.setEmptyView(mEmptyRecent);
        mRecentMore = (Button) view.findViewById(R.id.recent_more);
        mRecentMore.setOnClickListener(this);

        return view;
    }

    /**
     * Runs each time Home shows again, such as back from a gauge's details or the recent list, so
     * its title and list are current.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).onSectionAttached(getString(R.string.title_home));
        updateLists();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the gauge at the clicked position from the recent list's adapter and passes its id
        // under ARG_ITEM_ID to the detail activity.
        Gauge gauge = (Gauge) mRecent.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), GaugeDetailActivity.class);
        intent.putExtra(GaugeDetailFragment.ARG_ITEM_ID, gauge.get_id());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the more button is handled; clicks from any other view do nothing.
        if (v == mRecentMore) {
            mListener.onRecentMoreClicked();
        }
    }
    
    public interface OnFragmentInteractionListener {
        public void onRecentMoreClicked();
    }

}
