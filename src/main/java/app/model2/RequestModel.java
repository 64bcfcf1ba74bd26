/*
 * Runs each lookup on one background thread shared by all instances, so requests run one after
 * another in the order they were submitted. The response is read as JSON into
 * ApiResponse<RideInfo>, and the outcome is posted through a main-looper Handler.
 */
package app.model2;

import android.os.Handler;
import android.os.Looper;

import com.galletor.reprime.ui.home.connected.motorcycle.model.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import analytics.AppUtils;
import app.api.RideInfo;
import app.presenter2.RequestCallback;

/**
 * Looks up the part a scanned code points at (a URL), or the scanned part code at the app API's part check; the
 * answer reaches the callback on the main thread.
 */
public class RequestModel {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void load(String uri, RequestCallback callback) {
        EXECUTOR.execute(() -> {
            // Input containing "://" is fetched as is. Anything else is treated as a part code,
            // trimmed and form-encoded after the base URL, so " AB 12 " becomes appBaseURL +
            // "parts/AB+12". Try-with-resources closes the reader on every path.
            try (Reader reader = new InputStreamReader(new URL(uri.contains("://") ? uri : AppUtils.getConfig().getAppBaseURL()
                    + "parts/" + URLEncoder.encode(uri.trim(), "UTF-8")).openStream(), StandardCharsets.UTF_8)) {
                ApiResponse<RideInfo> response = new Gson().fromJson(reader,
                        TypeToken.getParameterized(ApiResponse.class, RideInfo.class).getType());
                // A null parse, a set error flag or missing data each count as failure. The
                // message is the server's error text, or null when the server sent none.
                if (response == null || response.getError() || response.getData() == null) {
                    String message = response != null ? Objects.toString(response.getErrorMessage(), null) : null;
                    main.post(() -> callback.onFailure(message));
                } else {
                    main.post(() -> callback.onSuccess(response.getData()));
                }
            } catch (Exception e) {
                // Any exception, such as a malformed URL or unreadable JSON, fails the lookup, and
                // a null exception message becomes the string "null".
                main.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            }
        });
    }
}
