package interactor;

import android.os.Handler;
import android.os.Looper;

import com.galletor.reprime.models.request.web.rides.RideSaveRequest;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import analytics.AppUtils;
import listener.RideSaveListener;

/** Saves a planned ride on the rides service: a new one, or changes to the ride rideId. */
public class RideSaveInteractor {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void saveRide(RideSaveRequest request, String rideId, RideSaveListener listener) {
        String url = AppUtils.getConfig().getAppBaseURL() + "rides/user" + (rideId != null ? "/" + rideId : "");
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(rideId != null ? "PUT" : "POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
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
