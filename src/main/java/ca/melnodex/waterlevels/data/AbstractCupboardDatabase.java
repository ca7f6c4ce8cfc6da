/*
 * Wraps an Android SQLite helper around a Cupboard instance, so subclasses get table creation for
 * the registered entity classes. Callers open the database through getReadableCupboard or
 * getWritableCupboard, which bind Cupboard to the helper's open connection.
 */
package ca.melnodex.waterlevels.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.DatabaseCompartment;

public abstract class AbstractCupboardDatabase extends SQLiteOpenHelper {
  private final Cupboard cupboard;

  public Cupboard getCupboard() {
    return cupboard;
  }

  public AbstractCupboardDatabase(
      final Context context,
      final Cupboard cupboard,
      final String databaseName,
      final int databaseVersion
  ) {
    super(context, databaseName, null, databaseVersion);
    this.cupboard = cupboard;
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
    cupboard.withDatabase(db).createTables();
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    DatabaseCompartment compartment = cupboard.withDatabase(db);

    // Any version change discards stored rows: the registered tables are dropped and recreated,
    // and no old data is migrated.
    compartment.dropAllTables();
    compartment.createTables();
  }

  public DatabaseCompartment getReadableCupboard() {
    return cupboard.withDatabase(getReadableDatabase());
  }

  public DatabaseCompartment getWritableCupboard() {
    return cupboard.withDatabase(getWritableDatabase());
  }
}
