/*
 * Maps Canadian province and territory codes to their full English names. A lookup table built
 * once, when the enum loads, resolves a full name back to its constant.
 */
package ca.melnodex.waterlevels.data;

import com.google.common.base.Function;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.Map;

public enum Province {
  AB("Alberta"),
  BC("British Columbia"),
  MB("Manitoba"),
  NB("New Brunswick"),
  NL("Newfoundland and Labrador"),
  NS("Nova Scotia"),
  NT("Northwest Territories"),
  NU("Nunavut"),
  ON("Ontario"),
  QC("Quebec"),
  SK("Saskatchewan"),
  YT("Yukon"),
  PE("Prince Edward Island");

  private String name;

  /**
   * Keyed by full name; uniqueIndex throws if two constants share a name, so the names must stay
   * distinct.
   */
  private static final Map<String, Province> nameMap = Maps.uniqueIndex(Iterators.forArray(values()),
      new Function<Province, String>() {
        @Override
        public String apply(final Province p) {
          return p.getName();
        }
      });

  Province(final String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public static Province fromName(final String name) {
    Province province = nameMap.get(name);

    // The lookup is exact and case-sensitive, so "ontario", a code such as "ON", or null all end
    // up here.
    if (province == null) {
      throw new IllegalArgumentException("Not a valid province name: " + name);
    }

    return province;
  }
}
