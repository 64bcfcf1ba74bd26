// Stands in for the device calls of the app's web API: device/provision/save and device/provision/delete
// (a dash or a Bluetooth pod of the rider saved or removed; each change is written to the rider's ClusterInfo
// document in the Firestore stand-in, as the real back end syncs it), otap (the devices of the rider the request names, with their values)
// and device/pair (a motorcycle paired with the code the rider typed, recorded among the paired units).
package server;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class DeviceApi {
    private DeviceApi() {
    }

    static void register(ApiServer server) {
        server.on("POST", "device/provision/save", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String user = ApiServer.text(body, "userGUID");
            if (user.isEmpty()) return ApiServer.Reply.json(400, answer(400, "userGUID missing", ""));
            JsonObject bundle = bundle(server, user);
            if (body.has("tripperID")) {
                JsonObject pod = new JsonObject();
                for (String key : new String[] {"name", "tripperID", "serialNumber", "deviceToken", "uuid", "deviceOS", "osVersion", "brickStatus"}) {
                    pod.addProperty(key, ApiServer.text(body, key));
                }
                remove(bundle.getAsJsonArray("tripperList"), "serialNumber", pod.get("serialNumber").getAsString());
                bundle.getAsJsonArray("tripperList").add(pod);
            } else {
                JsonObject dash = new JsonObject();
                dash.addProperty("ssid", ApiServer.text(body, "ssid"));
                dash.addProperty("passKey", ApiServer.text(body, "passKey"));
                dash.addProperty("bssid", ApiServer.text(body, "macId"));
                dash.addProperty("chassisNo", ApiServer.text(body, "vin"));
                dash.addProperty("serialNumber", ApiServer.text(body, "productSerialNumber"));
                dash.addProperty("variant", ApiServer.text(body, "variant"));
                dash.addProperty("region", ApiServer.text(body, "region"));
                dash.addProperty("fotaVersion", ApiServer.text(body, "fotaVersion"));
                dash.addProperty("hardwareVersion", ApiServer.text(body, "hardwareVersion"));
                remove(bundle.getAsJsonArray("kdashList"), "ssid", dash.get("ssid").getAsString());
                bundle.getAsJsonArray("kdashList").add(dash);
            }
            sync(user, bundle);
            return answer(200, "", "saved");
        });
        server.on("POST", "device/provision/delete", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String user = ApiServer.text(body, "userGUID");
            JsonObject bundle = bundle(server, user);
            boolean removed = body.has("ssid")
                    ? remove(bundle.getAsJsonArray("kdashList"), "ssid", ApiServer.text(body, "ssid"))
                    : remove(bundle.getAsJsonArray("tripperList"), "serialNumber", ApiServer.text(body, "serialNumber"));
            if (!removed) return answer(404, "no such device", "");
            sync(user, bundle);
            return answer(200, "", "deleted");
        });
        server.on("GET", "otap", request -> {
            JsonObject riders = server.area("devices").getAsJsonObject("riders");
            String user = request.param("userGUID", "");
            if (riders != null && riders.has(user)) return riders.getAsJsonObject(user);
            JsonObject none = new JsonObject();
            none.add("kdashList", new JsonArray());
            none.add("tripperList", new JsonArray());
            return none;
        });
        server.on("POST", "device/pair", request -> {
            JsonObject body = request.json().getAsJsonObject();
            if (ApiServer.text(body, "deviceId").isEmpty()) return ApiServer.Reply.json(400, answer(400, "deviceId missing", ""));
            JsonObject pairing = new JsonObject();
            pairing.addProperty("deviceId", ApiServer.text(body, "deviceId"));
            pairing.addProperty("imei", ApiServer.text(body, "imei"));
            server.list("devices", "paired").add(pairing);
            return answer(200, "", "paired");
        });
    }

    /** The rider's devices as the server holds them (made empty when the rider has none). */
    private static JsonObject bundle(ApiServer server, String user) {
        JsonObject riders = server.area("devices").getAsJsonObject("riders");
        if (riders == null) server.area("devices").add("riders", riders = new JsonObject());
        if (!riders.has(user)) {
            JsonObject bundle = new JsonObject();
            bundle.add("kdashList", new JsonArray());
            bundle.add("tripperList", new JsonArray());
            riders.add(user, bundle);
        }
        return riders.getAsJsonObject(user);
    }

    /** The back end forgets the riders' devices: their ClusterInfo documents go too. */
    static void forget(ApiServer server) {
        for (String user : server.area("devices").has("riders") ? server.area("devices").getAsJsonObject("riders").keySet()
                : java.util.Collections.<String>emptySet()) {
            FirebaseFirestore.getInstance().collection(user).document("ClusterInfo").delete();
        }
    }

    /** Writes the rider's ClusterInfo document as the back end does after each change, or removes it with the last device. */
    @SuppressWarnings("unchecked")
    private static void sync(String user, JsonObject bundle) {
        if (bundle.getAsJsonArray("kdashList").isEmpty() && bundle.getAsJsonArray("tripperList").isEmpty()) {
            FirebaseFirestore.getInstance().collection(user).document("ClusterInfo").delete();
        } else {
            FirebaseFirestore.getInstance().collection(user).document("ClusterInfo").set(ApiServer.GSON.fromJson(bundle, Map.class));
        }
    }

    private static boolean remove(JsonArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value.equals(ApiServer.text(list.get(i).getAsJsonObject(), key))) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private static JsonObject answer(int code, String error, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("error", code != 200);
        o.addProperty("errorMessage", error);
        o.addProperty("data", data);
        return o;
    }
}
