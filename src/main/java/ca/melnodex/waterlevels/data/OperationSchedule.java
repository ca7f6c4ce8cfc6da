package ca.melnodex.waterlevels.data;

/**
 *
 * The operation schedule code.
 *
 */
public enum OperationSchedule {
  /**
   *
   * Continuous
   *
   */
  C,

  /**
   *
   * Station operating part of year
   *
   */
  M,
  /**
   *
   * Seasonal operation
   *
   */
  S
}
