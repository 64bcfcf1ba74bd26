// Stands in for the service and More calls (dealers, more, vehicle, part check, YouTube videos), on the web API replacement (ApiServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(ApiServer server) {
        // Dealer master list (apiUrls.dealerMasterURL): matching q by name or city, nearest first to lat/lng (the
        // data's "position" when the app sends none), with the distance in km.
        server.on("GET", "dealers", request -> {
            JsonObject at = server.area("service").getAsJsonObject("position");
            double lat = request.number("lat", at.get("lat").getAsDouble());
            double lng = request.number("lng", at.get("lng").getAsDouble());
            String q = request.param("q", "").toLowerCase(Locale.ROOT);
            List<JsonObject> dealers = ApiServer.objects(ApiServer.copy(server.list("service", "dealers")));
            dealers.removeIf(d -> !(d.get("dealerName").getAsString() + " " + d.get("city").getAsString())
                    .toLowerCase(Locale.ROOT).contains(q));
            for (JsonObject d : dealers) {
                double km = ApiServer.metres(lat, lng, d.get("lat").getAsDouble(), d.get("lng").getAsDouble()) / 1000;
                d.addProperty("distance", String.format(Locale.ROOT, "%.1f", km));
            }
            dealers.sort(Comparator.comparingDouble(d -> d.get("distance").getAsDouble()));
            return dealers;
        });
        // The More cards, in groups; a country, when sent, keeps the cards offered there.
        server.on("GET", "more", request -> {
            String country = request.param("country", null);
            JsonArray groups = new JsonArray();
            for (JsonElement group : server.list("service", "more")) {
                JsonArray kept = new JsonArray();
                for (JsonElement card : group.getAsJsonArray()) {
                    JsonElement only = card.getAsJsonObject().get("countries");
                    if (country == null || only == null || only.getAsString().contains(country)) kept.add(card);
                }
                if (kept.size() > 0) groups.add(kept);
            }
            return groups;
        });
        // Vehicle registration: a VIN the data knows is registered to the rider and answers its unit.
        server.on("POST", "vehicle/register", request -> {
            JsonObject body = request.json().getAsJsonObject();
            JsonObject vehicle = find(server, "vin", ApiServer.text(body, "vin"));
            if (vehicle == null) return refusal("VIN not found");
            vehicle.addProperty("guid", ApiServer.text(body, "guid"));
            return data(unit(vehicle));
        });
        // The rider's registered vehicles (ConnectedDevice: bikeName, modelName, deviceId, serviceInvoices).
        server.on("GET", "vehicles", request -> {
            JsonArray mine = new JsonArray();
            for (JsonObject v : ApiServer.objects(server.list("service", "vehicles"))) {
                if (request.param("guid", "").equals(ApiServer.text(v, "guid"))) mine.add(v.deepCopy());
            }
            return mine;
        });
        // Vehicle check by the unit's IMEI: known once its VIN is registered.
        server.on("POST", "vehicle/check", request -> {
            JsonObject vehicle = find(server, "deviceImei", ApiServer.text(request.json().getAsJsonObject(), "imeiNumber"));
            return vehicle == null || ApiServer.text(vehicle, "guid").isEmpty() ? refusal("Vehicle not registered") : data(vehicle.deepCopy());
        });
        // Status of the rider's registered vehicle: its odometer.
        server.on("POST", "vehicle/status", request -> {
            JsonObject vehicle = find(server, "guid", ApiServer.text(request.json().getAsJsonObject(), "guid"));
            return vehicle == null ? refusal("No registered vehicle") : data(vehicle.get("odometer"));
        });
        server.on("POST", "vehicle/remove", request -> {
            JsonObject vehicle = find(server, "modelName", ApiServer.text(request.json().getAsJsonObject(), "modelName"));
            if (vehicle == null || ApiServer.text(vehicle, "guid").isEmpty()) return refusal("Vehicle not registered");
            vehicle.remove("guid");
            return data(null);
        });
        // Service slots of a dealer (TimeSlot: startTimeSlot, resourceId, availability).
        server.on("GET", "service/slots", request -> {
            for (JsonObject d : ApiServer.objects(server.list("service", "dealers"))) {
                if (request.param("dealer", "").equals(ApiServer.text(d, "dealerName")) && d.has("slots")) return d.get("slots").deepCopy();
            }
            return new JsonArray();
        });
        // Genuine-part check of a scanned code.
        server.on("GET", "parts/(.+)", request -> {
            JsonObject part = server.area("service").getAsJsonObject("parts").getAsJsonObject(request.group(1));
            return part == null ? refusal("Not a genuine part") : data(part.deepCopy());
        });
        // YouTube Data API v3 videos.list: the items for the ids asked.
        server.on("GET", "youtube/v3/videos", request -> {
            JsonArray items = new JsonArray();
            for (String id : request.param("id", "").split(",")) {
                JsonObject video = server.area("service").getAsJsonObject("videos").getAsJsonObject(id);
                if (video == null) continue;
                JsonObject item = video.deepCopy();
                item.addProperty("id", id);
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            return answer;
        });
    }

    private static JsonObject find(ApiServer server, String key, String value) {
        for (JsonObject v : ApiServer.objects(server.list("service", "vehicles"))) {
            if (!value.isEmpty() && value.equals(ApiServer.text(v, key))) return v;
        }
        return null;
    }

    private static JsonObject unit(JsonObject vehicle) {
        JsonObject unit = new JsonObject();
        unit.add("userKey", vehicle.get("userKey"));
        unit.add("deviceImei", vehicle.get("deviceImei"));
        return unit;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.add("data", data);
        return o;
    }

    private static JsonObject refusal(String message) {
        return ApiServer.error(message);
    }
}
