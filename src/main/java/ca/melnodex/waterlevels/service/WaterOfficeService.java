/*
 * Fetches a station's water readings for a time interval through WaterOfficeApi, running the call
 * on an I/O thread and delivering results on the Android main thread. currentReadings sends only
 * the dates of the interval ends, then reverses the returned list and filters out readings that
 * fall outside the exact interval.
 */
package ca.melnodex.waterlevels.service;

import ca.gc.ec.wateroffice.Reading;
import ca.gc.ec.wateroffice.WaterOfficeApi;

import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.ReadableDateTime;
import org.joda.time.base.BaseDateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaterOfficeService {

    private static final Map<String, String> DEFAULT_PARAMS = new HashMap<>();

    static {
        DEFAULT_PARAMS.put("mode", "Table");
        DEFAULT_PARAMS.put("type", "realTime");
        DEFAULT_PARAMS.put("dataType", "Real-Time");
        DEFAULT_PARAMS.put("prm1", "46");
        DEFAULT_PARAMS.put("prm2", "47");
    }

    private final WaterOfficeApi mApi;

    public WaterOfficeService(final WaterOfficeApi api) {
        mApi = api;
    }

    /**
     * Interval.contains includes the start and excludes the end; if no reading matches, a single
     * empty list is emitted.
     */
    public Observable<List<Reading>> currentReadings(final String stationNumber, final Interval interval) {
        return wrap(mApi.readings(stationNumber, dateTimeToString(interval.getStart()), dateTimeToString(interval.getEnd()), DEFAULT_PARAMS))
                .map(results -> Lists.reverse(results))
                .flatMapIterable(results -> results)
                .filter(reading -> interval.contains(reading.getDate()))
                .toList();
    }

    /**
     * Returns a date-time, not a String, whose toString prints the date in the default time zone
     * and drops the time of day.
     */
    private ReadableDateTime dateTimeToString(final DateTime dateTime) {
        return new BaseDateTime(dateTime.getMillis()) {
            @Override public String toString() {
                return toString("YYYY-MM-dd");  // ISO 8601
            }
        };
    }

    /**
     * The map, filter and toList steps chained after wrap in currentReadings also run on the main
     * thread.
     */
    private <T> Observable<T> wrap(final Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
