/*
 * Binds one row of an itinerary, gallery or places list to a row view. bindItem stores the row
 * position, view and type in fields, picks the list for the requested call type from the ride data
 * store by ride type and index, and then calls the matching private bind method, which reads the
 * stored position. Every exception raised on the way is logged rather than thrown, so a bad index
 * or missing data leaves the row partly or wholly unbound.
 */
package app.presenter;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;

import analytics.Logger;
import events.EventDetails;
import rides.MarqueeRide;
import rides.PopularRide;
import rides.RideDataStore;
import views.ItineraryViewCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItineraryBinder {

    /**
     * Lists keep their last value between calls; a bindItem call whose type matches no case binds
     * the list loaded by the previous call.
     */
    private ArrayList<Map<String, Object>> itineraryItems = new ArrayList<>();
    private ArrayList<Map<String, Object>> waypoints = new ArrayList<>();
    private ArrayList<Map<String, String>> gallery = new ArrayList<>();
    private String type;
    private int position;
    private ItineraryViewCallback view;

    private void bindGallery() {
        if (gallery != null && gallery.size() > 0) {
            // String.valueOf turns a missing key or null value into the text "null", which the
            // next line maps to an empty path.
            String path = String.valueOf((gallery.get(position).get("srcPath")));
            path = path.equals("null") || path.isEmpty() ? "" : path;
            view.showImage(path);
        }
    }

    private void bindItinerary() {
        // Popular and marquee rides show the day summary as text; any other type shows the day's
        // event highlights instead.
        if (type.equals("type_popular") || type.equals("type_marquee")) {
            if (itineraryItems != null && itineraryItems.size() > 0) {
                String day = String.valueOf(itineraryItems.get(position).get("displayDate"));
                String daysDescription = String.valueOf(itineraryItems.get(position).get("daySummary"));
                // For example a missing "displayDate" gives "null", so the view shows the
                // hyphen-NA string instead.
                day = (day.equals("null") || day.isEmpty() ? REApplication.getContext().getResources().getString(R.string.text_hyphen_na) : day);
                view.setStatus(day);
                daysDescription = daysDescription.equals("null") || daysDescription.isEmpty() ? REApplication.getContext().getResources().getString(R.string.text_hyphen_na) : daysDescription;
                view.setInfo(daysDescription);
            }
        } else {
            if (itineraryItems != null && itineraryItems.size() > 0) {
                String day = String.valueOf(itineraryItems.get(position).get("displayDate"));
                day = (day.equals("null") || day.isEmpty() ? REApplication.getContext().getResources().getString(R.string.text_hyphen_na) : day);
                view.setStatus(day);
                Object obj = itineraryItems.get(position).get("eventHighlights");
                // Unchecked cast: a value that is not a list throws ClassCastException, which
                // bindItem's last catch logs.
                ArrayList<Map<String, Object>> eventHighLights = (ArrayList<Map<String, Object>>) obj;
                // An empty highlights list is passed to the view as null, so the view sees one
                // "nothing to show" value.
                eventHighLights = eventHighLights != null && eventHighLights.size() > 0 ? eventHighLights : null;
                view.setItinerary(eventHighLights);
            }
        }

    }

    private void bindWaypoints() {
        if (waypoints != null && waypoints.size() > 0) {
            String checkInName = String.valueOf(waypoints.get(position).get("name"));
            checkInName = checkInName.equals("null") || checkInName.isEmpty() ? REApplication.getContext().getResources().getString(R.string.text_hyphen_na) : checkInName;
            view.setPlaceName(checkInName);
        }
    }

    /**
     * position picks the row inside the chosen list, passedCount picks the ride or event inside
     * the store's list, and callType is "itinerary", "gallery" or "places".
     */
    public void bindItem(int position, ItineraryViewCallback view, String type, int passedCount, String callType) {
        try {
            this.type = type;
            this.view = view;
            this.position = position;
            // All three store lists are fetched each call, though only one is used; a null list
            // only fails once it is indexed.
            List<PopularRide> welsaTo = RideDataStore.getInstance().getWelsaToResponse();
            List<MarqueeRide> marqueeRides = RideDataStore.getInstance().getMarqueeRidesResponse();
            List<EventDetails> eventDetailsList = RideDataStore.getInstance().getOurWorldEventsResponse();
            // A null callType makes this switch throw NullPointerException, which is caught and
            // logged below; an unknown value binds nothing.
            switch (callType) {
                case "itinerary":
                    switch (type) {
                        case "type_popular":
                            itineraryItems = welsaTo.get(passedCount).getItinerary();
                            break;
                        case "type_marquee":
                            itineraryItems = marqueeRides.get(passedCount).getItinerary();
                            break;
                        case "ourWorldEvents":
                            itineraryItems = eventDetailsList.get(passedCount).getItinerary();
                            break;
                    }
                    bindItinerary();
                    break;
                case "gallery":
                    switch (type) {
                        case "type_popular":
                            gallery = welsaTo.get(passedCount).getGallery();
                            break;
                        case "type_marquee":
                            gallery = marqueeRides.get(passedCount).getGallery();
                            break;
                        case "ourWorldEvents":
                            gallery = eventDetailsList.get(passedCount).getGallery();
                            break;
                    }
                    bindGallery();
                    break;
                case "places":
                    // Only popular and marquee rides set waypoints here; "ourWorldEvents" keeps
                    // whatever waypoints the last call loaded.
                    if (type.equals("type_popular")) {
                        waypoints = welsaTo.get(passedCount).getWaypoints();
                    } else if (type.equals("type_marquee")) {
                        waypoints = marqueeRides.get(passedCount).getWaypoints();
                    }
                    bindWaypoints();
                    break;

            }
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
