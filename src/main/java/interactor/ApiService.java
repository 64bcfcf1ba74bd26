package interactor;

import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import com.google.gson.Gson;

import analytics.AppUtils;
import listener.SimpleRequestListener;

/** Sends the signed-in rider's ride requests to the rides service. */
public class ApiService {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /** Joins the ride; ridesType is "dealer-ride" or "user-ride". */
    public void request(String rideId, String ridesType, SimpleRequestListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("rideId", rideId);
        body.put("type", ridesType);
        body.put("userId", AppUtils.getCurrentUserId());
        sendJson("POST", AppUtils.getConfig().getAppBaseURL() + "rides/join", body, listener::onSuccess, listener::onFailure);
    }

    /** Sends body as JSON with this method off the main thread; a 2xx answer calls onSuccess, anything else
     * onFailure with the server's message or the error's, both on the main thread. */
    public static void sendJson(String method, String url, Object body, Runnable onSuccess, Consumer<String> onFailure) {
        sendJson(method, url, body, answer -> onSuccess.run(), onFailure);
    }

    /** As above, handing onSuccess the answer's body. */
    public static void sendJson(String method, String url, Object body, Consumer<String> onSuccess, Consumer<String> onFailure) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                String message = connection.getResponseMessage();
                String answer = code / 100 == 2 ? new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : null;
                connection.disconnect();
                main.post(() -> {
                    if (code / 100 == 2) onSuccess.accept(answer);
                    else onFailure.accept(message);
                });
            } catch (Exception e) {
                main.post(() -> onFailure.accept(String.valueOf(e.getMessage())));
            }
        });
    }
}
