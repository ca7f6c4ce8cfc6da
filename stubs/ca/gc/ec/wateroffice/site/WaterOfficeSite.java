/*
 * Stand-in for the Water Office site (wateroffice.ec.gc.ca), which can't be reached here: a small
 * local HTTP server for its report page. It answers GET /report/report_e.html?stn=..&startDate=..
 * &endDate=.. (yyyy-MM-dd, whole days, both included) with a table of that station's readings in
 * those days, oldest first, read from the CSV file it is handed (station,yyyy-MM-dd HH:mm:ss,level
 * a line). A request without the cookie disclaimer=agree gets the disclaimer page instead, whose
 * link sets the cookie, as the site does.
 *
 * Run on its own: java stubs/ca/gc/ec/wateroffice/site/WaterOfficeSite.java PORT READINGS.csv
 */
package ca.gc.ec.wateroffice.site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class WaterOfficeSite {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String REPORT = "/report/report_e.html";
    private static final String AGREE = "/disclaimer_e.html";

    private final Path readings;
    private HttpServer server;

    public WaterOfficeSite(Path readings) {
        this.readings = readings;
    }

    /**
     * Starts serving on this loopback port (0 for any free one), and returns the port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(REPORT, this::report);
        server.createContext(AGREE, this::agree);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void report(HttpExchange exchange) throws IOException {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String page;
        if (cookie == null || !cookie.contains("disclaimer=agree")) {
            String next = URLEncoder.encode(exchange.getRequestURI().toString(), "UTF-8");
            page = "<html><body><h1>Disclaimer</h1><p>Provisional data, subject to revision.</p>"
                    + "<a href=\"" + AGREE + "?next=" + next + "\">I Agree</a></body></html>";
        } else {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            page = table(query.get("stn"), LocalDate.parse(query.get("startDate")),
                    LocalDate.parse(query.get("endDate")));
        }
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void agree(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Set-Cookie", "disclaimer=agree; Path=/");
        exchange.getResponseHeaders().set("Location", query(exchange.getRequestURI().getRawQuery()).get("next"));
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private String table(String station, LocalDate start, LocalDate end) throws IOException {
        Map<LocalDateTime, String> levels = new TreeMap<>();
        for (String line : Files.readAllLines(readings, StandardCharsets.UTF_8)) {
            String[] cells = line.split(",");
            if (cells.length == 3 && cells[0].trim().equals(station)) {
                LocalDateTime time = LocalDateTime.parse(cells[1].trim(), TIME);
                if (!time.toLocalDate().isBefore(start) && !time.toLocalDate().isAfter(end)) {
                    levels.put(time, cells[2].trim());
                }
            }
        }
        StringBuilder page = new StringBuilder("<html><body><h1>").append(station)
                .append("</h1><div id=\"rt-graph-tbl-data\"><table><thead><tr><th>Date/Time</th>"
                        + "<th>Water Level (m)</th></tr></thead><tbody>");
        for (Map.Entry<LocalDateTime, String> level : levels.entrySet()) {
            page.append("<tr><td>").append(level.getKey().format(TIME)).append("</td><td>")
                    .append(level.getValue()).append("</td></tr>");
        }
        return page.append("</tbody></table></div></body></html>").toString();
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        int port = new WaterOfficeSite(Paths.get(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("Water Office stand-in on http://127.0.0.1:" + port + REPORT);
    }
}
