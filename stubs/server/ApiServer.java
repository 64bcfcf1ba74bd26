// Stands in for the app's web API (every base URL of res/raw/app_config.json points here): a small working HTTP
// server on localhost:8080. It holds data.json beside it, stores what the app sends and computes each answer from the
// request and what it holds. One handler file an area registers its calls here.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    public static final int PORT = 8080;
    public static final Gson GSON = new Gson();
    private static ApiServer running;

    private final HttpServer http;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    /** The requests answered, as "METHOD path?query", newest last. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private JsonObject data;

    /** Starts the server once for this process; later calls return the running one. */
    public static synchronized ApiServer start() throws IOException {
        if (running == null) running = new ApiServer();
        return running;
    }

    private ApiServer() throws IOException {
        reset();
        TripsApi.register(this);
        MapsApi.register(this);
        DeviceApi.register(this);
        FirmwareApi.register(this);
        CommunityApi.register(this);
        ServiceApi.register(this);
        WeatherApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Forgets what the app sent: the data is data.json again. */
    public synchronized void reset() {
        if (data != null) DeviceApi.forget(this);
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("server/data.json not readable", e);
        }
        requests.clear();
    }

    /** The area's part of what the server holds (data.json's top-level object of that name). */
    public synchronized JsonObject area(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** A list inside an area, made empty when absent. */
    public synchronized JsonArray list(String area, String name) {
        JsonObject part = area(area);
        if (!part.has(name)) part.add(name, new JsonArray());
        return part.getAsJsonArray(name);
    }

    /** Answers METHOD requests whose path (no leading slash, no query) matches the regular expression. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    public interface Handler {
        /** A Reply, a JSON text (String), a JsonElement, or any object that Gson writes. */
        Object answer(Request request) throws Exception;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String method = exchange.getRequestMethod();
        requests.add(method + " " + exchange.getRequestURI());
        Reply reply = Reply.json(404, error("no such call: " + method + " " + path));
        try {
            for (Route route : routes) {
                Matcher match = route.path.matcher(path);
                if (route.method.equalsIgnoreCase(method) && match.matches()) {
                    Object answer;
                    synchronized (this) {
                        answer = route.handler.answer(new Request(exchange, path, match));
                    }
                    reply = answer instanceof Reply ? (Reply) answer : Reply.json(200, answer);
                    break;
                }
            }
        } catch (Exception e) {
            reply = Reply.json(500, error(String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("error", true);
        o.addProperty("errorMessage", message);
        return o;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** One request: its path groups, query parameters, headers and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Matcher match;
        public final Map<String, String> query = new HashMap<>();
        public final String body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, String path, Matcher match) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.match = match;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        /** The n-th group of the path's expression. */
        public String group(int n) {
            return match.group(n);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A query parameter, or the fallback when it is absent or empty. */
        public String param(String name, String fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public double number(String name, double fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Double.parseDouble(value);
        }

        /** The body as JSON (an empty object when there is none). */
        public JsonElement json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        /** The body's form fields (application/x-www-form-urlencoded). */
        public Map<String, String> form() throws IOException {
            Map<String, String> fields = new HashMap<>();
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            return fields;
        }
    }

    /** An answer: status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String type;
        public final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int status, Object answer) {
            String text = answer instanceof String ? (String) answer : GSON.toJson(answer);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Distance in metres between two points (haversine), for answers ordered nearest first. */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A field's text, or "" when it is absent or null. */
    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A copy of each element of the list, for answers that must not hand out what the server holds. */
    public static JsonArray copy(JsonArray list) {
        return list.deepCopy();
    }

    static List<JsonObject> objects(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) out.add(e.getAsJsonObject());
        return out;
    }
}
