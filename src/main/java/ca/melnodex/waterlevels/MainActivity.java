/*
 * Hosts the app's screens in the content view. A fresh start shows the home fragment. When home
 * asks for more, the recent-gauges list replaces it on the back stack, so Back returns home.
 * Fragments report their section through onSectionAttached, which sets the title, and the menu's
 * search item starts the system search.
 */
package ca.melnodex.waterlevels;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import ca.melnodex.waterlevels.fragments.HomeFragment;
import ca.melnodex.waterlevels.fragments.RecentGaugesFragment;
import ca.melnodex.waterlevels.util.AbstractDaggerActivity;

/**
 * Opens on the home screen; each fragment it shows names its section, which titles the screen.
 */
public class MainActivity extends AbstractDaggerActivity implements HomeFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on re-creation, because the fragment manager restores the fragment that was
        // showing; adding here as well would stack a second home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new HomeFragment())
                    .commit();
        }
    }

    public void onSectionAttached(String title) {
        setTitle(title);
    }

    @Override
    public void onRecentMoreClicked() {
        // Because of addToBackStack, Back undoes this replace and brings the home fragment back.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new RecentGaugesFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Whether the search UI started becomes whether the item counts as handled.
            return onSearchRequested();
        }
        return super.onOptionsItemSelected(item);
    }
}
