// Stands in for the turn-by-turn server's map calls (issue 20: tbt/place searches and details, poi/curated, tbt/directions/json, tbt/v1/snapToRoads), on the web API replacement (ApiServer).
package server;

final class MapsApi {
    private MapsApi() {
    }

    static void register(ApiServer server) {
    }
}
