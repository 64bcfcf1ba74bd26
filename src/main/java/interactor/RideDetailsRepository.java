/*
 * Sends per-ride requests to URLs of the form base + "rides/" + rideId + "/" + action. loadPlaces
 * and loadEvents GET the "checkins" answer and parse it into a CheckIn. loadItinerary, loadGallery
 * and endRide send a bodiless POST to "publish", "start" and "end" and report only the status. All
 * work runs on one shared background thread, and every listener call is posted back to the main
 * looper.
 */
package interactor;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import analytics.AppUtils;
import checkin.CheckIn;
import listener.PlacesListener;
import listener.RideDetailsListener;

/** One ride on the rides service: its check-ins, publishing it and starting it. */
public class RideDetailsRepository {
    /**
     * Static and single-threaded, so requests from all instances run in submission order.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadPlaces(String rideId, PlacesListener listener) {
        loadEvents(rideId, listener);
    }

    /** The places riders checked in at on the ride. */
    public void loadEvents(String rideId, PlacesListener listener) {
        EXECUTOR.execute(() -> {
            try (Reader reader = new InputStreamReader(new URL(url(rideId, "checkins")).openStream(), "UTF-8")) {
                CheckIn checkIn = new Gson().fromJson(reader, CheckIn.class);
                main.post(() -> listener.onPlacesLoaded(checkIn));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        });
    }

    /** Publishes the ride. */
    public void loadItinerary(String rideId, RideDetailsListener listener) {
        post(url(rideId, "publish"), listener);
    }

    /** Starts the ride. */
    public void loadGallery(String rideId, RideDetailsListener listener) {
        post(url(rideId, "start"), listener);
    }

    /** Ends the ride. */
    public void endRide(String rideId, RideDetailsListener listener) {
        post(url(rideId, "end"), listener);
    }

    /**
     * For example, rideId "42" with action "start" gives the configured base URL followed by
     * "rides/42/start"; rideId is inserted as is.
     */
    private static String url(String rideId, String action) {
        return AppUtils.getConfig().getAppBaseURL() + "rides/" + rideId + "/" + action;
    }

    private void post(String url, RideDetailsListener listener) {
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                // getResponseCode sends the request and blocks until the status line arrives; code
                // and message are read before disconnect because the posted lambda needs them
                // afterwards.
                int code = connection.getResponseCode();
                String message = connection.getResponseMessage();
                connection.disconnect();
                main.post(() -> {
                    // Integer division keeps the hundreds digit, so 200 or 204 give 2 and call
                    // onRefresh, while 404 gives 4 and passes the response message to onError.
                    if (code / 100 == 2) listener.onRefresh();
                    else listener.onError(message);
                });
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        });
    }
}
