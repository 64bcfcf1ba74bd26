// Stands in for the weather proxy (weather/weather/ locations, current conditions, hourly forecast), on the web API replacement (ApiServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

final class WeatherApi {
    private WeatherApi() {
    }

    static void register(ApiServer server) {
        // Location key of "lat,lon": the data's place nearest to it (any position has one).
        server.on("GET", "weather/weather/locations/v1/cities/geoposition/search", request -> {
            String[] q = request.param("q", "0,0").split(",");
            double lat = Double.parseDouble(q[0].trim()), lng = Double.parseDouble(q[1].trim());
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject place : ApiServer.objects(server.list("weather", "places"))) {
                double m = ApiServer.metres(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
                if (m < best) {
                    best = m;
                    nearest = place;
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("Key", nearest.get("Key"));
            answer.add("LocalizedName", nearest.get("LocalizedName"));
            return answer;
        });
        server.on("GET", "weather/weather/currentconditions/v1/([^/]+)", request -> {
            JsonObject place = place(server, request.group(1));
            if (place == null) return ApiServer.Reply.json(404, ApiServer.error("unknown location key"));
            JsonObject now = new JsonObject();
            now.addProperty("EpochTime", System.currentTimeMillis() / 1000);
            now.add("WeatherText", place.get("WeatherText"));
            now.add("WeatherIcon", place.get("WeatherIcon"));
            now.add("Temperature", temperature(place.get("Celsius").getAsDouble()));
            JsonArray answer = new JsonArray();
            answer.add(now);
            return answer;
        });
        // The next 24 hours from the next full hour, each hour the place's hourly change warmer or cooler.
        server.on("GET", "weather/weather/forecasts/v1/hourly/24hour/([^/]+)", request -> {
            JsonObject place = place(server, request.group(1));
            if (place == null) return ApiServer.Reply.json(404, ApiServer.error("unknown location key"));
            long hour = (System.currentTimeMillis() / 3_600_000 + 1) * 3600;
            JsonArray answer = new JsonArray();
            for (int i = 0; i < 24; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("EpochDateTime", hour + i * 3600L);
                item.addProperty("DateTime", java.time.Instant.ofEpochSecond(hour + i * 3600L).toString());
                item.add("WeatherIcon", place.get("WeatherIcon"));
                item.add("IconPhrase", place.get("WeatherText"));
                item.add("Temperature", fahrenheit(place.get("Celsius").getAsDouble()
                        + place.get("HourlyChange").getAsDouble() * (i < 12 ? i : 24 - i)));
                answer.add(item);
            }
            return answer;
        });
        // The condition's icon (a 32x32 PNG, one shade an icon id), as the weather's icon URL names it.
        server.on("GET", "weather/weather/developers/Media/Default/WeatherIcons/(\\d+)-s.png", request -> {
            // Every pixel takes one colour worked out from the icon id, so each icon is a flat
            // square, unlike the public weather icons, which show a picture of the condition.
            BufferedImage icon = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            int id = Integer.parseInt(request.group(1));
            for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) icon.setRGB(x, y, 0x204060 + id * 0x050301);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(icon, "png", png);
            return new ApiServer.Reply(200, "image/png", png.toByteArray());
        });
    }

    private static JsonObject place(ApiServer server, String key) {
        for (JsonObject place : ApiServer.objects(server.list("weather", "places"))) {
            if (place.get("Key").getAsString().equals(key)) return place;
        }
        return null;
    }

    /** Current conditions carry both scales; the hourly forecast, asked without metric=true, carries Fahrenheit. */
    private static JsonObject temperature(double celsius) {
        JsonObject t = new JsonObject();
        t.add("Metric", value(celsius, "C"));
        t.add("Imperial", fahrenheit(celsius));
        return t;
    }

    private static JsonObject fahrenheit(double celsius) {
        return value(Math.round((celsius * 1.8 + 32) * 10) / 10.0, "F");
    }

    private static JsonObject value(double value, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("Value", value);
        o.addProperty("Unit", unit);
        return o;
    }
}
