/*
 * Stand-in for the trips sync server (the placeholder https://sync.example/), which cannot be had
 * here. It keeps in memory the trips and images it is sent and answers the calls of
 * networktrip.ApiTrips: PUT api/trip/create_or_replace/, GET api/tripSummary/, GET, PATCH and
 * DELETE api/trip/{id}/ and POST api/image. A stored image is served under images/{photo_id}.
 * It also stands in for the elevation and weather services (api/v1/lookup, in the open-elevation
 * form, and weatherapi/locationforecast/2.0/complete, in the met.no form), whose answers it
 * computes from the place asked for: a relief of one hill per degree, and a day's temperature
 * curve that cools towards the poles. For the map-source list (https://maps.example/map-source/) it
 * answers with the tile sources it has been given through addMapSource, and for the ski-resort
 * list (https://tiles.example/skiResorts/) with the resorts given through addSkiResort, in pages
 * linked by their next address, or those whose name holds a search. As the account server it
 * registers accounts (api/register/regular), signs them in (api/login/regular) with a token that
 * later calls carry as "Authorization: Token <key>", and keeps each account's details and photo
 * (accounts/user/, api/profile/photo/upload); a password reset (api/user/password/request_reset)
 * it accepts for a registered address and answers 404 for any other, sending no mail; an account
 * deletion request (https://deleterequest.example/api/delete-request/) it answers with the signed-in
 * account's address. Google and Facebook sign-in it cannot check. For the recommendation catalog
 * (https://catalog.example/api/recommend/android/{app}) it lists the apps given through
 * addRecommendedApp but the asking one. As a
 * tile server (tiles/{z}/{x}/{y}.png) it draws that relief in grey, dark low and light high.
 */
package stubs.sync;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class SyncServer implements AutoCloseable {
    private static final String TRIP = "/api/trip/";
    private static final String[] TRIP_DATA = {"trip_points", "segments", "quick_trips", "waypoints", "pauses", "trip_point_intertimes", "weather_conditions"};

    private final HttpServer server;
    private final Map<String, JsonObject> trips = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final JsonArray mapSources = new JsonArray();
    private final JsonArray skiResorts = new JsonArray();
    private final JsonArray recommendedApps = new JsonArray();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    private boolean lookupsHeld;
    private int lookupsWaiting;

    /** Listens on this machine; port 0 takes any free one. */
    public SyncServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Offers a tile source (a URL template) in the map-source list; the app prefers low priorities. */
    public synchronized void addMapSource(String url, int priority) {
        JsonObject source = new JsonObject();
        source.addProperty("id", mapSources.size() + 1);
        source.addProperty("url", url);
        source.addProperty("priority", priority);
        mapSources.add(source);
    }

    /** Adds a resort to the ski-resort list. */
    public synchronized void addSkiResort(int id, String name, String url, double latitude, double longitude, String downloadUrl) {
        JsonObject resort = new JsonObject();
        resort.addProperty("id", id);
        resort.addProperty("name", name);
        resort.addProperty("url", url);
        resort.addProperty("latitude", latitude);
        resort.addProperty("longitude", longitude);
        resort.addProperty("download_url", downloadUrl);
        skiResorts.add(resort);
    }

    /** Adds an app to the recommendation catalog, by its package name ([domain]). */
    public synchronized void addRecommendedApp(String domain, String imageUrl, String name, String description, String rating, String firebaseUrl) {
        JsonObject app = new JsonObject();
        app.addProperty("domain", domain);
        app.addProperty("imageUrl", imageUrl);
        app.addProperty("name", name);
        app.addProperty("description", description);
        app.addProperty("rating", rating);
        app.addProperty("firebaseUrl", firebaseUrl);
        recommendedApps.add(app);
    }

    /**
     * While held, the elevation lookups are answered only when the hold ends, as over a network
     * that answers late: the start command's host holds them while the app takes a fix.
     */
    public synchronized void holdLookups(boolean held) {
        lookupsHeld = held;
        notifyAll();
    }

    /** Waits until a lookup waits for the hold to end, at most the given time; whether one does. */
    public synchronized boolean awaitHeldLookup(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (lookupsWaiting == 0 && System.currentTimeMillis() < end) wait(Math.max(1, end - System.currentTimeMillis()));
        return lookupsWaiting > 0;
    }

    /** The base URL to give the app's Retrofit client. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        holdLookups(false);
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SyncServer server = new SyncServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Sync stand-in at " + server.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (method.equals("PUT") && path.equals(TRIP + "create_or_replace/")) {
            JsonObject trip = json(body);
            trips.put(trip.get("id").getAsString(), trip);
            send(exchange, 200, trip);
        } else if (method.equals("GET") && path.equals("/api/tripSummary/")) {
            JsonArray summaries = new JsonArray();
            for (JsonObject trip : trips.values()) {
                if (ofApplication(trip, query)) {
                    JsonObject summary = trip.deepCopy();
                    for (String data : TRIP_DATA) summary.remove(data);
                    summaries.add(summary);
                }
            }
            send(exchange, 200, summaries);
        } else if (path.startsWith(TRIP) && path.endsWith("/")) {
            String id = path.substring(TRIP.length(), path.length() - 1);
            JsonObject trip = trips.get(id);
            if (trip == null || !ofApplication(trip, query)) {
                send(exchange, 404, null);
            } else if (method.equals("GET")) {
                send(exchange, 200, trip);
            } else if (method.equals("PATCH")) {
                trip.add("name", json(body).get("name"));
                send(exchange, 200, trip);
            } else if (method.equals("DELETE")) {
                trips.remove(id);
                send(exchange, 204, null);
            } else {
                send(exchange, 405, null);
            }
        } else if (method.equals("POST") && path.equals("/api/register/regular")) {
            JsonObject form = json(body);
            String username = form.get("username").getAsString();
            if (accounts.containsKey(username) || !form.get("password1").equals(form.get("password2"))) {
                send(exchange, 400, form);
                return;
            }
            JsonObject account = new JsonObject();
            account.addProperty("id", accounts.size() + 1);
            for (String field : new String[] {"first_name", "last_name", "email"}) account.add(field, form.get(field));
            accounts.put(username, account);
            passwords.put(username, form.get("password1").getAsString());
            send(exchange, 201, signIn(username));
        } else if (method.equals("POST") && path.equals("/api/login/regular")) {
            JsonObject form = json(body);
            String username = form.get("username").getAsString();
            boolean known = form.get("password").getAsString().equals(passwords.get(username));
            send(exchange, known ? 200 : 400, known ? signIn(username) : null);
        } else if (method.equals("GET") && path.equals("/api/user/password/request_reset")) {
            send(exchange, accounts.containsKey(query.get("email")) ? 200 : 404, null);
        } else if (path.equals("/accounts/user/") || path.equals("/api/profile/photo/upload")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            JsonObject account = authorization == null ? null : accounts.get(tokens.get(authorization.replace("Token ", "")));
            if (account == null) {
                send(exchange, 401, null);
            } else if (method.equals("PUT")) {
                JsonObject changes = json(body);
                for (String field : changes.keySet()) if (!field.equals("id")) account.add(field, changes.get(field));
                send(exchange, 200, account);
            } else if (method.equals("POST")) {
                String photoId = "profile-" + account.get("id").getAsString();
                images.put(photoId, parts(exchange, body).get("image"));
                account.addProperty("photo", url() + "images/" + photoId);
                send(exchange, 200, account);
            } else {
                send(exchange, 200, account);
            }
        } else if (method.equals("POST") && path.equals("/api/delete-request/")) {
            JsonObject request = json(body);
            String username = tokens.get(request.get("token").getAsString());
            if (username == null) {
                send(exchange, 401, null);
                return;
            }
            JsonObject answer = new JsonObject();
            answer.add("app", request.get("app"));
            answer.add("email", accounts.get(username).get("email"));
            send(exchange, 200, answer);
        } else if (method.equals("GET") && path.equals("/skiResorts/")) {
            skiResorts(exchange, query);
        } else if (method.equals("GET") && path.startsWith("/api/recommend/android/")) {
            JsonArray others = new JsonArray();
            for (JsonElement app : recommendedApps) {
                if (!app.getAsJsonObject().get("domain").getAsString().equals(path.substring(23))) others.add(app);
            }
            send(exchange, 200, others);
        } else if (method.equals("GET") && path.equals("/map-source/")) {
            send(exchange, 200, mapSources);
        } else if (method.equals("GET") && path.matches("/tiles/\\d+/\\d+/\\d+\\.png")) {
            tile(exchange, path.substring(7, path.length() - 4).split("/"));
        } else if (method.equals("GET") && path.equals("/api/v1/lookup")) {
            try {
                lookupsWaiting++;
                notifyAll();
                while (lookupsHeld) wait();
            } catch (InterruptedException e) {
                throw new IOException(e);
            } finally {
                lookupsWaiting--;
            }
            lookup(exchange, query.get("locations"));
        } else if (method.equals("GET") && path.equals("/weatherapi/locationforecast/2.0/complete")) {
            // The met.no locationforecast service also takes an optional altitude and covers
            // several days ahead. This handler reads only lat and lon, ignores every other
            // parameter and all request headers, and always answers 200 with the 24 hourly steps
            // that forecast builds.
            send(exchange, 200, forecast(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon"))));
        } else if (method.equals("POST") && path.equals("/api/image")) {
            addImage(exchange, body);
        } else if (method.equals("GET") && path.startsWith("/images/") && images.containsKey(path.substring(8))) {
            byte[] image = images.get(path.substring(8));
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        } else {
            send(exchange, 404, null);
        }
    }

    private JsonObject signIn(String username) {
        String key = java.util.UUID.randomUUID().toString();
        tokens.put(key, username);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        return answer;
    }

    /** A search answers with a plain list; otherwise the page asked for, with the next page's address. */
    private void skiResorts(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonArray found = new JsonArray();
        String search = query.get("search");
        if (search != null) {
            for (JsonElement resort : skiResorts) {
                if (resort.getAsJsonObject().get("name").getAsString().toLowerCase().contains(search.toLowerCase())) found.add(resort);
            }
            send(exchange, 200, found);
            return;
        }
        int size = Integer.parseInt(query.getOrDefault("page_size", "50"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        for (int i = (page - 1) * size; i < Math.min(page * size, skiResorts.size()); i++) found.add(skiResorts.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("next", page * size < skiResorts.size()
                ? "http://" + exchange.getRequestHeaders().getFirst("Host") + "/skiResorts/?page=" + (page + 1) + "&page_size=" + size : null);
        answer.add("results", found);
        send(exchange, 200, answer);
    }

    /** The elevation of "lat,lon" on a relief of one 800 m hill per degree around 1000 m. */
    private static void lookup(HttpExchange exchange, String locations) throws IOException {
        // The open-elevation lookup takes several locations joined by "|" and answers with one
        // result for each. This handler reads only a single "lat,lon" pair and never returns one
        // result per location for such a list: it answers 400 when the split does not give exactly
        // two numbers, and the parse fails when a "|" lands inside one of the two parts.
        String[] place = locations == null ? new String[0] : locations.split(",");
        double lat = place.length == 2 ? Double.parseDouble(place[0]) : Double.NaN;
        double lon = place.length == 2 ? Double.parseDouble(place[1]) : Double.NaN;
        if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "Invalid location: " + locations);
            send(exchange, 400, error);
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("latitude", lat);
        result.addProperty("longitude", lon);
        result.addProperty("elevation", elevation(lat, lon));
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        send(exchange, 200, answer);
    }

    /** The Web Mercator tile z/x/y of 256 pixels, each pixel grey from 200 m (black) to 1800 m (white). */
    private static void tile(HttpExchange exchange, String[] zxy) throws IOException {
        double size = 256.0 * (1L << Integer.parseInt(zxy[0]));
        int x = Integer.parseInt(zxy[1]);
        int y = Integer.parseInt(zxy[2]);
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_BYTE_GRAY);
        for (int py = 0; py < 256; py++) {
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y * 256.0 + py) / size))));
            for (int px = 0; px < 256; px++) {
                double lon = (x * 256.0 + px) / size * 360 - 180;
                int grey = (int) Math.round((elevation(lat, lon) - 200) / 1600 * 255);
                image.getRaster().setSample(px, py, 0, Math.max(0, Math.min(255, grey)));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static double elevation(double lat, double lon) {
        return Math.round(10 * (1000 + 800 * Math.sin(lat * 2 * Math.PI) * Math.cos(lon * 2 * Math.PI))) / 10.0;
    }

    /** 24 hourly steps from the current hour; the temperature peaks at 15:00 UTC. */
    private static JsonObject forecast(double lat, double lon) {
        JsonArray series = new JsonArray();
        Instant hour = Instant.now().truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < 24; i++, hour = hour.plus(1, ChronoUnit.HOURS)) {
            double temperature = temperature(lat, hour);
            JsonObject details = new JsonObject();
            // Only the pressure, which follows the longitude, and the temperature and dew point,
            // which follow the latitude and hour, are computed. Cloud, fog, humidity, ultraviolet,
            // wind, symbol and precipitation are the same constants in every step, and
            // next_12_hours holds the same object as next_1_hours. The met.no feed gives each of
            // these its own forecast value.
            details.addProperty("air_pressure_at_sea_level", Math.round(10 * (1013.25 + 5 * Math.cos(lon * Math.PI / 180))) / 10.0);
            details.addProperty("air_temperature", temperature);
            details.addProperty("cloud_area_fraction", 50.0);
            details.addProperty("cloud_area_fraction_high", 20.0);
            details.addProperty("cloud_area_fraction_low", 30.0);
            details.addProperty("cloud_area_fraction_medium", 40.0);
            details.addProperty("dew_point_temperature", Math.round(10 * (temperature - 5)) / 10.0);
            details.addProperty("fog_area_fraction", 0.0);
            details.addProperty("relative_humidity", 70.0);
            details.addProperty("ultraviolet_index_clear_sky", 1.0);
            details.addProperty("wind_from_direction", 270.0);
            details.addProperty("wind_speed", 3.0);
            JsonObject instant = new JsonObject();
            instant.add("details", details);
            JsonObject summary = new JsonObject();
            summary.addProperty("symbol_code", "cloudy");
            JsonObject next = new JsonObject();
            next.add("summary", summary);
            JsonObject precipitation = new JsonObject();
            precipitation.addProperty("precipitation_amount", 0.0);
            next.add("details", precipitation);
            JsonObject data = new JsonObject();
            data.add("instant", instant);
            data.add("next_1_hours", next);
            data.add("next_12_hours", next);
            JsonObject step = new JsonObject();
            step.addProperty("time", hour.toString());
            step.add("data", data);
            series.add(step);
        }
        JsonObject properties = new JsonObject();
        properties.add("timeseries", series);
        JsonObject feed = new JsonObject();
        feed.addProperty("type", "Feature");
        feed.add("properties", properties);
        return feed;
    }

    private static double temperature(double lat, Instant hour) {
        int utcHour = hour.atOffset(ZoneOffset.UTC).getHour();
        return Math.round(10 * (25 - 0.5 * Math.abs(lat) + 5 * Math.sin((utcHour - 9) * Math.PI / 12))) / 10.0;
    }

    /** Keeps the image and lists it among the images of its trip point; answers with the trip. */
    private void addImage(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, byte[]> parts = parts(exchange, body);
        String photoId = text(parts.get("photo_id"));
        JsonObject trip = trips.get(text(parts.get("trip_id")));
        JsonObject point = null;
        if (trip != null && trip.has("trip_points")) {
            for (JsonElement candidate : trip.getAsJsonArray("trip_points")) {
                if (candidate.getAsJsonObject().get("id").getAsString().equals(text(parts.get("trip_point_id")))) {
                    point = candidate.getAsJsonObject();
                }
            }
        }
        if (point == null || parts.get("image") == null) {
            send(exchange, 404, null);
            return;
        }
        images.put(photoId, parts.get("image"));
        JsonObject image = new JsonObject();
        image.addProperty("photo_id", photoId);
        image.addProperty("trip_id", text(parts.get("trip_id")));
        image.addProperty("trip_point_id", point.get("id").getAsInt());
        image.addProperty("image", url() + "images/" + photoId);
        JsonArray pointImages = point.has("images") ? point.getAsJsonArray("images") : new JsonArray();
        for (int i = pointImages.size() - 1; i >= 0; i--) {
            if (pointImages.get(i).getAsJsonObject().get("photo_id").getAsString().equals(photoId)) pointImages.remove(i);
        }
        pointImages.add(image);
        point.add("images", pointImages);
        send(exchange, 200, trip);
    }

    private static boolean ofApplication(JsonObject trip, Map<String, String> query) {
        String application = query.get("application_type");
        return application == null || application.equals(trip.get("application_type").getAsString());
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The parts of a multipart/form-data body, by their names. */
    private static Map<String, byte[]> parts(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary.getBytes(StandardCharsets.ISO_8859_1), 0) + boundary.length() + 2;
        while (start > boundary.length() + 1 && start < body.length) {
            int end = indexOf(body, delimiter, start);
            if (end < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            int name = headers.indexOf("name=\"") + 6;
            parts.put(headers.substring(name, headers.indexOf('"', name)), Arrays.copyOfRange(body, headersEnd + 4, end));
            start = end + delimiter.length + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) j++;
            if (j == pattern.length) return i;
        }
        return -1;
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
    }
}
