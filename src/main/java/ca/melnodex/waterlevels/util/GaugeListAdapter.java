/*
 * Supplies list rows for gauges, each row showing a province flag, the gauge's main body and its
 * watercourse. getView reuses a recycled row when given one and refills every field from the gauge
 * at that position, because a recycled row still holds the previous gauge's content. The flag
 * comes from a fixed province-to-drawable map.
 */
package ca.melnodex.waterlevels.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ca.melnodex.waterlevels.R;
import ca.melnodex.waterlevels.data.Gauge;
import ca.melnodex.waterlevels.data.Province;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

public class GaugeListAdapter extends BaseAdapter {

    /**
     * An instance field despite its constant-style name; it maps thirteen provinces and
     * territories to flag drawables and cannot be changed after it is built.
     */
    private final Map<Province, Integer> FLAGS = ImmutableMap.<Province, Integer>builder()
            .put(Province.AB, R.drawable.province_alberta)
            .put(Province.BC, R.drawable.province_british_columbia)
            .put(Province.MB, R.drawable.province_manitoba)
            .put(Province.NB, R.drawable.province_new_brunswick)
            .put(Province.NL, R.drawable.province_newfoundland_and_labrador)
            .put(Province.NT, R.drawable.province_northwest_territories)
            .put(Province.NS, R.drawable.province_nova_scotia)
            .put(Province.NU, R.drawable.province_nunavut)
            .put(Province.ON, R.drawable.province_ontario)
            .put(Province.PE, R.drawable.province_prince_edward_island)
            .put(Province.QC, R.drawable.province_quebec)
            .put(Province.SK, R.drawable.province_saskatchewan)
            .put(Province.YT, R.drawable.province_yukon)
            .build();

    private final Context mContext;
    /**
     * Held as passed in; getCount, getItem and getView all read it by position.
     */
    private final List<Gauge> mGauges;

    public GaugeListAdapter(final Context context, final List<Gauge> gauges) {
        mContext = context;
        mGauges = gauges;
    }

    @Override
    public int getCount() {
        return mGauges.size();
    }

    @Override
    public Object getItem(int position) {
        return mGauges.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the gauge, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflating with a null parent means layout parameters on the row's root element are
            // not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.listitem_gauge, null);
        }

        final Gauge gauge = mGauges.get(position);
        updateRowWithFlag((ImageView) view.findViewById(R.id.row_gauge_flag), gauge);
        ((TextView) view.findViewById(R.id.row_gauge_main_body)).setText(gauge.getMainBody());
        ((TextView) view.findViewById(R.id.row_gauge_name)).setText(gauge.getWaterCourse());

        return view;
    }

    /**
     * Resolves the gauge's province name to a Province and looks up its drawable in FLAGS.
     */
    private void updateRowWithFlag(final ImageView flagView, final Gauge gauge) {
        // An IllegalArgumentException logs a warning and clears the image view, so a recycled row
        // shows no other gauge's flag.
        try {
            flagView.setImageResource(FLAGS.get(Province.fromName(gauge.getProvince())));
        } catch (IllegalArgumentException e) {
            Log.w("GaugeListAdapter", "No flag found for " + gauge.getProvince());
            flagView.setImageDrawable(null);
        }
    }
}
