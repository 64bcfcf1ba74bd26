// Stands in for the firmware-over-the-air server (issue 22: otap/otap/firmwaredownload, the firmware package, otap/otap/addFotaReport), on the web API replacement (ApiServer).
package server;

final class FirmwareApi {
    private FirmwareApi() {
    }

    static void register(ApiServer server) {
    }
}
