package views;

import java.util.ArrayList;
import java.util.Map;

/**
 * A row of a ride tour list (gallery image, itinerary stage or key place) that ItineraryBinder
 * fills; each row takes only the values it shows.
 */
public interface ItineraryViewCallback {
    default void showImage(String url) { }

    default void onItemsChanged(ArrayList<Map<String, Object>> items) { }

    default void onLoadStart(String url) { }

    default void onLoadError(String message) { }

    default void onLoadPrepared(String url) { }

    default void onLoadCancel(String message) { }

    default void setStatus(String status) { }

    default void setInfo(String info) { }

    default void setItinerary(ArrayList<Map<String, Object>> itinerary) { }

    default void onStatusClicked(String status) { }

    default void onInfoClicked(String info) { }

    default void onDetailsClicked(String details) { }

    default void setPlaceName(String place) { }

    default void setImages(ArrayList<Map<String, Object>> images) { }

    default void setImagePath(String imagePath) { }

    default void setCompleteAddress(String completeAddress) { }

    default void setDescription(String description) { }

    default void setDate(String date) { }
}
