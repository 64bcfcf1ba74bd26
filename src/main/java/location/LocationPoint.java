/*
 * An immutable latitude and longitude pair; neither value is range-checked.
 */
package location;

/** A position fix (degrees). */
public class LocationPoint {
    public final double latitude;
    public final double longitude;

    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
