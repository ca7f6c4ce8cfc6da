/*
 * Looks up recently viewed gauges across two databases. GaugeView rows in the user database,
 * newest lastViewed first, yield an ordered list of gauge hashes. Those hashes then fetch the full
 * Gauge rows from the gauge database in one query. The IN lookup returns rows in its own order, so
 * results are sorted back into hash order before one list is emitted.
 */
package ca.melnodex.waterlevels.data;

import com.google.common.collect.Ordering;

import java.beans.ConstructorProperties;
import java.util.List;

import nl.nl2312.rxcupboard.RxCupboard;
import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.DatabaseCompartment;

import rx.Observable;

public class UserService {

    private final UserDatabase userDatabase;
    private final WaterLevelDatabase gaugeDatabase;
    private final Cupboard gaugeCupboard;

    @ConstructorProperties({"userDatabase", "gaugeDatabase", "gaugeCupboard"})
    public UserService(
            UserDatabase userDatabase,
            WaterLevelDatabase gaugeDatabase,
            Cupboard gaugeCupboard) {
        this.userDatabase = userDatabase;
        this.gaugeDatabase = gaugeDatabase;
        this.gaugeCupboard = gaugeCupboard;
    }

    public Observable<List<Gauge>> recent(int limit) {
        // Caps the history query at limit rows, so at most that many gauges come back.
        return getRecentGauges(recentGaugesQuery().limit(limit));
    }

    public Observable<List<Gauge>> recent() {
        return getRecentGauges(recentGaugesQuery());
    }

    private Observable<List<Gauge>> getRecentGauges(DatabaseCompartment.QueryBuilder<GaugeView> query) {
        // Collects the whole history result into one list of hashes, then issues a single gauge
        // query for all of them.
        return RxCupboard.with(userDatabase.getCupboard(), userDatabase.getReadableDatabase())
                .query(query)
                .map(GaugeView::getGaugeHash)
                .toList()
                .flatMap(this::getGauges);
    }

    /**
     * Preserves the order of gauge hashes.
     */
    Observable<List<Gauge>> getGauges(List<String> gaugeHashes) {
        return Observable.from(gaugeHashes)
                .toList()
                .map(l -> l.toArray(new String[l.size()]))
                .flatMap(recentGaugeHashes -> RxCupboard.with(gaugeCupboard, gaugeDatabase.getReadableDatabase())
                        .query(Gauge.class, "hash in (" + q(recentGaugeHashes.length) + ")", recentGaugeHashes)
                        .toList())
                .map(as -> Ordering.explicit(gaugeHashes)
                                .onResultOf(Gauge::getHash)
                                .immutableSortedCopy(as)
                );
    }

    /**
     * Generate {@code size} '?' separated by commas.
     */
    private String q(int size) {
        StringBuilder rslt = new StringBuilder();
        for (int i = 0; i < size; i++) {
            rslt.append("?,");
        }
        // For size 3 the loop builds "?,?,?," and this drops the trailing comma to give "?,?,?";
        // size 0 skips the trim and returns an empty string.
        if (rslt.length() > 0) {
            rslt.setLength(rslt.length() - 1);
        }
        return rslt.toString();
    }

    private DatabaseCompartment.QueryBuilder<GaugeView> recentGaugesQuery() {
        return userDatabase.getReadableCupboard()
                .query(GaugeView.class)
                .orderBy("lastViewed DESC");
    }

}
