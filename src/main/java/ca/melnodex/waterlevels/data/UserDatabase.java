/*
 * Gives the user database its file name and schema version, and passes them with a context and
 * Cupboard to the Cupboard-backed base class.
 */
package ca.melnodex.waterlevels.data;

import android.content.Context;

import nl.qbusict.cupboard.Cupboard;

public class UserDatabase extends AbstractCupboardDatabase {

    private static final String DATABASE_NAME = "user.db";
    private static final int DATABASE_VERSION = 2;

    public UserDatabase(Context context, Cupboard cupboard) {
        super(context, cupboard, DATABASE_NAME, DATABASE_VERSION);

    }

}
