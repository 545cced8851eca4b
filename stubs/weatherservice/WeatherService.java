// Stand-in for the weather service behind the weather SDK, which can't be had: a small HTTP server on
// loopback that answers from the forecast JSON files in a folder, one file a place.
//   GET /forecast/<lat>,<lon>         that place's forecast (404 for an unknown place)
//   GET /forecast/<lat>,<lon>,<time>  that place with only the hours of the day starting at <time>
//   GET /search?name=<text>           [{name, latitude, longitude}] of the places whose names match
// Run: java weatherservice.WeatherService <folder> [port]
package weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherService {
    private final File folder;
    private final HttpServer server;

    public WeatherService(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private List<JSONObject> places() throws IOException, JSONException {
        List<JSONObject> places = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : files == null ? new File[0] : files) {
            places.add(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
        return places;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Object answer = null;
        try {
            if (path.startsWith("/forecast/")) {
                String[] parts = path.substring("/forecast/".length()).split(",");
                for (JSONObject place : places()) {
                    if (Math.abs(place.getDouble("latitude") - Double.parseDouble(parts[0])) < 0.01
                            && Math.abs(place.getDouble("longitude") - Double.parseDouble(parts[1])) < 0.01) {
                        answer = parts.length > 2 ? dayOf(place, Long.parseLong(parts[2])) : place;
                    }
                }
            } else if (path.equals("/search") && query != null && query.startsWith("name=")) {
                String name = URLDecoder.decode(query.substring(5), "UTF-8").trim().toLowerCase();
                JSONArray matches = new JSONArray();
                for (JSONObject place : places()) {
                    if (!name.isEmpty() && place.getString("name").toLowerCase().contains(name)) {
                        matches.put(new JSONObject().put("name", place.getString("name"))
                                .put("latitude", place.getDouble("latitude")).put("longitude", place.getDouble("longitude")));
                    }
                }
                answer = matches;
            }
        } catch (JSONException | RuntimeException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "{\"error\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject dayOf(JSONObject place, long dayStart) throws JSONException {
        JSONObject day = new JSONObject(place.toString());
        JSONArray hours = place.getJSONObject("hourly").getJSONArray("data");
        JSONArray dayHours = new JSONArray();
        for (int index = 0; index < hours.length(); index++) {
            long time = hours.getJSONObject(index).getLong("time");
            if (time >= dayStart && time < dayStart + 24 * 3600) dayHours.put(hours.getJSONObject(index));
        }
        day.getJSONObject("hourly").put("data", dayHours);
        return day;
    }

    public static void main(String[] args) throws IOException {
        WeatherService service = new WeatherService(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Weather service at " + service.baseUrl());
    }
}
