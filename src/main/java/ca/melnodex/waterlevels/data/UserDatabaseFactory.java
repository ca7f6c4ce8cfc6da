/*
 * Holds one Cupboard and builds a new UserDatabase with it on each call, from a context or from a
 * fragment's host activity, so callers never pass the Cupboard themselves.
 */
package ca.melnodex.waterlevels.data;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.beans.ConstructorProperties;

import nl.qbusict.cupboard.Cupboard;

public class UserDatabaseFactory {

    private final Cupboard mCupboard;

    @ConstructorProperties("mCupboard")
    public UserDatabaseFactory(Cupboard mCupboard) {
        this.mCupboard = mCupboard;
    }

    public UserDatabase build(Context context) {
        return new UserDatabase(context, mCupboard);
    }

    public UserDatabase build(Fragment fragment) {
        return build(fragment.getActivity());
    }
}
