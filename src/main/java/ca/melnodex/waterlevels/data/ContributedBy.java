package ca.melnodex.waterlevels.data;

/**
 *
 * The code indicating the responsible organization for the station or data.
 *
 */
public enum ContributedBy {
  /**
   *
   * Department of National Defence
   *
   */
  DC
}
