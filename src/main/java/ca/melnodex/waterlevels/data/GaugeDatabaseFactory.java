/*
 * Creates WaterLevelDatabase helpers from a context; the fragment overload uses the fragment's
 * hosting activity as that context.
 */
package ca.melnodex.waterlevels.data;

import android.content.Context;
import android.support.v4.app.Fragment;

public class GaugeDatabaseFactory {
  public WaterLevelDatabase build(final Context context) {
    return new WaterLevelDatabase(context);
  }

  public WaterLevelDatabase build(final Fragment fragment) {
    return build(fragment.getActivity());
  }
}
