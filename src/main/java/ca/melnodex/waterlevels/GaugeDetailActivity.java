package ca.melnodex.waterlevels;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ca.melnodex.waterlevels.fragments.GaugeDetailFragment;

/**
 * Shows one gauge, named by the "item_id" extra. It is not in AppModule's injects list, so it
 * doesn't inject itself; its fragment does.
 */
public class GaugeDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding again would stack a second one.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // A missing extra gives id 0.
            arguments.putLong(GaugeDetailFragment.ARG_ITEM_ID,
                    getIntent().getLongExtra(GaugeDetailFragment.ARG_ITEM_ID, 0));
            GaugeDetailFragment fragment = new GaugeDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }
}
