/*
 * Stand-in for the RxCupboard library (nl.nl2312.rxcupboard), which no registry serves: only the
 * calls this app makes, each done through Cupboard's own DatabaseCompartment.
 */
package nl.nl2312.rxcupboard;

import android.database.sqlite.SQLiteDatabase;

import nl.qbusict.cupboard.Cupboard;

public final class RxCupboard {

    private RxCupboard() {
    }

    public static RxDatabase with(Cupboard cupboard, SQLiteDatabase db) {
        return new RxDatabase(cupboard.withDatabase(db));
    }
}
