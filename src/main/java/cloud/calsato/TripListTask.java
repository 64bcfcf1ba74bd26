/*
 * Converts breadcrumbs to map coordinates on a background thread, keeping their order and growing
 * a bounds builder to include each point, then passes both to the callback on the main thread.
 */
package cloud.calsato;

import android.os.AsyncTask;

import ride.track.Breadcrumb;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class TripListTask extends AsyncTask<Void, Void, List<LatLng>> {

    private TripListCallback callback;
    private List<Breadcrumb> tripItems;
    private List<LatLng> routes = new ArrayList<>();
    private LatLngBounds.Builder routeSummary = new LatLngBounds.Builder();

    public TripListTask(TripListCallback callback, List<Breadcrumb> tripItems) {
        this.callback = callback;
        this.tripItems = tripItems;
    }

    @Override
    protected List<LatLng> doInBackground(Void... voids) {


        // A null or empty list yields an empty route rather than null, so the callback still gets
        // onTripListLoaded, with a builder that holds no points; building bounds from it throws.
        if (tripItems != null && tripItems.size() > 0) {
            for (int i = 0; i < tripItems.size(); i++) {
                LatLng latlng = new LatLng(tripItems.get(i).getLocation().getLatitude(), tripItems.get(i).getLocation().getLongitude());
                routes.add(latlng);
                routeSummary.include(latlng);
            }
        }
        return routes;
    }

    @Override
    protected void onPostExecute(List<LatLng> routes) {
        // Without a callback, the result is dropped.
        if (callback != null) {
            if (routes != null) {
                callback.onTripListLoaded(routes, routeSummary);
            } else {
                callback.onTripListError();
            }
        }
    }
}
