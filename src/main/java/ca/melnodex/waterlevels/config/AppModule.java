/*
 * Root of the graph: it adds no providers, but it combines the API and database modules and names
 * the activities and fragments whose fields are injected.
 */
package ca.melnodex.waterlevels.config;

import ca.melnodex.waterlevels.GaugeListActivity;
import ca.melnodex.waterlevels.MainActivity;
import ca.melnodex.waterlevels.fragments.GaugeDetailFragment;
import ca.melnodex.waterlevels.fragments.HomeFragment;
import ca.melnodex.waterlevels.fragments.RecentGaugesFragment;

@SuppressWarnings("UnusedDeclaration")
@dagger.Module(
        includes = {ApiModule.class, DatabaseModule.class},
        injects = {MainActivity.class,
                GaugeDetailFragment.class,
                GaugeListActivity.class,
                HomeFragment.class,
                RecentGaugesFragment.class}
)
public class AppModule {
}
