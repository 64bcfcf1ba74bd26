// Stands in for the service and More calls (issue 25: dealers, more, vehicle, part check, YouTube videos), on the web API replacement (ApiServer).
package server;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(ApiServer server) {
    }
}
