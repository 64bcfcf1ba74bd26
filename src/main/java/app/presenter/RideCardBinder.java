/*
 * Binds one dealer ride to a card view by writing its dealer name and ride name and loading its
 * first image as the thumbnail. Exceptions are logged, so a failure keeps the fields already set.
 */
package app.presenter;

import analytics.Logger;
import rides.DealerRide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RideCardBinder {

    private List<DealerRide> items;

    public void bindRideCard(int position, DealerRideView view, List<DealerRide> response) {
        try {
            new ArrayList<>();
            items = response;
            view.setDealerName(response.get(position).getDealerName());
            view.setRideName(response.get(position).getRideName());
            // Reads "srcPath" from the first image map; an empty image list throws
            // IndexOutOfBoundsException after both names are set, so the card shows names without
            // a thumbnail.
            view.loadThumbnail((String) ((Map) response.get(position).getRideImages().get(0)).get("srcPath"));

        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }

    }
}
