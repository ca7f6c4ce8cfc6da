/*
 * Opens the gauge database from a bundled SQLite asset through SQLiteAssetHelper at schema version
 * 7, built from a context or a fragment's host activity.
 */
package ca.melnodex.waterlevels.data;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class WaterLevelDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "gauges.db";
    private static final int DATABASE_VERSION = 7;

    public WaterLevelDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // With forced upgrade, a version change replaces the local copy with the bundled asset.
        setForcedUpgrade();
    }

    public WaterLevelDatabase(Fragment fragment) {
        this(fragment.getActivity());
    }

}
