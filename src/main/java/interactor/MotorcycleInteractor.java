/*
 * Posts vehicle requests as JSON to paths under the app base URL on a background thread and hands
 * each decoded answer to a MotorcycleEventListener on the main thread. The five request methods go
 * through post, which unwraps an ApiResponse envelope of the given type and calls either the
 * matching success callback or onErrorReceived. A shared generation counter lets cancel drop
 * answers of calls already started. The demo getters and getVehicleInfo make no request.
 */
package interactor;

import android.os.Handler;
import android.os.Looper;

import com.galletor.reprime.ui.home.connected.motorcycle.model.ApiResponse;
import com.galletor.reprime.ui.home.connected.motorcycle.model.AuthorizedVehicle;
import com.galletor.reprime.ui.home.connected.motorcycle.model.DeviceRegistrationRequest;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleDetails;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleModel;
import com.galletor.reprime.ui.home.connected.motorcycle.model.RegistrationRequest;
import com.galletor.reprime.ui.home.connected.motorcycle.model.VehicleAuthRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import analytics.AppUtils;
import motorcycle.callback.MotorcycleEventListener;
import vehicle.VehicleInfo;

/** The app API's vehicle calls behind MotorcyclePresenter; each answer reaches the listener on the main thread. */
public class MotorcycleInteractor {
    /**
     * Static, so every interactor shares one thread and post calls run one at a time in submission
     * order.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final VehicleInfo vehicleInfo = new VehicleInfo();
    private final AtomicInteger generation = new AtomicInteger();

    /**
     * The answer type picks the callback: DeviceInfo goes to onConnectionStateChanged,
     * MotorcycleDetails to onRideModeChanged, and the status String to onOdometerReceived.
     */
    public void registerVehicle(VehicleAuthRequest request, MotorcycleEventListener listener) {
        post("vehicle/register", request, MotorcycleModel.DeviceInfo.class, listener, listener::onConnectionStateChanged);
    }

    public void checkVehicle(DeviceRegistrationRequest request, MotorcycleEventListener listener) {
        post("vehicle/check", request, MotorcycleDetails.class, listener, listener::onRideModeChanged);
    }

    public void requestUpdate(RegistrationRequest request, MotorcycleEventListener listener) {
        post("vehicle/status", request, String.class, listener, listener::onOdometerReceived);
    }

    public void fetchDetails(String displayName, MotorcycleEventListener listener) {
        post("vehicle/details", Collections.singletonMap("displayName", displayName), MotorcycleDetails.class, listener, listener::onRideModeChanged);
    }

    public void updateVehicle(AuthorizedVehicle vehicle, MotorcycleEventListener listener) {
        post("vehicle/authorize", vehicle, MotorcycleDetails.class, listener, listener::onRideModeChanged);
    }

    public void removeVehicle(String modelName) {
        // Both callbacks are empty, so failures go unreported and cancel has no effect. This call
        // runs on ApiService's own thread, so its order against post calls is not fixed.
        ApiService.sendJson("POST", AppUtils.getConfig().getAppBaseURL() + "vehicle/remove",
                Collections.singletonMap("modelName", modelName), () -> { }, message -> { });
    }

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    /**
     * Built locally with fixed values; no request is made.
     */
    public MotorcycleModel.DeviceInfo getDemoDeviceInfo() {
        MotorcycleModel.DeviceInfo info = new MotorcycleModel.DeviceInfo();
        info.userKey = "DEMO";
        info.deviceImei = "000000000000000";
        return info;
    }

    public MotorcycleDetails getDemoMotorcycleDetails() {
        return new MotorcycleDetails();
    }

    /** Drops the answer of the call in flight. */
    public void cancel() {
        // Queued calls still reach the server; only delivery is skipped. With ticket 3 taken and
        // cancel raising the counter to 4, the answer sees 3 ≠ 4 and is dropped.
        generation.incrementAndGet();
    }

    /** Posts body as JSON; the envelope's data goes to onData, an error or a missing data to onErrorReceived. */
    private <T> void post(String path, Object body, Class<T> type, MotorcycleEventListener listener, Consumer<T> onData) {
        // Read when the call is made, not when the job runs, so a cancel issued while the job
        // waits in the queue also drops it.
        int ticket = generation.get();
        EXECUTOR.execute(() -> {
            T data = null;
            String error;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(AppUtils.getConfig().getAppBaseURL() + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
                // For a 4xx or 5xx status getInputStream throws, so the catch reports the
                // exception's text and the server's envelope is never read. An empty body makes
                // fromJson return null and fails the same way.
                try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    ApiResponse<T> response = gson.fromJson(reader,
                            TypeToken.getParameterized(ApiResponse.class, type).getType());
                    data = response.getData();
                    // Error outranks data: a set error flag or null data yields errorMessage as
                    // text. String.valueOf turns a missing message into the text null, so the
                    // error path still runs.
                    error = response.getError() || data == null ? String.valueOf(response.getErrorMessage()) : null;
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            } finally {
                if (connection != null) connection.disconnect();
            }
            // Effectively final copies for the main-thread lambda.
            T result = data;
            String message = error;
            main.post(() -> {
                // Checked on the main thread at delivery, against the counter as it is then.
                if (ticket != generation.get()) return;
                if (message != null) listener.onErrorReceived(message);
                else onData.accept(result);
            });
        });
    }
}
