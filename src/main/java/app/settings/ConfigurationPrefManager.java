package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Route and guidance options (avoidances, travel mode, night mode, ETA, map quality) kept in the
 * "configuration" preferences file.
 */
public class ConfigurationPrefManager {
    private static ConfigurationPrefManager instance;
    private final SharedPreferences prefs;

    private ConfigurationPrefManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("configuration", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigurationPrefManager getInstance(Context context) {
        if (instance == null) instance = new ConfigurationPrefManager(context);
        return instance;
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getAvoidHighways() {
        return prefs.getBoolean("avoid_highways", false);
    }

    public boolean isAvoidHighways() {
        return getAvoidHighways();
    }

    public void setAvoidHighways(boolean avoid) {
        put("avoid_highways", avoid);
    }

    public boolean getAvoidTolls() {
        return prefs.getBoolean("avoid_tolls", false);
    }

    public boolean isAvoidTollRoads() {
        return getAvoidTolls();
    }

    public void setAvoidTolls(boolean avoid) {
        put("avoid_tolls", avoid);
    }

    public boolean getAvoidFerries() {
        return prefs.getBoolean("avoid_ferries", false);
    }

    public boolean isAvoidFerries() {
        return getAvoidFerries();
    }

    public void setAvoidFerries(boolean avoid) {
        put("avoid_ferries", avoid);
    }

    /** Travel mode of the route engine: 0 four-wheeler, 3 two-wheeler. */
    public int getRouteMode() {
        return prefs.getInt("route_mode", 3);
    }

    public void setRouteMode(int routeMode) {
        prefs.edit().putInt("route_mode", routeMode).apply();
    }

    public boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    public void setNightMode(boolean nightMode) {
        put("night_mode", nightMode);
    }

    /** True when guidance shows the arrival time rather than the distance left. */
    public boolean getEta() {
        return prefs.getBoolean("eta", true);
    }

    public void setEtaEnabled(boolean enabled) {
        put("eta", enabled);
    }

    /** Metres before a turn within which the pod also shows the turn after it; 500 m is where turn alerts begin. */
    public int maxAlertDistance() {
        return prefs.getInt("max_alert_distance", 500);
    }

    /** Metres off the route before guidance counts the rider as off route. */
    public int getOffDistance() {
        return prefs.getInt("off_distance", 50);
    }

    /** Seconds off the route before a reroute is requested. */
    public int getOffTime() {
        return prefs.getInt("off_time", 10);
    }

    public String getQuality() {
        return prefs.getString("quality", null);
    }

    public void setQuality(String quality) {
        prefs.edit().putString("quality", quality).apply();
    }

    public boolean isLogManeuver() {
        return prefs.getBoolean("log_maneuver", false);
    }

    public void setLogManeuver(boolean log) {
        put("log_maneuver", log);
    }

    public boolean isSimulation() {
        return prefs.getBoolean("simulation", false);
    }

    public boolean isLongPressAdded() {
        return prefs.getBoolean("long_press_added", false);
    }

    public boolean isVoiceMuted() {
        return prefs.getBoolean("voice_muted", false);
    }

    public boolean isAutoRouteEnabled() {
        return prefs.getBoolean("auto_route", false);
    }

    public void setSimulation(boolean simulation) {
        put("simulation", simulation);
    }

    public boolean isSendHexMessage() {
        return prefs.getBoolean("send_hex_message", false);
    }

    public void setSendHexMessage(boolean send) {
        put("send_hex_message", send);
    }

    public boolean isTextHexMessage() {
        return prefs.getBoolean("text_hex_message", false);
    }

    public void setTextHexMessage(boolean text) {
        put("text_hex_message", text);
    }
}
