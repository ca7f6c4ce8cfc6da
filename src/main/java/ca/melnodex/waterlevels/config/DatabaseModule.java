/*
 * Supplies the local database layer. It builds a Cupboard that can store Joda DateTime fields and
 * knows the three entity classes, then builds the database factories and ServiceBuilder on top of
 * it. No provider is scoped, so each injection creates fresh objects.
 */
package ca.melnodex.waterlevels.config;

import android.content.ContentValues;
import android.database.Cursor;

import ca.melnodex.waterlevels.data.FavoriteGauge;
import ca.melnodex.waterlevels.data.Gauge;
import ca.melnodex.waterlevels.data.GaugeDatabaseFactory;
import ca.melnodex.waterlevels.data.GaugeView;
import ca.melnodex.waterlevels.data.ServiceBuilder;
import ca.melnodex.waterlevels.data.UserDatabaseFactory;

import dagger.Provides;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

import org.joda.time.DateTime;

@SuppressWarnings("UnusedDeclaration")
@dagger.Module(library = true)
public class DatabaseModule {

    /**
     * Stores a DateTime as epoch milliseconds in an INTEGER column and reads it back from that
     * long. The zone is not stored, so values come back in the default zone.
     */
    public static class DateTimeFieldConverter implements FieldConverter<DateTime> {

        @Override
        public DateTime fromCursorValue(Cursor cursor, int i) {
            return new DateTime(cursor.getLong(i));
        }

        @Override
        public void toContentValue(DateTime o, String s, ContentValues values) {
            values.put(s, Long.toString(o.getMillis()));
        }

        @Override
        public EntityConverter.ColumnType getColumnType() {
            return EntityConverter.ColumnType.INTEGER;
        }
    }

    @Provides
    public Cupboard provideCupboard() {
        // The DateTime converter is attached through the builder, so every entity registered below
        // stores its DateTime fields through it.
        Cupboard cupboard = new CupboardBuilder()
                .registerFieldConverter(DateTime.class, new DateTimeFieldConverter())
                .build();
        cupboard.register(Gauge.class);
        cupboard.register(GaugeView.class);
        cupboard.register(FavoriteGauge.class);
        return cupboard;
    }

    @Provides
    public UserDatabaseFactory provideUserDatabaseFactory(Cupboard cupboard) {
        return new UserDatabaseFactory(cupboard);
    }

    @Provides
    public GaugeDatabaseFactory provideGaugeDatabaseFactory() {
        return new GaugeDatabaseFactory();
    }

    @Provides
    public ServiceBuilder provideServiceBuilder(UserDatabaseFactory userDbFactory, GaugeDatabaseFactory gaugeDbFactory, Cupboard cupboard) {
        return new ServiceBuilder(userDbFactory, gaugeDbFactory, cupboard);
    }
}
