/*
 * Plain JUnit tests without Robolectric. Common.parseLatLng turns degree, minute and second text
 * into decimal degrees, or into null when the marks are absent. Jackson's CsvMapper writes an
 * object's values in the schema's column order rather than its own property order.
 */
package ca.melnodex.waterlevels.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.csv.CsvMapper;
import com.fasterxml.jackson.dataformat.csv.CsvSchema;

import org.junit.Test;

public class PublicCallsTest {

    @Test
    public void parseLatLngReadsDegreesMinutesSeconds() {
        // 45 + 30/60 + 36/3600 = 45 + 0.5 + 0.01 = 45.51.
        assertEquals(45.51, Common.parseLatLng("45\u00B030'36\""), 1e-9);
        // West and south: minutes and seconds lead away from zero too.
        assertEquals(-114.51, Common.parseLatLng("-114\u00B030'36\""), 1e-9);
    }

    @Test
    public void parseLatLngGivesNullWithoutTextOrItsMarks() {
        assertNull(Common.parseLatLng(null));
        // Without the degree mark, the text gives null; the next case does the same without the
        // minute mark.
        assertNull(Common.parseLatLng("45 30'36\""));
        assertNull(Common.parseLatLng("45\u00B030 36\""));
    }

    /** Its properties come in another order than the schema's columns, the first column last. */
    @JsonPropertyOrder({"published", "ratio", "drainage", "year", "station", "river"})
    public static class Row {
        // The values cover a string, an int, a long too large for an int, a double and a boolean.
        public String river = "Bow";
        public String station = "05BH004";
        public int year = 1911;
        public long drainage = 7870000000L;
        public double ratio = 0.25;
        public boolean published = true;
    }

    @Test
    public void csvMapperWritesOutOfOrderValuesInTheSchemaOrder() throws Exception {
        CsvSchema schema = CsvSchema.builder().addColumn("river").addColumn("station").addColumn("year").addColumn("drainage")
                .addColumn("ratio").addColumn("published").build();

        // The trailing newline is the row end that the writer adds.
        assertEquals("Bow,05BH004,1911,7870000000,0.25,true\n", new CsvMapper().writer(schema).writeValueAsString(new Row()));
    }
}
