// Stands in for the firmware-over-the-air server (otap/otap/firmwaredownload, the firmware package, otap/otap/addFotaReport), on the web API replacement (ApiServer).
// Each release of data.json's "firmware" object becomes, at start, a package in the format the app's installer reads
// (a zip of reflash_manifest.xml and one binary a partition: 256-byte header, then data); the release's answer names
// its address and its SHA-256 (lower-case hex). Reports the app sends are kept in "reports".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class FirmwareApi {
    private FirmwareApi() {
    }

    static void register(ApiServer server) throws IOException {
        Map<String, byte[]> packages = new HashMap<>();
        for (JsonElement release : server.list("firmware", "releases")) {
            String campaign = release.getAsJsonObject().get("campaignName").getAsString();
            packages.put(campaign, build(release.getAsJsonObject()));
        }

        // The release for the device type asked (and its region and variant, where the release names them).
        server.on("POST", "otap/otap/firmwaredownload", request -> {
            JsonObject asked = request.json().getAsJsonObject();
            for (JsonObject release : ApiServer.objects(server.list("firmware", "releases"))) {
                if (!matches(release, asked, "firmwareDeviceType") || !matches(release, asked, "region")
                        || !matches(release, asked, "vehicleVariant")) continue;
                String campaign = release.get("campaignName").getAsString();
                JsonObject answer = new JsonObject();
                answer.add("firmwareVersion", release.get("firmwareVersion"));
                answer.addProperty("campaignName", campaign);
                answer.addProperty("firmwareUrl", "http://localhost:" + ApiServer.PORT + "/otap/packages/" + campaign + ".zip");
                answer.addProperty("checkSum", sha256(packages.get(campaign)));
                return answer;
            }
            return ApiServer.Reply.json(404, ApiServer.error("no firmware for " + asked));
        });

        server.on("GET", "otap/packages/(.+)\\.zip", request -> {
            byte[] pkg = packages.get(request.group(1));
            return pkg == null ? ApiServer.Reply.json(404, ApiServer.error("no such package"))
                    : new ApiServer.Reply(200, "application/zip", pkg);
        });

        server.on("POST", "otap/otap/addFotaReport", request -> {
            server.list("firmware", "reports").add(request.json());
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("error", false);
            answer.addProperty("data", "recorded");
            return answer;
        });
    }

    private static boolean matches(JsonObject release, JsonObject asked, String field) {
        return !release.has(field) || !asked.has(field) || release.get(field).getAsString().equals(asked.get(field).getAsString());
    }

    /** The release's package: its manifest lists every part number, each binary holds a header and dataBytes of data. */
    private static byte[] build(JsonObject release) throws IOException {
        int dataBytes = release.get("dataBytes").getAsInt();
        StringBuilder manifest = new StringBuilder("<Manifest>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            int i = 0;
            for (JsonElement partNumber : release.getAsJsonArray("partNumbers")) {
                String file = "p" + i++ + ".bin";
                manifest.append("<Application><FileName value=\"").append(file).append("\"/><HeaderFileSize value=\"256\"/>")
                        .append("<VisteonSWPartNumber value=\"").append(partNumber.getAsString()).append("\"/></Application>");
                byte[] bin = new byte[256 + dataBytes];
                new Random(partNumber.getAsString().hashCode()).nextBytes(bin);
                zip.putNextEntry(new ZipEntry(file));
                zip.write(bin);
            }
            zip.putNextEntry(new ZipEntry("reflash_manifest.xml"));
            zip.write(manifest.append("</Manifest>").toString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
