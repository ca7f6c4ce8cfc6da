/*
 * Holds a favorited gauge's identifier and when it was favorited.
 */
package ca.melnodex.waterlevels.data;

import org.joda.time.DateTime;

public class FavoriteGauge {
  private Long _id;

  private Long gaugeId;

  private DateTime favorited;
}
