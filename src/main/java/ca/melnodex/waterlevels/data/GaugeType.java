package ca.melnodex.waterlevels.data;

/**
 *
 * Gauge type
 *
 */
public enum GaugeType {
  /**
   *
   * Temporary Gauge (less than 10 years)
   *
   */
  M,

  /**
   *
   * Permanent Gauge
   *
   */
  P,

  /**
   *
   * Regulated Gauges
   *
   */
  R,

  /**
   *
   * Secondary Permanent Gauge - No Digital File
   *
   */
  S
}
