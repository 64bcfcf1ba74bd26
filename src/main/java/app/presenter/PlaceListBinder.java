package app.presenter;

import analytics.AppUtils;
import analytics.Logger;
import checkin.CheckIn;

/**
 * The type Place list binder.
 */
public class PlaceListBinder {

    private CheckIn response;

    /**
     * Sets response.
     *
     * @param places the places
     * @return the response count
     */
    public int getPlaceCount(CheckIn places) {
        // Stored even when null or empty, so bindPlace reads whatever was set last. The count is 0
        // in both cases.
        this.response = places;
        if (places != null && places.getData() != null && places.getData().size() > 0) {
            return response.getData().size();
        } else return 0;
    }

    /**
     * Bind place.
     *
     * @param position the position
     * @param view     the view
     */
    public void bindCheckIn(int position, CheckInView view) {
        // A bad position, missing data or missing config is logged, not thrown. Setters that
        // already ran leave the view partly filled.
        try {
            view.setLocation(response.getData().get(position).getAddress());
            view.setPlaceName(response.getData().get(position).getCheckInPlaceName());
            view.setType(response.getData().get(position).getCheckInCategory());
            // The configured assets base URL is joined to the image path as-is, with no separator
            // added.
            view.setPlaceImage(AppUtils.getAppConfig().getAssetsURL()+response.getData().get(position).getCheckInThumbnailImage());
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
