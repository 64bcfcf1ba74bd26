/*
 * Runs a trip search off the main thread and hands the resulting page, or the cloud error's
 * message, to a callback on the main thread.
 */
package cloud.calsato;

import android.os.AsyncTask;

import com.bosch.softtec.components.nephele.CloudException;

import app.trip.TripSearch;
import app.trip2.TripPage;

public class FetchRouteTask extends AsyncTask<String, String, TripPage> {

    private FetchCallback callback;
    private CloudException fetchError;

    public FetchRouteTask(FetchCallback callback) {
        this.callback = callback;
    }

    // Do the long-running work in here
    @Override
    protected TripPage doInBackground(String... params) {
        TripPage page = null;
        try {
            // Needs four execute arguments, passed on in order.
            page = TripSearch.searchTrips(
                    params[0],
                    params[1],
                    params[2],
                    params[3]);
        } catch (CloudException exception) {
            // Kept for onPostExecute, which runs on the main thread after doInBackground finishes.
            fetchError = exception;
        }

        return page;
    }

    // This is called when doInBackground() is finished
    @Override
    protected void onPostExecute(TripPage result) {
        if (result != null) {
            callback.onFetchSuccess(result);
        } else {
            callback.onFetchError(fetchError.errorMessage());
        }
    }
}
