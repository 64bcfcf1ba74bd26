/*
 * Carries the list-level fields of one trip through getters and setters. Only created has no
 * setter, so code that uses this class can read it but cannot change it.
 */
package app.trip2;

import com.bosch.softtec.micro.tenzing.client.model.VisibilityType;

/**
 * One entry of a trip list, without the track.
 */
public class TripMetadata {
    private String tripId;
    private String name;
    private String description;
    private VisibilityType visibility;
    /**
     * Kept as the raw string it arrives as; nothing here parses it into a date.
     */
    private String created;

    public String getTripId() { return tripId; }
    public void setTripId(String tripId) { this.tripId = tripId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public VisibilityType getVisibility() { return visibility; }
    public void setVisibility(VisibilityType visibility) { this.visibility = visibility; }
    public String getCreated() { return created; }
}
