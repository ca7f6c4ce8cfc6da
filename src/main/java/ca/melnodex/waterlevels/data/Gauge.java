package ca.melnodex.waterlevels.data;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields.
 */
@Data
public class Gauge implements Serializable {
  /**
   * Row id used by Cupboard as the primary key; null until the gauge is stored.
   */
  private Long _id;

  /**
   *
   * The unique identification number for the station.
   *
   */
  private String stationNumber;

  /**
   *
   * The metropolitan region where the gauge is located if applicable or river name.
   *
   */
  private String waterCourse;

  /**
   *
   * The major water body or metropolitan region where the gauge is located.
   *
   */
  private String mainBody;

  /**
   *
   * The latitude for this station
   *
   */
  private Double latitude;

  /**
   *
   * The longitude for this station
   *
   */
  private Double longitude;

  /**
   *
   * The gross upstream drainage area in square kilometers.
   *
   */
  private Float grossDrainageArea;

  /**
   *
   * The effective drainage area at station location, represents the total area draining to
   * station.
   *
   */
  private Float effectiveDrainageArea;

  /**
   *
   * The land description or drainage basin code.
   *
   */
  private String landDescription;

  /**
   *
   * The first year for which data has been provided.
   *
   */
  private Integer yearFrom;

  /**
   *
   * The most recent year for which data has been provided.
   *
   */
  private Integer yearTo;

  /**
   *
   * The station type code indicates the type of data available at each site.
   *
   */
  private DataType dataType;

  /**
   *
   * The gauge type code.
   *
   */
  private GaugeType gaugeType;

  /**
   *
   * The operation schedule code.
   *
   */
  private OperationSchedule operationSchedule;

  /**
   *
   * Whether the station is published.
   *
   */
  private boolean published;

  /**
   *
   * The station_class field helps to identify the quality of the observations.
   *
   */
  private Integer stationClass;

  /**
   *
   * The river_type field indicates whether the river has natural flow or upstream
   * regulation, such as a dam.
   *
   */
  private RiverType riverType;

  /**
   *
   * The regulated_since field represents the year the upstream regulation was added
   * to the river.
   *
   */
  private Integer yearRegulatedSince;

  /**
   *
   * The code indicating the responsible organization for the station or data.
   *
   */
  private ContributedBy contributedBy;

  /**
   *
   * The code indicating the agency that helps to cost gauges.
   *
   */
  private Integer costingAgency;

  /**
   *
   * The province/ territory where the water gauge is located.
   *
   */
  private String province;

  /**
   * The computed hash, to keep track of local changes.
   */
  private String hash;
}
