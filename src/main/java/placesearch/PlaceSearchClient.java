/*
 * Builds a places URL from the config's tbtURL plus "tbt/place/" and the path, reads and parses
 * the JSON on a background thread, and posts the result or the error message to the main thread.
 * Text searches hand only the result list to the listener, while nearby searches hand over the
 * whole response. A response with no body or no results is treated as an error.
 */
package placesearch;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import analytics.AppUtils;
import listeners.RecommendationCallback;
import places2.PlaceSearchResponse;
import search.PlaceSelectionListener;

/** Place text and nearby searches through the app's places proxy (config tbtURL). */
public class PlaceSearchClient {
    /**
     * Static, so all instances queue their requests on one thread, where they run one at a time in
     * call order.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void search(String query, PlaceSelectionListener listener) {
        get("textsearch/json?query=" + Uri.encode(query),
                response -> listener.onPlacesLoaded(response.getResults()), listener::onSearchFailed);
    }

    /** Places near "lat,lng", nearest first. */
    public void searchNearby(String latLng, RecommendationCallback callback) {
        get("nearbysearch/json?rankby=distance&location=" + latLng, callback::onRoutesLoaded, callback::onRoutesError);
    }

    private void get(String path, Consumer<PlaceSearchResponse> onLoaded, Consumer<String> onError) {
        String url = AppUtils.getConfig().getTbtURL() + "tbt/place/" + path;
        EXECUTOR.execute(() -> {
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                PlaceSearchResponse response = new Gson().fromJson(reader, PlaceSearchResponse.class);
                // Throwing here sends empty answers down the same error path, so the caller
                // receives the message "No places".
                if (response == null || response.getResults() == null) throw new IllegalStateException("No places");
                main.post(() -> onLoaded.accept(response));
            } catch (Exception e) {
                main.post(() -> onError.accept(String.valueOf(e.getMessage())));
            }
        });
    }
}
