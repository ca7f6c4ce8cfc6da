/*
 * Builds the client that fetches water level readings from the Water Office site. A RestAdapter
 * pointed at that host adds a disclaimer cookie to each request and turns each HTML response into
 * a list of Reading objects by scraping a table. Every provider here is a singleton. The graph
 * feeds the converter and interceptor into the adapter, the adapter into the API interface, and
 * the API into WaterOfficeService.
 */
package ca.melnodex.waterlevels.config;

import android.util.Log;

import ca.gc.ec.wateroffice.Reading;
import ca.gc.ec.wateroffice.WaterOfficeApi;
import ca.melnodex.waterlevels.service.WaterOfficeService;

import dagger.Provides;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

@SuppressWarnings("UnusedDeclaration")
@dagger.Module(injects = WaterOfficeService.class)
public class ApiModule {
    public static final String URL_WATER_OFFICE = "http://wateroffice.ec.gc.ca";
    /**
     * Parses the timestamp text in each row's first cell: a year-month-day date and a 24-hour time
     * separated by a space.
     */
    public static final DateTimeFormatter WATER_OFFICE_FORMAT = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");

    @Provides
    @Singleton
    public RestAdapter provideRestAdapter(SoupConverter soupConverter, AcceptCookieHeaderInterceptor acceptCookieHeaderInterceptor) {
        return new RestAdapter.Builder()
                .setEndpoint(URL_WATER_OFFICE)
                .setConverter(soupConverter)
                .setRequestInterceptor(acceptCookieHeaderInterceptor)
                .build();
    }

    @Provides
    @Singleton
    public WaterOfficeApi provideApi(RestAdapter adapter) {
        return adapter.create(WaterOfficeApi.class);
    }

    @Provides
    @Singleton
    public WaterOfficeService provideService(WaterOfficeApi api) {
        return new WaterOfficeService(api);
    }

    @Provides
    @Singleton
    public SoupConverter soupConverter() {
        return new SoupConverter();
    }

    @Provides
    @Singleton
    public AcceptCookieHeaderInterceptor cookieInterceptor() {
        return new AcceptCookieHeaderInterceptor();
    }

    public static class AcceptCookieHeaderInterceptor implements RequestInterceptor {
        @Override
        public void intercept(RequestFacade request) {
            // Sends disclaimer=agree as a cookie on every request made through the adapter.
            request.addHeader("Cookie", "disclaimer=agree;");
        }
    }

    public static class SoupConverter implements Converter {
        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            Document doc;
            try {
                // The base URI lets jsoup resolve relative links. A read failure is rethrown as
                // ConversionException, so Retrofit reports it as a conversion error.
                doc = Jsoup.parse(body.in(), "UTF-8", URL_WATER_OFFICE);
            } catch (IOException e) {
                throw new ConversionException(e);
            }
            // Each body row of the data table yields one reading, with the time in the first cell
            // and the level in the second. If the table is absent, the selection is empty and an
            // empty list is returned.
            Elements rows = doc.select("#rt-graph-tbl-data table tbody tr");
            List<Reading> readings = new ArrayList<>();
            for (Element row : rows) {
                try {
                    readings.add(new Reading(DateTime.parse(row.child(0).text(), WATER_OFFICE_FORMAT),
                            Float.parseFloat(row.child(1).text())));
                } catch (Exception e) {
                    // Rows that can't be parsed are logged and skipped
                    Log.w("ApiModule", "Problem creating reading", e);
                }
            }
            // The requested type is ignored, so API methods using this converter must expect a
            // list of readings.
            return readings;
        }

        @Override
        public TypedOutput toBody(Object in) {
            return null;
        }
    }
}
