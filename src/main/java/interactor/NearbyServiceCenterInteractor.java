/*
 * Builds a nearby-service-centres query from the request's latitude, longitude and radius, then
 * fetches and parses it off the UI thread. The JSON answer is read as a list of Dealer. Both the
 * result and any failure are posted to the main looper, so onLoaded and onError always run on the
 * UI thread.
 */
package interactor;

import android.os.Handler;
import android.os.Looper;

import com.galletor.reprime.models.response.firebase.Dealer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import analytics.AppUtils;
import request.NearbyServiceCenterRequest;

/** Asks the rides service for the service centres within the request's radius, nearest first. */
public class NearbyServiceCenterInteractor {
    /**
     * The executor is static, so every instance shares one worker thread and fetches run one at a
     * time in the order they were submitted.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void fetchServiceCenters(NearbyServiceCenterRequest request, Consumer<List<Dealer>> onLoaded, Consumer<String> onError) {
        String url = AppUtils.getConfig().getAppBaseURL() + "servicecenters/nearby?lat=" + request.getLatitude()
                + "&lng=" + request.getLongitude() + "&radius=" + request.getRadius();
        EXECUTOR.execute(() -> {
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                List<Dealer> dealers = new Gson().fromJson(reader, new TypeToken<List<Dealer>>() { }.getType());
                main.post(() -> onLoaded.accept(dealers));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to onError.
                main.post(() -> onError.accept(String.valueOf(e.getMessage())));
            }
        });
    }
}
