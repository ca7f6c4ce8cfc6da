/*
 * Converts a degrees-minutes-seconds coordinate string into decimal degrees.
 */
package ca.melnodex.waterlevels.util;

public final class Common {

    private Common() {}

    /**
     * Returns null if the text is null or lacks a degree sign or apostrophe; the last character is
     * dropped before reading seconds, so 49°15'36" gives 49 + 0.25 + 0.01 = 49.26. Bad numbers
     * throw NumberFormatException.
     */
    public static Double parseLatLng(final String latlng) {
        if (latlng != null) {
            final int degreesIndex = latlng.indexOf('\u00B0');   // Degrees sign
            if (degreesIndex != -1) {
                final int minutesIndex = latlng.indexOf('\'');
                if (minutesIndex != -1) {
                    final int degrees = Integer.parseInt(latlng.substring(0, degreesIndex));
                    final double minutes = Double.parseDouble(latlng.substring(degreesIndex + 1, minutesIndex));
                    final double seconds = Double.parseDouble(latlng.substring(minutesIndex + 1, latlng.length() - 1));
                    // Minutes and seconds take the sign of the degrees, so -114°30' is -114.5.
                    final double sign = latlng.startsWith("-") ? -1 : 1;
                    return degrees + sign * (minutes / 60 + seconds / 3600);
                }
            }
        }
        return null;
    }
}
