package ca.melnodex.waterlevels;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ca.gc.ec.wateroffice.site.WaterOfficeSite;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Serves hourly readings of the last days from the Water Office stand-in, and points the app's
 * HTTP at it through the JVM's proxy settings, so no test reaches for the real site.
 */
public class WaterOfficeStandIn extends ExternalResource {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int DAYS = 10;

    /** The newest reading, half an hour ago; reading k is k hours older and has level k. */
    public final LocalDateTime newest = LocalDateTime.now().withNano(0).minusMinutes(30);
    private WaterOfficeSite site;

    public String time(int k) {
        return newest.minusHours(k).format(TIME);
    }

    /** Writes DAYS of hourly readings for each station and starts serving them. */
    public void serve(String... stations) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String station : stations) {
            // k runs from 0 to DAYS * 24 inclusive: 241 readings per station.
            for (int k = 0; k <= DAYS * 24; k++) {
                lines.add(station + "," + time(k) + "," + k + ".0");
            }
        }
        File file = File.createTempFile("readings", ".csv");
        file.deleteOnExit();
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        site = new WaterOfficeSite(file.toPath());
        // JVM-wide and never cleared by stop, so after stop requests go to a closed port and fail.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Port 0 lets the server pick a free port, which start returns.
        System.setProperty("http.proxyPort", Integer.toString(site.start(0)));
    }

    public void stop() {
        if (site != null) {
            site.stop();
            site = null;
        }
    }

    @Override
    protected void after() {
        // Stops the server after each test that uses the rule.
        stop();
    }

    /** Runs the main looper until the condition holds, as the app's background fetches end. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 20 seconds; idle runs work posted to the main thread, such as delivered
        // results.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Lets background threads make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting");
    }
}
