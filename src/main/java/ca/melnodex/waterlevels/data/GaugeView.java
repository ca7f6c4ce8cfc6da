/*
 * Tracks how many times a gauge, keyed by its hash, has been viewed and when it was last viewed.
 */
package ca.melnodex.waterlevels.data;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class GaugeView {
  private Long _id;

  private String gaugeHash;

  private int count;

  private DateTime lastViewed;

  public GaugeView() {
  }

  public GaugeView(final String gaugeHash) {
    // A new record starts at one view, because creating it marks the first viewing.
    this(gaugeHash, 1);
  }

  public GaugeView(final String gaugeHash, final int count) {
    this.gaugeHash = gaugeHash;
    this.count = count;
    this.lastViewed = DateTime.now();
  }

  public void addView() {
    count++;
    lastViewed = DateTime.now();
  }
}
