/*
 * Holds one featured ride tour for display; PopularRide extends it with no changes, so both share
 * these fields. Values are read through getters and stay null when the source omits them. The
 * getters hand back the stored lists themselves.
 */
package rides;

import java.util.ArrayList;
import java.util.Map;

/** A featured ride tour: description, key places, itinerary, gallery, policies and prices. */
public class MarqueeRide {
    private String title;
    private String description;
    private String thumbnailImagePath;
    private String iconLogoImagePath;
    private String lightWeightPageUrl;
    private String destination;
    /**
     * Distance and duration are kept as text, so any arithmetic needs parsing first.
     */
    private String distance;
    private String duration;
    private String terrain;
    /**
     * Dates stay as unparsed strings; nothing here checks their format or that the start precedes
     * the end.
     */
    private String startDateString;
    private String endDateString;
    private ArrayList<Map<String, Object>> itinerary;
    private ArrayList<Map<String, Object>> waypoints;
    /**
     * Gallery, policy and price entries are string-to-string maps, while itinerary and waypoints
     * hold arbitrary values that callers cast.
     */
    private ArrayList<Map<String, String>> gallery;
    private ArrayList<Map<String, String>> policyUrls;
    private ArrayList<Map<String, String>> price;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailImagePath() {
        return thumbnailImagePath;
    }

    public String getIconLogoImagePath() {
        return iconLogoImagePath;
    }

    public String getLightWeightPageUrl() {
        return lightWeightPageUrl;
    }

    public String getDestination() {
        return destination;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getTerrain() {
        return terrain;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public ArrayList<Map<String, Object>> getItinerary() {
        return itinerary;
    }

    public ArrayList<Map<String, Object>> getWaypoints() {
        return waypoints;
    }

    public ArrayList<Map<String, String>> getGallery() {
        return gallery;
    }

    public ArrayList<Map<String, String>> getPolicyUrls() {
        return policyUrls;
    }

    public ArrayList<Map<String, String>> getPrice() {
        return price;
    }
}
