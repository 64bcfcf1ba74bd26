/*
 * Runs the dealer, vehicle and service-slot downloads for the service-centre screens on one
 * background thread, then delivers results through a main-thread handler. Each fetch reads config
 * for its base URL, opens the connection, and parses or keeps the response. It then posts either
 * the data or the exception message to the caller. Because the executor has a single thread,
 * requests run one at a time in the order they were made.
 */
package servicecenter;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.response.firebase.Dealer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.AppUtils;
import dealers.DealerFilter;
import filter.DealerCallback;
import model.TimeSlot;
import repository.DeviceRepository;

/**
 * Loads the dealer master data (config dealerMasterURL, with the rider's last known position when there is
 * one) off the main thread and hands the dealers matching the query back on the main thread.
 */
public class ServiceCenterManager {
    /**
     * Made lazily inside the synchronized getInstance, so concurrent first calls still share one
     * instance.
     */
    private static ServiceCenterManager instance;
    /**
     * One worker: a slow download delays every later fetch queued behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ServiceCenterManager getInstance() {
        if (instance == null) instance = new ServiceCenterManager();
        return instance;
    }

    public void fetchDealers(String query, DealerCallback callback) {
        executor.execute(() -> {
            Location at = AppUtils.getCurrentLocation();
            // With a fix at 12.9, 77.6 the suffix is "?lat=12.9&lng=77.6"; with no fix the base
            // URL is used as is.
            String near = at == null ? "" : "?lat=" + at.getLatitude() + "&lng=" + at.getLongitude();
            try (Reader reader = new InputStreamReader(
                    new URL(AppUtils.getConfig().getApiUrls().getDealerMasterURL() + near).openStream(), "UTF-8")) {
                List<Dealer> dealers = new Gson().fromJson(reader, new TypeToken<List<Dealer>>() { }.getType());
                // A null or empty query returns every dealer parsed; otherwise DealerFilter
                // narrows the list by the query.
                List<Dealer> result = query == null || query.isEmpty() ? dealers
                        : new DealerFilter().filterDealers(query, dealers);
                mainHandler.post(() -> callback.onDealersFetched(result));
            } catch (Exception e) {
                // Network, parse and filter errors all end here; getMessage may be null, so
                // showError must accept a null message.
                mainHandler.post(() -> callback.showError(e.getMessage()));
            }
        });
    }

    /** Stores the signed-in rider's vehicles (app API "vehicles") in DeviceRepository, then runs onSaved on the main thread. */
    public void fetchVehicles(Context context, Runnable onSaved, DealerCallback callback) {
        executor.execute(() -> {
            try (InputStream in = new URL(AppUtils.getConfig().getAppBaseURL() + "vehicles?guid="
                    + URLEncoder.encode(AppUtils.getUserId(), "UTF-8")).openStream()) {
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                mainHandler.post(() -> {
                    // Saving runs on the main thread before onSaved, so onSaved can read the
                    // stored vehicles.
                    DeviceRepository.saveVehicles(context, json);
                    onSaved.run();
                });
            } catch (Exception e) {
                analytics.Logger.logException(e);
                mainHandler.post(() -> callback.showError(e.getMessage()));
            }
        });
    }

    /** Loads a dealer's service slots (serviceBookingURL) into REApplication, then runs onLoaded on the main thread. */
    public void fetchTimeSlots(String dealerName, Runnable onLoaded, DealerCallback callback) {
        executor.execute(() -> {
            // The dealer name is URL-encoded, so "A & B" is sent as "A+%26+B".
            try (Reader reader = new InputStreamReader(new URL(AppUtils.getConfig().getServiceBookingURL() + "service/slots?dealer="
                    + URLEncoder.encode(dealerName, "UTF-8")).openStream(), "UTF-8")) {
                List<TimeSlot> slots = new Gson().fromJson(reader, new TypeToken<List<TimeSlot>>() { }.getType());
                mainHandler.post(() -> {
                    // Slots are stored before onLoaded runs, so it can read them from
                    // REApplication.
                    REApplication.getInstance().setTimeSlots(slots);
                    onLoaded.run();
                });
            } catch (Exception e) {
                mainHandler.post(() -> callback.showError(e.getMessage()));
            }
        });
    }
}
