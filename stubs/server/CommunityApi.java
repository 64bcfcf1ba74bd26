// Stands in for the community calls (issue 24: news, events, rides, check-ins, service centres nearby, pictures under the assets URL), on the web API replacement (ApiServer).
package server;

final class CommunityApi {
    private CommunityApi() {
    }

    static void register(ApiServer server) {
    }
}
