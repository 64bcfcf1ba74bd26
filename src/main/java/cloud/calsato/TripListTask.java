package cloud.calsato;

import android.os.AsyncTask;

import ride.track.Breadcrumb;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts each breadcrumb's latitude and longitude into a point on a worker thread, keeping input
 * order.
 */
public class TripListTask extends AsyncTask<Void, Void, List<x9.n_2>> {

    private TripListCallback callback;
    private List<Breadcrumb> tripItems;
    private List<x9.n_2> routes = new ArrayList<>();
    private x9.o_2.a_2 routeSummary = new x9.o_2.a_2();

    public TripListTask(TripListCallback callback, List<Breadcrumb> tripItems) {
        this.callback = callback;
        this.tripItems = tripItems;
    }

    @Override
    protected List<x9.n_2> doInBackground(Void... voids) {


        // A null or empty list gives an empty result, which still goes to onTripListLoaded.
        if (tripItems != null && tripItems.size() > 0) {
            for (int i = 0; i < tripItems.size(); i++) {
                x9.n_2 latlng = new x9.n_2(tripItems.get(i).getLocation().getLatitude(), tripItems.get(i).getLocation().getLongitude());
                routes.add(latlng);
                // Every point also goes into routeSummary, so the summary covers exactly the
                // returned points.
                routeSummary.c(latlng);
            }
        }
        return routes;
    }

    @Override
    protected void onPostExecute(List<x9.n_2> routes) {
        if (callback != null) {
            if (routes != null) {
                callback.onTripListLoaded(routes, routeSummary);
            } else {
                callback.onTripListError();
            }
        }
    }
}
