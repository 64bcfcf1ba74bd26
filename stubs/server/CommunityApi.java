// Stands in for the community calls (news, events, rides, check-ins, service centres nearby, pictures under the assets URL), on the web API replacement (ApiServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import signin.SignInService;

final class CommunityApi {
    /** Rides a page of rides/dealer or rides/user holds; the app asks for more while a page is full. */
    static final int PAGE = 25;

    private CommunityApi() {
    }

    static void register(ApiServer server) {
        server.on("GET", "news", r -> server.list("community", "news"));
        server.on("GET", "events", r -> server.list("community", "events"));
        server.on("GET", "rides/marquee", r -> server.list("community", "marqueeRides"));
        server.on("GET", "rides/popular", r -> server.list("community", "popularRides"));
        // The dealer rides a page at a time when a page is asked (the Community tab), else all (the rider's own lists).
        server.on("GET", "rides/dealer", r -> r.query.containsKey("page")
                ? page(server.list("community", "dealerRides"), (int) r.number("page", 1)) : server.list("community", "dealerRides"));
        server.on("GET", "rides/dealer/nearby", r -> nearest(server.list("community", "dealerRides"),
                r.number("lat", 0), r.number("lng", 0), Double.MAX_VALUE));
        // The riders' rides a page at a time when a page is asked (the Community tab), else all (the rider's own lists).
        server.on("GET", "rides/user", r -> r.query.containsKey("page")
                ? page(server.list("community", "userRides"), (int) r.number("page", 1)) : server.list("community", "userRides"));
        server.on("POST", "rides/user", r -> {
            JsonObject ride = ride(r.json().getAsJsonObject(), new JsonObject());
            ride.addProperty("_id", UUID.randomUUID().toString());
            ride.addProperty("ridePageUrl", "http://localhost:" + ApiServer.PORT + "/assets/rides/" + ride.get("_id").getAsString() + ".html");
            server.list("community", "userRides").add(ride);
            return ride;
        });
        server.on("PUT", "rides/user/([^/]+)", r -> {
            JsonObject ride = find(server, r.group(1));
            return ride == null ? missing(r.group(1)) : ride(r.json().getAsJsonObject(), ride);
        });
        server.on("POST", "rides/join", r -> {
            JsonObject body = r.json().getAsJsonObject();
            JsonObject ride = find(server, body.get("rideId").getAsString());
            if (ride == null) return missing(body.get("rideId").getAsString());
            if (!ride.has("ridersJoined")) ride.add("ridersJoined", new JsonArray());
            ride.getAsJsonArray("ridersJoined").add(rider(body.get("userId").getAsString()));
            return ride;
        });
        server.on("GET", "rides/([^/]+)/checkins", r -> {
            JsonObject checkIn = new JsonObject();
            JsonObject all = server.area("community").getAsJsonObject("checkins");
            checkIn.add("data", all != null && all.has(r.group(1)) ? all.get(r.group(1)) : new JsonArray());
            return checkIn;
        });
        // publish, start and end move the ride to the page status the rider's lists are sorted by.
        server.on("POST", "rides/([^/]+)/(publish|start|end)", r -> {
            JsonObject ride = find(server, r.group(1));
            if (ride == null) return missing(r.group(1));
            ride.addProperty("pageStatus", r.group(2).equals("publish") ? "PUBLISHED" : r.group(2).equals("start") ? "ONGOING" : "COMPLETED");
            return ride;
        });
        server.on("GET", "servicecenters/nearby", r -> nearest(server.list("community", "serviceCenters"),
                r.number("lat", 0), r.number("lng", 0), r.number("radius", Double.MAX_VALUE)));
        server.on("GET", "assets/.*", r -> new ApiServer.Reply(200, "image/png", PICTURE));
    }

    /** Page n (from 1) of PAGE entries of the list. */
    private static JsonArray page(JsonArray all, int n) {
        JsonArray page = new JsonArray();
        int from = (n - 1) * PAGE;
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE, all.size()); i++) page.add(all.get(i));
        return page;
    }

    /** The entries within radiusKm of the point (each with its "coordinates" [lat, lng]), nearest first, with their distance in km. */
    private static JsonArray nearest(JsonArray list, double lat, double lng, double radiusKm) {
        List<JsonObject> found = ApiServer.objects(ApiServer.copy(list));
        for (JsonObject o : found) {
            JsonArray at = o.getAsJsonArray("coordinates");
            double km = ApiServer.metres(lat, lng, at.get(0).getAsDouble(), at.get(1).getAsDouble()) / 1000;
            o.addProperty("distance", String.format(java.util.Locale.US, "%.1f", km));
        }
        found.removeIf(o -> o.get("distance").getAsDouble() > radiusKm);
        found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    /** A dealer or rider ride by its _id. */
    private static JsonObject find(ApiServer server, String id) {
        for (String list : new String[]{"dealerRides", "userRides"}) {
            for (JsonElement e : server.list("community", list)) {
                if (id.equals(e.getAsJsonObject().get("_id").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static ApiServer.Reply missing(String id) {
        return ApiServer.Reply.json(404, ApiServer.error("no ride " + id));
    }

    /**
     * A planned ride (RideSaveRequest) written into ride as the lists read it: the times, length and
     * description under rideInfo, the creator (with the name the account server holds) under userInfo, no rider
     * joined yet (riders who join are listed), a picture when it has none.
     */
    private static JsonObject ride(JsonObject request, JsonObject ride) {
        JsonObject info = ride.has("rideInfo") ? ride.getAsJsonObject("rideInfo") : new JsonObject();
        for (String key : request.keySet()) {
            boolean inInfo = key.equals("rideStartDateIso") || key.equals("rideEndDateIso") || key.equals("startTime")
                    || key.equals("endTime") || key.equals("durationInDays") || key.equals("difficulty") || key.equals("rideDetails");
            (inInfo ? info : ride).add(key, request.get(key));
        }
        ride.add("rideInfo", info);
        if (!ride.has("rideImages")) {
            JsonObject image = new JsonObject();
            image.addProperty("srcPath", "rides/planned.png");
            ride.add("rideImages", new JsonArray());
            ride.getAsJsonArray("rideImages").add(image);
        }
        if (!ride.has("ridersJoined") && ride.has("createdBy")) {
            ride.add("ridersJoined", new JsonArray());
            JsonObject userInfo = new JsonObject();
            userInfo.add("userId", ride.get("createdBy"));
            userInfo.addProperty("name", name(ride.get("createdBy").getAsString()));
            userInfo.addProperty("ridesCreatedCount", "1");
            ride.add("userInfo", userInfo);
        }
        if (!ride.has("pageStatus")) ride.addProperty("pageStatus", "DRAFT");
        return ride;
    }

    /** The account userId when it is the one signed in at the account server, else null. */
    private static JsonObject account(String userId) {
        String signedIn = SignInService.getInstance().signedInUser();
        if (signedIn == null) return null;
        JsonObject user = JsonParser.parseString(signedIn).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("user");
        return userId.equals(ApiServer.text(user, "userId")) ? user : null;
    }

    /** The name of the account userId when it is the one signed in at the account server, else null. */
    private static String name(String userId) {
        JsonObject user = account(userId);
        return user == null ? null : (ApiServer.text(user, "fname") + " " + ApiServer.text(user, "lname")).trim();
    }

    /** A rider of ridersJoined: the account's guid and, as name() takes them, its first and last names. */
    private static JsonObject rider(String userId) {
        JsonObject user = new JsonObject();
        user.addProperty("guid", userId);
        JsonObject account = account(userId);
        if (account != null) for (String key : new String[]{"fname", "lname"}) user.addProperty(key, ApiServer.text(account, key));
        JsonObject rider = new JsonObject();
        rider.add("user", user);
        return rider;
    }

    /** A plain placeholder picture (a small grey PNG) for every path under the assets URL. */
    private static final byte[] PICTURE = picture();

    private static byte[] picture() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0x808080);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
