/*
 * Carries a trip's editable details through plain get and set methods, and its two point lists
 * through chaining setters that return this same body. Trip extends this class with its links. The
 * track and directions lists are stored by reference, so later changes to a list that was passed
 * in also show up here.
 */
package app.trip2;

import com.bosch.softtec.micro.tenzing.client.model.VisibilityType;

import java.util.List;

/**
 * What the app uploads for a trip: its details, its track and the navigation points as directions.
 */
public class TripBodyWithImage {
    /**
     * All fields start null, and terrain, ride category and difficulty are free strings with no
     * check against a fixed set.
     */
    private String name;
    private String description;
    private VisibilityType visibility;
    private String terrain;
    private String rideCategory;
    private String difficulty;
    private List<String> tags;
    private List<GpsPoint> track;
    private List<GpsPoint> directions;

    /**
     * Only the two lists use fluent setters; the detail fields use JavaBean setters, so a caller
     * builds one body in both styles.
     */
    public TripBodyWithImage track(List<GpsPoint> track) { this.track = track; return this; }
    public TripBodyWithImage directions(List<GpsPoint> directions) { this.directions = directions; return this; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public VisibilityType getVisibility() { return visibility; }
    public void setVisibility(VisibilityType visibility) { this.visibility = visibility; }
    public String getTerrain() { return terrain; }
    public void setTerrain(String terrain) { this.terrain = terrain; }
    public String getRideCategory() { return rideCategory; }
    public void setRideCategory(String rideCategory) { this.rideCategory = rideCategory; }
    public String getDifficulty() { return difficulty; }
    public void setDifficulty(String difficulty) { this.difficulty = difficulty; }
    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }
    public List<GpsPoint> getTrack() { return track; }
    /**
     * Returns the stored list itself, so a caller that edits it edits this body.
     */
    public List<GpsPoint> getDirections() { return directions; }
}
