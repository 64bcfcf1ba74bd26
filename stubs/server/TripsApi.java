// Stands in for the trips service (trips, trips/{id}, trips/search, share-tickets, share-links), on the web API replacement (ApiServer).
// Trips live in data.json's "trips" object: a trip the app uploads gets an id and a creation time, is then listed
// (newest first, filtered by visibility, terrain, difficulty and ride category, paged by limit and next), fetched,
// patched (JSON patch on its top-level fields) and deleted; a share ticket is made for a held trip, a link for a ticket.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class TripsApi {
    private static final String[] LISTED = {"tripId", "name", "description", "visibility", "created"};

    private TripsApi() {
    }

    static void register(ApiServer server) {
        server.on("GET", "trips", request -> page(server, request, request.param("terrain", null),
                request.param("difficulty", null), request.param("rideCategory", null)));
        server.on("POST", "trips/search", request -> {
            JsonObject context = request.json().getAsJsonObject();
            return page(server, request, text(context, "terrain"), text(context, "difficulty"), text(context, "rideCategory"));
        });
        server.on("POST", "trips", request -> {
            JsonObject trip = request.json().getAsJsonObject();
            JsonObject area = server.area("trips");
            int id = area.has("lastId") ? area.get("lastId").getAsInt() + 1 : 1;
            area.addProperty("lastId", id);
            trip.addProperty("tripId", "trip-" + id);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            trip.addProperty("created", format.format(new Date()));
            if (!trip.has("visibility")) trip.addProperty("visibility", "private");
            trip.add("links", new JsonArray());
            server.list("trips", "items").add(trip);
            return trip;
        });
        server.on("GET", "trips/([^/]+)", request -> {
            JsonObject trip = find(server, request.group(1));
            return trip == null ? missing("no such trip") : trip;
        });
        server.on("PATCH", "trips/([^/]+)", request -> {
            JsonObject trip = find(server, request.group(1));
            if (trip == null) return missing("no such trip");
            for (JsonElement e : request.json().getAsJsonArray()) {
                JsonObject patch = e.getAsJsonObject();
                // Any op other than "remove" sets the top-level field named by the path to the
                // op's value, so add, replace, move, copy and test all act the same here and a
                // nested path becomes one field name; standard JSON Patch gives each op its own
                // meaning and follows nested paths.
                String field = patch.get("path").getAsString().replaceFirst("^/", "");
                if ("remove".equals(patch.get("op").getAsString())) trip.remove(field);
                else trip.add(field, patch.get("value"));
            }
            return new ApiServer.Reply(204, "application/json", new byte[0]);
        });
        server.on("DELETE", "trips/([^/]+)", request -> {
            JsonObject trip = find(server, request.group(1));
            if (trip == null) return missing("no such trip");
            server.list("trips", "items").remove(trip);
            return new ApiServer.Reply(204, "application/json", new byte[0]);
        });
        server.on("POST", "share-tickets", request -> {
            String tripId = text(request.json().getAsJsonObject(), "tripId");
            if (tripId == null || find(server, tripId) == null) return missing("no such trip");
            JsonObject ticket = new JsonObject();
            ticket.addProperty("tripId", tripId);
            ticket.addProperty("code", Integer.toHexString((tripId + server.list("trips", "tickets").size()).hashCode()));
            server.list("trips", "tickets").add(ticket);
            JsonObject code = new JsonObject();
            code.addProperty("code", ticket.get("code").getAsString());
            JsonObject answer = new JsonObject();
            answer.add("code", code);
            return answer;
        });
        server.on("POST", "share-links", request -> {
            String code = text(request.json().getAsJsonObject(), "code");
            for (JsonObject ticket : ApiServer.objects(server.list("trips", "tickets"))) {
                if (ticket.get("code").getAsString().equals(code)) {
                    String link = "http://localhost:" + ApiServer.PORT + "/trips/" + ticket.get("tripId").getAsString() + "?share=" + code;
                    return new ApiServer.Reply(200, "text/plain", link.getBytes(StandardCharsets.UTF_8));
                }
            }
            return missing("no such share ticket");
        });
    }

    /** One page of the held trips, newest first: the listed fields, from the offset "next" on, at most limit. */
    private static JsonObject page(ApiServer server, ApiServer.Request request, String terrain, String difficulty,
                                   String rideCategory) {
        List<JsonObject> trips = ApiServer.objects(server.list("trips", "items"));
        String visibility = request.param("visibility", null);
        JsonArray matching = new JsonArray();
        for (int i = trips.size() - 1; i >= 0; i--) {
            JsonObject trip = trips.get(i);
            if (matches(trip, "terrain", terrain) && matches(trip, "difficulty", difficulty)
                    && matches(trip, "rideCategory", rideCategory)
                    && (visibility == null || Arrays.asList(visibility.split(",")).contains(text(trip, "visibility")))) {
                JsonObject item = new JsonObject();
                for (String field : LISTED) if (trip.has(field)) item.add(field, trip.get(field));
                matching.add(item);
            }
        }
        int from = (int) request.number("next", 0);
        int limit = (int) request.number("limit", 10);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(matching.size(), from + limit); i++) items.add(matching.get(i));
        JsonObject context = new JsonObject();
        context.addProperty("terrain", terrain);
        context.addProperty("difficulty", difficulty);
        context.addProperty("rideCategory", rideCategory);
        JsonObject page = new JsonObject();
        page.add("items", items);
        if (from + limit < matching.size()) page.addProperty("next", String.valueOf(from + limit));
        page.add("searchContext", context);
        return page;
    }

    private static boolean matches(JsonObject trip, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(text(trip, field));
    }

    private static JsonObject find(ApiServer server, String tripId) {
        for (JsonObject trip : ApiServer.objects(server.list("trips", "items"))) {
            if (tripId.equals(text(trip, "tripId"))) return trip;
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static ApiServer.Reply missing(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 404);
        body.addProperty("message", message);
        return ApiServer.Reply.json(404, body);
    }
}
