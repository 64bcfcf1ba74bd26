/*
 * Holds one event's text, dates, image and page addresses and keyed detail lists. The class
 * assigns none of its private fields, so they stay null until filled from outside by reflection,
 * such as by a JSON reader.
 */
package events;

import java.util.ArrayList;
import java.util.Map;

/** A community event, listed in Our World and shown as a ride tour. */
public class EventDetails {
    private String title;
    private String description;
    private String thumbnailImageSrc;
    private String lightWeightPageUrl;
    private String destination;
    /**
     * Dates and ridersLimit are kept as raw strings, so callers must parse them before comparing
     * or counting.
     */
    private String startDate;
    private String endDate;
    private String ridersLimit;
    /**
     * Itinerary maps may hold values of any type, while the other three lists hold string values
     * only.
     */
    private ArrayList<Map<String, Object>> itinerary;
    private ArrayList<Map<String, String>> gallery;
    private ArrayList<Map<String, String>> policyUrls;
    private ArrayList<Map<String, String>> price;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailImageSrc() {
        return thumbnailImageSrc;
    }

    public String getLightWeightPageUrl() {
        return lightWeightPageUrl;
    }

    public String getDestination() {
        return destination;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRidersLimit() {
        return ridersLimit;
    }

    /**
     * Getters hand back the stored lists themselves, so a caller's change shows in this object.
     */
    public ArrayList<Map<String, Object>> getItinerary() {
        return itinerary;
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
