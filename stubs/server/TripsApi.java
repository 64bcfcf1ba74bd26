// Stands in for the trips service (issue 20: trips, trips/{id}, trips/search, share-tickets, share-links), on the web API replacement (ApiServer).
package server;

final class TripsApi {
    private TripsApi() {
    }

    static void register(ApiServer server) {
    }
}
