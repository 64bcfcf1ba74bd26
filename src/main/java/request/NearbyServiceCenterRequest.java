/*
 * Fixed search parameters: the coordinates kept as the strings given and an integer radius, all
 * set once in the constructor and only read afterwards.
 */
package request;

/** Where to look for service centres, and how far (km). */
public class NearbyServiceCenterRequest {
    private final String latitude;
    private final String longitude;
    private final int radius;

    public NearbyServiceCenterRequest(String latitude, String longitude, int radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }
}
