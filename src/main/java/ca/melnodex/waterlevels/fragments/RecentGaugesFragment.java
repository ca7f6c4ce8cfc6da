/*
 * Shows the full recently viewed gauge list, with no limit, and sets the host's section title on
 * attach.
 */
package ca.melnodex.waterlevels.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import ca.melnodex.waterlevels.MainActivity;
import ca.melnodex.waterlevels.R;
import ca.melnodex.waterlevels.config.AndroidModule;
import ca.melnodex.waterlevels.data.ServiceBuilder;

import javax.inject.Inject;

public class RecentGaugesFragment extends GaugeListFragment {

    @Inject
    ServiceBuilder serviceBuilder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        AndroidModule.initDagger(getActivity(), this);
        ((MainActivity) activity).onSectionAttached(getString(R.string.fragment_recent_meters));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads the unlimited history each time the view is created, after onAttach has injected
        // serviceBuilder, and hands the list to the inherited updateGauges.
        serviceBuilder.userService(getActivity())
                .recent()
                .subscribe(this::updateGauges);
    }

}
