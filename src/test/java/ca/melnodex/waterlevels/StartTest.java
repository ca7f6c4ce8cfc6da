/*
 * Launches the app through the package's launch intent and prints the visible texts of the first
 * screen. It then checks that the screen is MainActivity under the home title, showing the
 * empty-recent message. No Water Office is served and no gauge has been opened, so the recent list
 * must be empty.
 */
package ca.melnodex.waterlevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.melnodex.waterlevels.config.WaterLevelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, and prints what the screen shows: the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensOnHomeWithNoRecentGauges() throws Exception {
        // The manifest must name the application class that builds the injection graph, or nothing
        // could be injected.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WaterLevelApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class comes from the launch intent, so the test follows whichever activity
        // the manifest marks as the launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        System.out.println("Screen: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        assertTrue(activity instanceof MainActivity);
        assertEquals(activity.getString(R.string.title_home), activity.getTitle().toString());
        TextView empty = (TextView) activity.findViewById(R.id.empty_recent_meters);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.empty_recent_meters), empty.getText().toString());
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped together with all its
     * children. Only TextViews with non-empty text are printed, buttons included, each indented
     * two spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
