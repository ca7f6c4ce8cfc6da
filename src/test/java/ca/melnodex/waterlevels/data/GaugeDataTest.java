/*
 * Tests the gauge data layer without any activity. The user service built from DatabaseModule's
 * providers returns gauges in the order of the keys given, dropping a key with no gauge.
 * Province.fromName accepts a full province name but refuses a code, an unknown name and null.
 */
package ca.melnodex.waterlevels.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ca.melnodex.waterlevels.config.DatabaseModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.qbusict.cupboard.Cupboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GaugeDataTest {

    /**
     * Keys for three gauges; the expected station numbers below show what each one finds.
     */
    private static final String OTTAWA = "ca898ad3e83ce389704ce773261483dcabcf42ad";
    private static final String BANFF = "9cf862fcfbb681ed15c30842fc1e536b31f15ab3";
    private static final String HOPE = "3797330bc2210d8eb628f3e1b0dd17b2f79b9921";

    @Test
    public void getGaugesKeepsTheOrderOfTheHashesAndSkipsUnknownOnes() {
        DatabaseModule module = new DatabaseModule();
        Cupboard cupboard = module.provideCupboard();
        // Built by calling the module's provider methods directly, with no object graph.
        UserService service = module.provideServiceBuilder(module.provideUserDatabaseFactory(cupboard),
                module.provideGaugeDatabaseFactory(), cupboard).userService(RuntimeEnvironment.getApplication());

        List<String> stations = new ArrayList<>();
        // The unknown key sits second, so dropping it must not shift the order of the keys after
        // it.
        service.getGauges(Arrays.asList(OTTAWA, "no such gauge", BANFF, HOPE))
                .subscribe(gauges -> gauges.forEach(gauge -> stations.add(gauge.getStationNumber())));
        // This runs right after subscribe, so it holds only if the list is delivered during that
        // call.
        assertEquals(Arrays.asList("02KF005", "05BB001", "08MF005"), stations);
    }

    @Test
    public void fromNameReadsFullNamesAndRefusesCodesAndUnknownNames() {
        assertEquals(Province.BC, Province.fromName("British Columbia"));
        // Null must fail with IllegalArgumentException too, like the other two; any other
        // exception fails the test.
        for (String name : new String[] {"BC", "Atlantis", null}) {
            try {
                Province.fromName(name);
                fail("Accepted " + name);
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
    }
}
