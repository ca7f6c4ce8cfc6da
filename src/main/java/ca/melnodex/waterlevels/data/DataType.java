package ca.melnodex.waterlevels.data;

/**
 *
 * The station type code indicates the type of data available at each site.
 *
 */
public enum DataType {
  /**
   *
   * Both water level and flow data are available.
   *
   */
  B,

  /**
   *
   * Only water level data is available.
   *
   */
  H,
  /**
   *
   * Only flow data is available
   *
   */
  Q
}
