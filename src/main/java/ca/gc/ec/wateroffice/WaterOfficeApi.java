package ca.gc.ec.wateroffice;

import java.util.List;
import java.util.Map;

import org.joda.time.ReadableDateTime;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * The Water Office report page, read as a table of readings for one station.
 */
public interface WaterOfficeApi {
  /**
   * The dates are sent through their toString, so only whole days are asked for.
   */
  @GET("/report/report_e.html")
  Observable<List<Reading>> readings(@Query("stn") String stationNumber,
      @Query("startDate") ReadableDateTime startDate,
      @Query("endDate") ReadableDateTime endDate,
      @QueryMap Map<String, String> params);
}
