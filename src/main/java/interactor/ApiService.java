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

import com.google.gson.Gson;

import analytics.AppUtils;
import listener.SimpleRequestListener;

/** Sends the signed-in rider's ride requests to the rides service. */
public class ApiService {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Joins the ride; ridesType is "dealer-ride" or "user-ride". */
    public void request(String rideId, String ridesType, SimpleRequestListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("rideId", rideId);
        body.put("type", ridesType);
        body.put("userId", AppUtils.getCurrentUserId());
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(AppUtils.getConfig().getAppBaseURL() + "rides/join").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                String message = connection.getResponseMessage();
                connection.disconnect();
                main.post(() -> {
                    if (code / 100 == 2) listener.onSuccess();
                    else listener.onFailure(message);
                });
            } catch (Exception e) {
                main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        });
    }
}
