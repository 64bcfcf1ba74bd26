package filter;

import android.os.AsyncTask;

import com.galletor.reprime.models.response.firebase.Dealer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import dealers.DealerFilter;

/**
 * Keeps the dealers that have a name or city and orders them nearest first; dealers without a
 * distance go last. The result goes to the callback's onDealersLoaded.
 */
public class DealerFilterTask extends AsyncTask<Void, Void, List<Dealer>> {
    private final List<Dealer> dealers;
    private final DealerCallback callback;

    public DealerFilterTask(List<Dealer> dealers, DealerCallback callback) {
        this.dealers = dealers;
        this.callback = callback;
    }

    @Override
    protected List<Dealer> doInBackground(Void... voids) {
        List<Dealer> filtered = new ArrayList<>(new DealerFilter().filterDealers("", dealers));
        Collections.sort(filtered, Comparator.comparingDouble(DealerFilterTask::distanceOf));
        return filtered;
    }

    @Override
    protected void onPostExecute(List<Dealer> filtered) {
        callback.onDealersLoaded(filtered);
    }

    static double distanceOf(Dealer dealer) {
        try {
            return Double.parseDouble(dealer.getDistance());
        } catch (NullPointerException | NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
