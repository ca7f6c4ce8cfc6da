/*
 * Shows one gauge: its water course and main body text, and a line chart of recent water level
 * readings over a range picked in a spinner. Dagger injects the service, Cupboard and user
 * database factory in onAttach. onActivityCreated then loads the gauge by its id argument and
 * calls displayGauge, which records a view in the user database, fills the text and calls
 * updateChart. updateChart fetches the readings for the selected range, thins and reverses them,
 * and builds the labels and entries for the chart. Swipe-to-refresh and spinner changes also call
 * updateChart.
 */
package ca.melnodex.waterlevels.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import ca.gc.ec.wateroffice.Reading;
import ca.melnodex.waterlevels.R;
import ca.melnodex.waterlevels.config.AndroidModule;
import ca.melnodex.waterlevels.data.Gauge;
import ca.melnodex.waterlevels.data.GaugeView;
import ca.melnodex.waterlevels.data.UserDatabaseFactory;
import ca.melnodex.waterlevels.data.WaterLevelDatabase;
import ca.melnodex.waterlevels.service.WaterOfficeService;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import nl.nl2312.rxcupboard.RxCupboard;
import nl.nl2312.rxcupboard.RxDatabase;
import nl.qbusict.cupboard.Cupboard;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import rx.Observable;
import rx.observables.JoinObservable;

/**
 * A fragment showing the details and a chart of recent readings for a single Gauge.
 */
public class GaugeDetailFragment extends Fragment
    implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {

  /**
   * onCreate throws if this argument is missing, and onActivityCreated reads it as a long row id.
   */
  public static final String ARG_ITEM_ID = "item_id";

  public static final float VALUE_TEXT_SIZE = 12f;
  public static final float LINE_WIDTH = 5f;
  public static final float CIRCLE_SIZE = 6f;
  /**
   * This is the number of x values visible at once, and half of it sets how far from the end the
   * chart is centered.
   */
  public static final float ITEMS_TO_SHOW = 8f;
  public static final float CUBIC_INTENSITY = 0.075f;
  public static final String DATE_FORMAT_CHART = "MMM dd, HH:mm";

  /**
   * Dagger sets these fields in onAttach; they are package-visible so the adapter can assign them.
   */
  @Inject
  WaterOfficeService mWaterOfficeService;
  @Inject
  Cupboard cupboard;
  @Inject
  UserDatabaseFactory userDatabaseFactory;

  /**
   * displayGauge sets this field before it first calls updateChart, which reads the gauge's
   * station number from it.
   */
  private Gauge mGauge;
  private LineChart mReadingsChart;

  private TextView mGaugeWaterCourse;
  private TextView mGaugeSubtitle;
  private ProgressBar mLoading;
  private Spinner mRange;
  private SwipeRefreshLayout mSwipeLayout;

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Don't fetch the data if we're currently loading.
    if (mLoading.getVisibility() == View.GONE) {
      // A selection made during a load is ignored, because the running load already read its range
      // when it started.
      updateChart();
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // Do nothing. We're not interested in this event.
  }


  /**
   * The constants are listed in spinner order. days is how far back to fetch, skip keeps one
   * reading in every skip, and stringResource is the spinner label. For MONTHS_1, readings from
   * the last 30 days are fetched and every 32nd one is kept.
   */
  public enum Range {
    HOURS_24(1, 1, R.string.hours_24),
    HOURS_48(2, 2, R.string.hours_48),
    DAYS_3(3, 3, R.string.days_3),
    DAYS_5(5, 4, R.string.days_5),
    WEEKS_1(7, 8, R.string.weeks_1),
    WEEKS_2(14, 16, R.string.weeks_2),
    MONTHS_1(30, 32, R.string.months_1),
    MONTHS_3(90, 96, R.string.months_3);

    private final int days;
    private final int skip;
    private final int stringResource;

    Range(int days, int skip, int stringResource) {
      this.days = days;
      this.skip = skip;
      this.stringResource = stringResource;
    }

    public int getDays() {
      return days;
    }

    public int getSkip() {
      return skip;
    }

    public int getStringResource() {
      return stringResource;
    }
  }

  /**
   * Mandatory empty constructor for the fragment manager to instantiate the
   * fragment (e.g. upon screen orientation changes).
   */
  public GaugeDetailFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing id fails here at once instead of later in onActivityCreated.
    if (!getArguments().containsKey(ARG_ITEM_ID)) {
      throw new RuntimeException("No gauge specified for details activity");
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Injection happens here, before onActivityCreated uses cupboard and userDatabaseFactory.
    AndroidModule.initDagger(getActivity(), this);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    final long gaugeId = getArguments().getLong(ARG_ITEM_ID);
    // This runs after onCreateView, so displayGauge can write into the views that were created
    // there.
    RxCupboard.with(cupboard, new WaterLevelDatabase(this).getReadableDatabase())
        .get(Gauge.class, gaugeId)
        .subscribe(gauge -> displayGauge(gauge));

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    final View rootView = inflater.inflate(R.layout.fragment_gauge_detail, container, false);

    mGaugeWaterCourse = (TextView) rootView.findViewById(R.id.gauge_detail_water_course);
    mGaugeSubtitle = (TextView) rootView.findViewById(R.id.gauge_detail_main_body);
    mLoading = (ProgressBar) rootView
        .findViewById(R.id.gauge_detail_progress_chart_loading);

    ArrayAdapter<String> rangeAdapter = new ArrayAdapter<String>(getActivity(),
        android.R.layout.simple_spinner_item, rangeStringArray());
    // Specify the layout to use when the list of choices appears
    rangeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mRange = (Spinner) rootView.findViewById(R.id.gauge_detail_range);
    // The spinner stays disabled until a load ends, when toggleLoading(View.GONE) enables it
    // again.
    mRange.setEnabled(false);
    mRange.setAdapter(rangeAdapter);
    mRange.setOnItemSelectedListener(this);

    mSwipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.gauge_detail_swipe_layout);
    mSwipeLayout.setOnRefreshListener(this);

    mReadingsChart = (LineChart) rootView.findViewById(R.id.gauge_detail_chart);
    mReadingsChart.setDescription("");
    mReadingsChart.setHorizontalScrollBarEnabled(true);
    mReadingsChart.getLegend().setEnabled(false);

    mReadingsChart.getAxisRight().setEnabled(false);
    // The left axis can then fit the range of the readings instead of always including zero.
    mReadingsChart.getAxisLeft().setStartAtZero(false);
    mReadingsChart.getAxisLeft()
        .setValueFormatter(value -> formatCoordAndReading(value));

    return rootView;
  }

  private List<String> rangeStringArray() {
    // The labels follow Range.values() order, so a spinner position equals the Range ordinal that
    // updateChart looks up.
    return Lists.transform(Lists.newArrayList(Range.values()),
        range -> getString(range.getStringResource()));
  }

  final void displayGauge(Gauge gauge) {
    // The user database is opened writable because the view record is saved back with put.
    RxDatabase database = RxCupboard
        .with(cupboard, userDatabaseFactory.build(this).getWritableDatabase());
    database
        .query(GaugeView.class, "gaugeHash = ?", gauge.getHash())
        .defaultIfEmpty(new GaugeView(gauge.getHash()))
        .subscribe(view -> {
          // Only a stored row, one with a non-null id, gets addView; a new default view is saved
          // as it was built.
          if (view.get_id() != null) {
            view.addView();
          }
          database.put(view);
        });

    // mGauge must be set before updateChart, which reads it.
    mGauge = gauge;
    mGaugeWaterCourse.setText(gauge.getWaterCourse());
    mGaugeSubtitle.setText(gauge.getMainBody());

    updateChart();
  }

  private void updateChart() {
    Log.d("GaugeDetailFragment", "Updating chart");
    toggleLoading(View.VISIBLE);

    // The selected position is used as a Range ordinal, which holds because the spinner labels
    // come from Range.values().
    final Range range = Range.values()[mRange.getSelectedItemPosition()];
    // window(1, skip) opens a one-item window every skip items. With skip 4 and readings r0 to r9,
    // only r0, r4 and r8 remain, which are then reversed to r8, r4, r0 and emitted one by one.
    final Observable<Reading> individualReadings =
        mWaterOfficeService.currentReadings(mGauge.getStationNumber(), getInterval(range.getDays()))
            .flatMapIterable(readings -> readings)
            // Take only every nth item, depending on the range
            .window(1, range.getSkip())
            .flatMap(list -> list)
            .toList()
            // Reverse the order of the readings
            .map(readings -> Lists.reverse(readings))
            .flatMapIterable(readings -> readings);


    // The labels and the entries each come from their own subscription to individualReadings, so
    // both take the thinned readings in the same order.
    final Observable<List<String>> xVals =
        individualReadings.map(reading -> reading.getDate().toString(DATE_FORMAT_CHART)).toList();

    // Make a mapped stream, then convert to a list
    final AtomicInteger index = new AtomicInteger(0);
    // The counter gives entry i the x index i, matching label i. It is created on each call, so
    // every reload starts at 0.
    final Observable<List<Entry>> yVals = individualReadings
        .map(reading -> new Entry(reading.getReading(), index.getAndIncrement()))
        .toList();

    // and/then waits for one list from each stream and combines the pair into a single LineData.
    JoinObservable<LineData> chartObservable = JoinObservable.when(JoinObservable.from(xVals).and(yVals)
        .then((xValResults, yValResults) -> makeLineData(xValResults, yValResults)));

    // Both hooks run on completion and on error, before the subscriber, so a failed fetch also
    // ends loading and its message shows on the chart.
    chartObservable.toObservable()
        .doOnTerminate(() -> toggleLoading(View.GONE))
        .doOnTerminate(() -> mSwipeLayout.setRefreshing(false))
        .subscribe(data -> {
              mReadingsChart.setData(data);
              // Only ITEMS_TO_SHOW x values fit on screen at once, so the chart scrolls
              // horizontally over the rest.
              mReadingsChart.setVisibleXRange(ITEMS_TO_SHOW);
              // Center the chart so that the last items are visible
              final int centeredIndex = Math.max(0,
                  data.getXValCount() - (int) Math.floor(ITEMS_TO_SHOW / 2));
              // The lookup uses the same index as the x value, which assumes one entry per label.
              // With no readings at all there is nothing to center on.
              if (data.getXValCount() > 0) {
                // With 20 labels, centeredIndex is 20 - 4 = 16; with 3 labels, max(0, -1) gives 0.
                // The y value comes from the first data set's entry at that index.
                Entry entryToCenterOn = data.getDataSets().get(0).getYVals().get(centeredIndex);
                mReadingsChart.centerViewTo(centeredIndex,
                    entryToCenterOn.getVal(), YAxis.AxisDependency.LEFT);
              }
              mReadingsChart.invalidate();
            },
            error -> mReadingsChart.setNoDataText("Error retrieving readings"));
  }

  /**
   * The interval runs from rangeDays days before now up to now, so 3 covers the last three days.
   */
  private Interval getInterval(int rangeDays) {
    final DateTime today = DateTime.now();
    return new Interval(today.minusDays(rangeDays), today);
  }

  /**
   * VISIBLE shows the progress bar, hides the chart and locks the spinner; GONE does the reverse.
   * onItemSelected reads the progress bar's visibility to tell whether a load is running.
   */
  private void toggleLoading(int visibility) {
    mLoading.setVisibility(visibility);
    mRange.setEnabled(visibility == View.GONE);
    mRange.setClickable(visibility == View.GONE);
    mReadingsChart.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
  }

  /**
   * Builds one smooth cubic line, named with the water level string, and passes the labels and
   * entries through in the order given.
   */
  final LineData makeLineData(List<String> xValResults, List<Entry> yValResults) {
    LineDataSet dataSet = new LineDataSet(yValResults, getString(R.string.water_level));
    dataSet.setDrawCubic(true);
    dataSet.setCubicIntensity(CUBIC_INTENSITY);
    dataSet.setLineWidth(LINE_WIDTH);
    dataSet.setCircleSize(CIRCLE_SIZE);
    dataSet.setValueTextSize(VALUE_TEXT_SIZE);
    dataSet.setValueFormatter(value -> formatCoordAndReading(value));

    return new LineData(xValResults, dataSet);
  }

  /**
   * %.3f rounds to three decimals, so 1.23456 gives 1.235; the axis labels and the point values
   * share this format.
   */
  final String formatCoordAndReading(double coordinate) {
    return String.format("%.3f", coordinate);
  }

  @Override
  public void onRefresh() {
    // A swipe reloads the chart with the range currently selected, and the swipe indicator is
    // cleared when that load terminates.
    updateChart();
  }
}
