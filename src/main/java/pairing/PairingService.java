package pairing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import analytics.AppUtils;
import app.listeners.MoreListener;
import app.model.MoreData;

/**
 * Server-side services of the signed-in rider, kept as one instance for the whole app.
 */
public class PairingService {
    private static PairingService instance;
    private String countryCode;
    private final Executor moreExecutor = Executors.newSingleThreadExecutor();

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
}
