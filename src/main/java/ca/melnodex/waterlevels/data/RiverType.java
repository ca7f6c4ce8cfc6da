package ca.melnodex.waterlevels.data;

/**
 *
 * The river_type field indicates whether the river has natural flow or upstream regulation,
 * such as a dam.
 *
 */
public enum RiverType {
  /**
   *
   * Natural river.
   *
   */
  NAT,

  /**
   *
   * Regulated river.
   *
   */
  REG
}
