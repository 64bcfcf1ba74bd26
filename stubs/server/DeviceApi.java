// Stands in for the device calls (issue 21: device/provision/save and delete, device/pair and what PairingService asks), on the web API replacement (ApiServer).
package server;

final class DeviceApi {
    private DeviceApi() {
    }

    static void register(ApiServer server) {
    }
}
