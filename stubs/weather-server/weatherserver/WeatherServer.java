/*
 * Stand-in for the OpenWeatherMap current-weather service, which can't be reached from here: a
 * small HTTP server on loopback that answers GET /data/2.5/weather?q=&units=&lang=&appid= from
 * observations.csv. Temperatures are converted to the asked units (metric: Celsius and m/s,
 * imperial: Fahrenheit and mph, standard: Kelvin and m/s), and the city's UTC offset and today's
 * sunrise and sunset (as Unix seconds) are computed from its zone and local times. An unknown
 * city gets 404 {"cod":"404","message":"city not found"}, a request without appid 401.
 *
 * Run: java stubs/weather-server/weatherserver/WeatherServer.java [port] [observations.csv]
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {

    public static HttpServer start(int port, Path observations) throws IOException {
        Map<String, String[]> cities = new HashMap<>();
        for (String line : Files.readAllLines(observations, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] row = line.split(",");
                cities.put(row[0].toLowerCase(Locale.ROOT), row);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", exchange -> answer(exchange, cities));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Map<String, String[]> cities) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // Only the part before the first comma is matched, so a country code in q is ignored,
        // unlike the real service, which uses it to tell cities of the same name apart.
        String city = query.getOrDefault("q", "").split(",")[0].trim().toLowerCase(Locale.ROOT);
        // Any non-empty appid is accepted here, whereas the real service answers 401 for keys it
        // does not know.
        if (query.getOrDefault("appid", "").isEmpty()) {
            send(exchange, 401, "{\"cod\":401,\"message\":\"Invalid API key.\"}");
        } else if (!cities.containsKey(city)) {
            send(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
        } else {
            send(exchange, 200, weather(cities.get(city), query.getOrDefault("units", "standard")));
        }
    }

    private static String weather(String[] row, String units) {
        ZoneId zone = ZoneId.of(row[4]);
        LocalDate today = LocalDate.now(zone);
        double wind = Double.parseDouble(row[10]);
        // The description is always the CSV text because lang is ignored, unlike the real service,
        // which translates it. Fields such as clouds, visibility and dt are left out.
        return String.format(Locale.ROOT, "{\"coord\":{\"lon\":%s,\"lat\":%s},"
                        + "\"weather\":[{\"description\":\"%s\",\"icon\":\"%s\"}],"
                        + "\"main\":{\"temp\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f,\"pressure\":%s,\"humidity\":%s},"
                        + "\"wind\":{\"speed\":%.2f},\"sys\":{\"country\":\"%s\",\"sunrise\":%d,\"sunset\":%d},"
                        + "\"timezone\":%d,\"name\":\"%s\",\"cod\":200}",
                row[3], row[2], row[11], row[12],
                temperature(row[5], units), temperature(row[6], units), temperature(row[7], units), row[8], row[9],
                units.equals("imperial") ? wind * 3600 / 1609.344 : wind, row[1],
                today.atTime(LocalTime.parse(row[13])).atZone(zone).toEpochSecond(),
                today.atTime(LocalTime.parse(row[14])).atZone(zone).toEpochSecond(),
                zone.getRules().getOffset(Instant.now()).getTotalSeconds(), row[0]);
    }

    private static double temperature(String celsius, String units) {
        double c = Double.parseDouble(celsius);
        return units.equals("metric") ? c : units.equals("imperial") ? c * 9 / 5 + 32 : c + 273.15;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/weather-server/observations.csv"));
        System.out.println("weather server stand-in: http://localhost:" + server.getAddress().getPort() + "/data/2.5/");
    }
}
