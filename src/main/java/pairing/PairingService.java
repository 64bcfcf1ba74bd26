package pairing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import analytics.AppUtils;
import interactor.ApiService;
import app.callback.ResponseListener;
import connection.PairingCallback;
import app.device.DeviceBundle;
import app.listeners.MoreListener;
import app.model.MoreData;
import app.rides.task.ListCallback;
import app.rides.task.RideListTask;
import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import contract.OurWorldView;
import events.EventDetails;
import feed.NewsItem;
import rides.DealerRide;
import rides.MarqueeRide;
import rides.PopularRide;
import rides.RideDetails;
import rides.RiderJoined;
import rides.RideDataStore;
import rides.RideSummary;
import ridesview.WelsaToView;
import views.PopularRidesView;

/**
 * Server-side services of the signed-in rider, kept as one instance for the whole app.
 */
public class PairingService {
    private static PairingService instance;
    private String countryCode;
    private final Executor moreExecutor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ridesLocked;
    private final List<Runnable> heldRides = new ArrayList<>();

    public static synchronized PairingService getInstance() {
        if (instance == null) instance = new PairingService();
        return instance;
    }

    /**
     * Sets the country that later requests are made for.
     */
    public void updateCountry(Context context, String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Loads the More cards (groups of MoreData) from the app API and hands them to the listener on
     * the main thread.
     */
    public void register(MoreListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        moreExecutor.execute(() -> {
            try (Reader reader = new InputStreamReader(new URL(AppUtils.getConfig().getAppBaseURL() + "more").openStream(), "UTF-8")) {
                ArrayList<ArrayList<MoreData>> data = new Gson().fromJson(reader,
                        new TypeToken<ArrayList<ArrayList<MoreData>>>() { }.getType());
                main.post(() -> listener.onMoreItemsLoaded(data));
            } catch (Exception e) {
                main.post(() -> listener.onLoadFailed(e.getMessage()));
            }
        });
    }

    /**
     * Loads the over-the-air update details of the rider's devices from the app API and hands them,
     * as the device records and as the raw values, to the listener on the main thread.
     */
    public void fetchOtapDetails(ResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        moreExecutor.execute(() -> {
            try (Reader reader = new InputStreamReader(new URL(AppUtils.getConfig().getAppBaseURL() + "otap?userGUID="
                    + URLEncoder.encode(AppUtils.getUserId(), "UTF-8")).openStream(), "UTF-8")) {
                Gson gson = new Gson();
                Map<String, Object> map = gson.fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
                DeviceBundle info = gson.fromJson(gson.toJsonTree(map), DeviceBundle.class);
                // Kept as a HashMap, the type the device screens pass on to the device settings.
                main.post(() -> listener.onResponse(info, new HashMap<>(map)));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e.getMessage()));
            }
        });
    }

    /** Holds back delivering dealer rides until unlockRides. */
    public void lockRides() {
        ridesLocked = true;
    }

    public void unlockRides() {
        ridesLocked = false;
        for (Runnable delivery : new ArrayList<>(heldRides)) delivery.run();
        heldRides.clear();
    }

    /** Loads the dealer upcoming rides into RideDataStore, then asks the view to show them. */
    public void fetchRides(WelsaToView view) {
        fetchRides(view, 1);
    }

    /** One page (from 1) of the dealer upcoming rides. */
    public void fetchRides(WelsaToView view, int page) {
        fetchDealerRides(view, "rides/dealer?page=" + page);
    }

    public void fetchNearbyRides(WelsaToView view, double latitude, double longitude) {
        fetchDealerRides(view, "rides/dealer/nearby?lat=" + latitude + "&lng=" + longitude);
    }

    private void fetchDealerRides(WelsaToView view, String path) {
        view.onLoadStarted();
        this.<DealerRide>load(path, new TypeToken<List<DealerRide>>() { }.getType(), rides -> deliverRides(() -> {
            RideDataStore.getInstance().setDealerUpcomingRidesResponse(rides);
            if (rides.isEmpty()) view.showEmptyMessage(REApplication.getContext().getString(R.string.text_no_dealerrides));
            else view.loadDealerRides();
        }), error -> deliverRides(() -> view.showEmptyMessage(error)));
    }

    private void deliverRides(Runnable delivery) {
        if (ridesLocked) heldRides.add(delivery);
        else delivery.run();
    }

    /** Loads the upcoming rides riders created into RideDataStore, then parses them for the callback. */
    public void fetchUserRides(ListCallback<List> callback) {
        fetchUserRides(callback, 1);
    }

    /** One page (from 1) of the upcoming rides riders created. */
    public void fetchUserRides(ListCallback<List> callback, int page) {
        this.<RideSummary>load("rides/user?page=" + page, new TypeToken<List<RideSummary>>() { }.getType(), rides -> {
            RideDataStore.getInstance().setUserUpcomingRidesResponse(rides);
            new RideListTask("user-upcoming-rides", callback).execute();
        }, error -> callback.onResult(null));
    }

    /**
     * Loads the rides the rider created or joined into ClusterDetailsHolder by their state (page status ONGOING or
     * COMPLETED, moderation status REJECTED or PENDING, else upcoming), then tells the ride screens.
     */
    public void fetchRiderRides() {
        Type type = new TypeToken<List<RideDetails>>() { }.getType();
        this.<RideDetails>load("rides/user", type, userRides -> this.<RideDetails>load("rides/dealer", type, dealerRides -> {
            List<List<RideDetails>> lists = new ArrayList<>();
            for (int i = 0; i < 5; i++) lists.add(new ArrayList<>());
            String me = AppUtils.getCurrentUserId();
            userRides.addAll(dealerRides);
            for (RideDetails ride : userRides) {
                boolean mine = me != null && me.equals(ride.getCreatedBy());
                if (ride.getRidersJoined() != null) for (RiderJoined rider : ride.getRidersJoined())
                    mine |= me != null && rider.getUser() != null && me.equals(rider.getUser().get("guid"));
                if (mine) lists.get("ONGOING".equals(ride.getPageStatus()) ? 4 : "COMPLETED".equals(ride.getPageStatus()) ? 3
                        : "REJECTED".equals(ride.getModerationStatus()) ? 2 : "PENDING".equals(ride.getModerationStatus()) ? 1 : 0).add(ride);
            }
            ClusterDetailsHolder.getInstance().setRides(lists.get(0), lists.get(1), lists.get(2), lists.get(3), lists.get(4));
            LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(REApplication.getContext());
            broadcasts.sendBroadcast(new Intent("upcomingRideUpdate"));
            broadcasts.sendBroadcast(new Intent("ongoingRideUpdate"));
        }, error -> { }), error -> { });
    }

    /** Loads the marquee rides into RideDataStore, then asks the view to show them. */
    public void fetchMarqueeRides(PopularRidesView view) {
        this.<MarqueeRide>load("rides/marquee", new TypeToken<List<MarqueeRide>>() { }.getType(), rides -> {
            RideDataStore.getInstance().setMarqueeRidesResponse(rides);
            if (rides.isEmpty()) view.onMarqueeLoadFailed(REApplication.getContext().getString(R.string.text_no_marqueerides));
            else view.onMarqueeLoadStarted();
        }, view::onMarqueeLoadFailed);
    }

    /** Loads the popular rides into RideDataStore, then asks the view to show them. */
    public void registerListener(PopularRidesView view) {
        this.<PopularRide>load("rides/popular", new TypeToken<List<PopularRide>>() { }.getType(), rides -> {
            RideDataStore.getInstance().setWelsaToResponse(rides);
            if (rides.isEmpty()) view.onWelsaToError(REApplication.getContext().getString(R.string.text_no_welsato));
            else view.loadWelsaTo();
        }, view::onWelsaToError);
    }

    public void addNewsListener(OurWorldView view) {
        this.<NewsItem>load("news", new TypeToken<List<NewsItem>>() { }.getType(), news -> {
            if (news.isEmpty()) view.showNewsError(REApplication.getContext().getString(R.string.text_no_news));
            else view.showNews(news);
        }, view::showNewsError);
    }

    public void addEventsListener(OurWorldView view) {
        this.<EventDetails>load("events", new TypeToken<List<EventDetails>>() { }.getType(), events -> {
            RideDataStore.getInstance().setOurWorldEventsResponse(events);
            if (events.isEmpty()) view.showEventsError(REApplication.getContext().getString(R.string.text_no_events));
            else view.showEvents(events);
        }, view::showEventsError);
    }

    /** Reads a JSON list from the app API off the main thread and hands it, or the error, to the main thread. */
    private <T> void load(String path, Type type, Consumer<List<T>> onLoaded, Consumer<String> onError) {
        moreExecutor.execute(() -> {
            try (Reader reader = new InputStreamReader(new URL(AppUtils.getConfig().getAppBaseURL() + path).openStream(), "UTF-8")) {
                List<T> list = new Gson().fromJson(reader, type);
                main.post(() -> onLoaded.accept(list != null ? list : new ArrayList<>()));
            } catch (Exception e) {
                main.post(() -> onError.accept(String.valueOf(e.getMessage())));
            }
        });
    }

    /**
     * Asks the app API to pair the rider with the motorcycle's unit, after the rider entered its
     * code; the callback hears the start at once and the result on the main thread.
     */
    public static void startPairing(String deviceId, String imei, boolean resend, PairingCallback callback) {
        callback.onPairingStarted(deviceId);
        HashMap<String, Object> body = new HashMap<>();
        body.put("deviceId", deviceId);
        body.put("imei", imei);
        body.put("resend", resend);
        ApiService.sendJson("POST", AppUtils.getConfig().getAppBaseURL() + "device/pair", body,
                () -> callback.onPairingResult(deviceId, true), message -> callback.onPairingResult(deviceId, false));
    }
}
