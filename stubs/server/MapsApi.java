// Stands in for the turn-by-turn server's map calls (tbt/place searches and details, poi/curated, tbt/directions/json, tbt/v1/snapToRoads), on the web API replacement (ApiServer).
// Places answer from data.json's maps.places (by text, nearest first, by type), curated places from maps.curated (by
// category, nearest first, the distance in km), directions are straight legs between the points asked (distance, and time at 40 km/h),
// snapping gives each point's nearest point on the roads of maps.roads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Every answer comes from the fixed lists in the server's maps data, never from live map data.
 */
final class MapsApi {
    private static final double METRES_PER_SECOND = 40 / 3.6;
    /** A place type's icon (one pixel), as the search answers name it. */
    private static final byte[] ICON = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private MapsApi() {
    }

    static void register(ApiServer server) {
        server.on("GET", "tbt/place/icons/[a-z_]+\\.png", request -> new ApiServer.Reply(200, "image/png", ICON));
        server.on("GET", "tbt/place/textsearch/json", request -> {
            String text = request.param("query", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : ApiServer.objects(server.list("maps", "places"))) {
                if (!text.isEmpty() && (name(p) + " " + p.get("address").getAsString()).toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(p);
                }
            }
            // A sent location only reorders the matches, nearest first; Google's Text Search ranks
            // its results by relevance.
            return results("results", found, request.param("location", null), p -> webPlace(p, request));
        });
        server.on("GET", "tbt/place/nearbysearch/json", request -> {
            String type = request.param("type", null);
            String keyword = request.param("keyword", "").toLowerCase(Locale.ROOT);
            // A missing radius here means no limit, unlike Google's Nearby Search, which requires
            // a radius (or rankby=distance) and caps it at 50,000 metres.
            double radius = request.number("radius", Double.MAX_VALUE);
            double[] at = latLng(request.param("location", "0,0"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : ApiServer.objects(server.list("maps", "places"))) {
                if (type != null && !webTypes(p).contains(type)) continue;
                if (!name(p).toLowerCase(Locale.ROOT).contains(keyword)) continue;
                if (ApiServer.metres(at[0], at[1], lat(p), lng(p)) <= radius) found.add(p);
            }
            return results("results", found, request.param("location", null), p -> webPlace(p, request));
        });
        server.on("GET", "tbt/place/autocomplete/json", request -> {
            String text = request.param("input", "").toLowerCase(Locale.ROOT);
            String country = request.param("components", "").replace("country:", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : ApiServer.objects(server.list("maps", "places"))) {
                if (text.isEmpty() || !(name(p) + " " + p.get("address").getAsString()).toLowerCase(Locale.ROOT).contains(text)) continue;
                if (country.isEmpty() || country.toUpperCase(Locale.ROOT).contains(p.get("country").getAsString())) found.add(p);
            }
            String origin = request.param("origin", null);
            return results("predictions", found, origin, p -> {
                JsonObject o = new JsonObject();
                o.addProperty("place_id", p.get("id").getAsString());
                o.addProperty("description", name(p) + ", " + p.get("address").getAsString());
                JsonObject text2 = new JsonObject();
                text2.addProperty("main_text", name(p));
                text2.addProperty("secondary_text", p.get("address").getAsString());
                o.add("structured_formatting", text2);
                if (origin != null) {
                    double[] at = latLng(origin);
                    o.addProperty("distance_meters", Math.round(ApiServer.metres(at[0], at[1], lat(p), lng(p))));
                }
                return o;
            });
        });
        server.on("GET", "tbt/place/details/json", request -> {
            String id = request.param("place_id", "");
            JsonObject answer = new JsonObject();
            for (JsonObject p : ApiServer.objects(server.list("maps", "places"))) {
                if (p.get("id").getAsString().equals(id)) {
                    answer.addProperty("status", "OK");
                    JsonObject result = p.deepCopy();
                    for (java.util.Map.Entry<String, JsonElement> e : webPlace(p, request).entrySet()) result.add(e.getKey(), e.getValue());
                    answer.add("result", result);
                    return answer;
                }
            }
            answer.addProperty("status", "NOT_FOUND");
            return answer;
        });
        server.on("GET", "poi/curated", request -> {
            double lat = request.number("lat", 0), lng = request.number("lng", 0);
            String category = request.param("category", "");
            List<JsonObject> pois = new ArrayList<>();
            for (JsonObject p : ApiServer.objects(server.list("maps", "curated"))) {
                if (!p.get("category").getAsString().equalsIgnoreCase(category)) continue;
                JsonObject poi = p.deepCopy();
                poi.addProperty("distance", ApiServer.metres(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()) / 1000);
                pois.add(poi);
            }
            pois.sort(Comparator.comparingDouble(p -> p.get("distance").getAsDouble()));
            JsonObject answer = new JsonObject();
            answer.add("pois", ApiServer.GSON.toJsonTree(pois));
            return answer;
        });
        server.on("GET", "tbt/directions/json", request -> directions(request.param("origin", ""),
                request.param("waypoints", ""), request.param("destination", "")));
        // Unlike Google's Roads API, this stub gives each snapped point no placeId. It also never
        // adds interpolated points: there is one answer per path point, snapped to the nearest
        // point of any stored road segment.
        server.on("GET", "tbt/v1/snapToRoads", request -> {
            JsonArray snapped = new JsonArray();
            String[] path = request.param("path", "").split("\\|");
            for (int i = 0; i < path.length; i++) {
                double[] point = latLng(path[i]);
                double[] best = point;
                double bestMetres = Double.MAX_VALUE;
                for (JsonElement road : server.list("maps", "roads")) {
                    JsonArray points = road.getAsJsonArray();
                    for (int j = 0; j + 1 < points.size(); j++) {
                        double[] near = nearest(point, pair(points.get(j)), pair(points.get(j + 1)));
                        double metres = ApiServer.metres(point[0], point[1], near[0], near[1]);
                        if (metres < bestMetres) {
                            bestMetres = metres;
                            best = near;
                        }
                    }
                }
                JsonObject location = new JsonObject();
                location.addProperty("latitude", best[0]);
                location.addProperty("longitude", best[1]);
                JsonObject o = new JsonObject();
                o.add("location", location);
                o.addProperty("originalIndex", i);
                snapped.add(o);
            }
            JsonObject answer = new JsonObject();
            answer.add("snappedPoints", snapped);
            return answer;
        });
    }

    /** Straight legs from the origin through the waypoints ("via:" ones pass without a stop) to the destination. */
    private static JsonObject directions(String origin, String waypoints, String destination) {
        List<double[]> points = new ArrayList<>();
        List<Boolean> stops = new ArrayList<>();
        points.add(latLng(origin.replaceFirst("^heading=[^:]*:", "")));
        stops.add(true);
        for (String w : waypoints.isEmpty() ? new String[0] : waypoints.split("\\|")) {
            if (w.startsWith("optimize:")) continue;
            points.add(latLng(w.replaceFirst("^via:", "")));
            stops.add(!w.startsWith("via:"));
        }
        points.add(latLng(destination));
        stops.add(true);
        JsonArray legs = new JsonArray();
        JsonArray steps = new JsonArray();
        double legMetres = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] from = points.get(i - 1), to = points.get(i);
            double metres = ApiServer.metres(from[0], from[1], to[0], to[1]);
            JsonObject step = new JsonObject();
            step.add("distance", value(metres));
            step.add("duration", value(metres / METRES_PER_SECOND));
            step.add("start_location", location(from));
            step.add("end_location", location(to));
            step.addProperty("html_instructions", "Head straight on");
            step.addProperty("maneuver", "straight");
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(from, to));
            step.add("polyline", polyline);
            steps.add(step);
            legMetres += metres;
            if (stops.get(i)) {
                JsonObject leg = new JsonObject();
                leg.add("distance", value(legMetres));
                leg.add("duration", value(legMetres / METRES_PER_SECOND));
                leg.add("start_location", steps.get(0).getAsJsonObject().get("start_location"));
                leg.add("end_location", location(to));
                leg.add("steps", steps);
                legs.add(leg);
                steps = new JsonArray();
                legMetres = 0;
            }
        }
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.addProperty("summary", "straight");
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.add("routes", routes);
        return answer;
    }

    private interface Shape {
        JsonObject of(JsonObject place);
    }

    /** {status, key: [...]}, nearest to "lat,lng" first when given. */
    private static JsonObject results(String key, List<JsonObject> found, String near, Shape shape) {
        if (near != null) {
            double[] at = latLng(near);
            found.sort(Comparator.comparingDouble(p -> ApiServer.metres(at[0], at[1], lat(p), lng(p))));
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : found) list.add(shape.of(p));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        answer.add(key, list);
        return answer;
    }

    /** A stored place as the web search answers it. */
    private static JsonObject webPlace(JsonObject p, ApiServer.Request request) {
        JsonObject o = new JsonObject();
        o.addProperty("icon", "http://" + request.header("Host") + "/tbt/place/icons/" + webTypes(p).get(0) + ".png");
        o.addProperty("place_id", p.get("id").getAsString());
        o.addProperty("id", p.get("id").getAsString());
        o.addProperty("name", name(p));
        o.addProperty("vicinity", p.get("address").getAsString());
        o.addProperty("formatted_address", p.get("address").getAsString());
        JsonObject geometry = new JsonObject();
        geometry.add("location", location(new double[]{lat(p), lng(p)}));
        o.add("geometry", geometry);
        o.add("types", ApiServer.GSON.toJsonTree(webTypes(p)));
        if (p.has("rating")) o.add("rating", p.get("rating"));
        if (p.has("ratingsTotal")) o.add("user_ratings_total", p.get("ratingsTotal"));
        return o;
    }

    private static List<String> webTypes(JsonObject p) {
        List<String> types = new ArrayList<>();
        for (JsonElement t : p.getAsJsonArray("types")) types.add(t.getAsString().toLowerCase(Locale.ROOT));
        return types;
    }

    private static String name(JsonObject p) {
        return p.get("name").getAsString();
    }

    private static double lat(JsonObject p) {
        return p.get("lat").getAsDouble();
    }

    private static double lng(JsonObject p) {
        return p.get("lng").getAsDouble();
    }

    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static double[] pair(JsonElement e) {
        return new double[]{e.getAsJsonArray().get(0).getAsDouble(), e.getAsJsonArray().get(1).getAsDouble()};
    }

    /** The point of the segment a-b nearest to p (flat projection, good over a few kilometres). */
    private static double[] nearest(double[] p, double[] a, double[] b) {
        double k = Math.cos(Math.toRadians(p[0]));
        double dx = (b[1] - a[1]) * k, dy = b[0] - a[0];
        double length = dx * dx + dy * dy;
        double t = length == 0 ? 0 : ((p[1] - a[1]) * k * dx + (p[0] - a[0]) * dy) / length;
        t = Math.max(0, Math.min(1, t));
        return new double[]{a[0] + t * (b[0] - a[0]), a[1] + t * (b[1] - a[1])};
    }

    private static JsonObject value(double v) {
        JsonObject o = new JsonObject();
        o.addProperty("value", Math.round(v));
        o.addProperty("text", String.valueOf(Math.round(v)));
        return o;
    }

    private static JsonObject location(double[] point) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", point[0]);
        o.addProperty("lng", point[1]);
        return o;
    }

    /** The encoded polyline (Google's format) of the given points. */
    private static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5), lng = Math.round(point[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
