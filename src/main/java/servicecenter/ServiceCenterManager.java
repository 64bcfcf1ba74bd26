package servicecenter;

import android.os.Handler;
import android.os.Looper;

import com.galletor.reprime.models.response.firebase.Dealer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.AppUtils;
import dealers.DealerFilter;
import filter.DealerCallback;

/**
 * Loads the dealer master data (config dealerMasterURL) off the main thread and hands the dealers
 * matching the query back on the main thread.
 */
public class ServiceCenterManager {
    private static ServiceCenterManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ServiceCenterManager getInstance() {
        if (instance == null) instance = new ServiceCenterManager();
        return instance;
    }

    public void fetchDealers(String query, DealerCallback callback) {
        executor.execute(() -> {
            try (Reader reader = new InputStreamReader(
                    new URL(AppUtils.getConfig().getApiUrls().getDealerMasterURL()).openStream(), "UTF-8")) {
                List<Dealer> dealers = new Gson().fromJson(reader, new TypeToken<List<Dealer>>() { }.getType());
                List<Dealer> result = query == null || query.isEmpty() ? dealers
                        : new DealerFilter().filterDealers(query, dealers);
                mainHandler.post(() -> callback.onDealersFetched(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.showError(e.getMessage()));
            }
        });
    }
}
