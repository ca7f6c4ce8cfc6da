package ca.gc.ec.wateroffice;

import org.joda.time.DateTime;

import lombok.Data;

/**
 * One water level reading from the Water Office site: the time it was taken and the level.
 */
@Data
public class Reading {
  private final DateTime date;

  private final float reading;
}
