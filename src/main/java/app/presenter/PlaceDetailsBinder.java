/*
 * Fills place search rows: getCount gives the row count for a result list, and bindPlace writes
 * one result's name and address to a row view. A distance is added only when the cluster holder
 * has non-zero coordinates, and it is measured from the device location to the result's geometry.
 */
package app.presenter;

import android.location.Location;

import com.galletor.reprime.models.response.common.ClusterDetailsHolder;

import java.util.List;

import analytics.AppUtils;
import analytics.Logger;
import places2.PlaceResult;
import views.PlaceSearchCallback;

/**
 * The type Place details binder.
 */
public class PlaceDetailsBinder {

    /**
     * Gets count.
     *
     * @param response the response
     * @return the count
     */
    public int getCount(List<PlaceResult> response) {
        // A null or empty list both give 0.
        if (response != null && response.size() > 0) {
            return response.size();
        } else {
            return 0;
        }
    }

    /**
     * Bind place.
     *
     * @param position the position
     * @param view     the view
     * @param response the response
     */
    public void bindPlace(int position, PlaceSearchCallback view, List<PlaceResult> response) {

        // This call is outside the try block, so an exception thrown by it reaches the caller.
        Location location = AppUtils.getCurrentLocation();

        try {
            if (response != null && response.size() > 0 && view != null) {
                view.setName(response.get(position).getName());
                view.setRegionAddress(response.get(position).getFormatted_address());
                // The holder's coordinates only gate the distance; the distance itself uses the
                // device location fetched above. A null device location throws
                // NullPointerException here, which is caught and logged.
                if(ClusterDetailsHolder.getInstance().getLatitude() != 0.0 && ClusterDetailsHolder.getInstance().getLongitude() != 0.0) {
                    Location placeLoc = new Location("placeLoc");
                    placeLoc.setLatitude(response.get(position).getGeometry().getLocation().getLat());
                    placeLoc.setLongitude(response.get(position).getGeometry().getLocation().getLng());
                    // Location.distanceTo returns metres as a float, which is passed to the
                    // formatter.
                    view.setDistance(AppUtils.formatDistance(location.distanceTo(placeLoc)));
                }
            }
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
