// Stands in for the weather proxy (issue 25 and 20: weather/weather/ locations, current conditions, hourly forecast), on the web API replacement (ApiServer).
package server;

final class WeatherApi {
    private WeatherApi() {
    }

    static void register(ApiServer server) {
    }
}
