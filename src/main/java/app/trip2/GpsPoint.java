/*
 * Holds one track point as boxed values, so any field can stay unset as null. Each fluent setter
 * stores its value and returns the same point, so calls chain, as in new
 * GpsPoint().latitude(a).longitude(b). Two points are equal only when all seven fields match,
 * nulls included, and hashCode mixes the same seven fields so that equal points hash alike.
 */
package app.trip2;

import java.util.Objects;

/**
 * One point of a trip's track; time is in epoch milliseconds. Unset values stay null.
 */
public class GpsPoint {
    /**
     * No range or unit is checked on any field: every value, null included, is stored exactly as
     * given.
     */
    private Double latitude;
    private Double longitude;
    private Double altitude;
    private Float accuracy;
    private Float bearing;
    private Float speed;
    private Long time;

    /**
     * These setters change this very point rather than making a new one, so a point held in two
     * lists changes in both.
     */
    public GpsPoint latitude(Double latitude) { this.latitude = latitude; return this; }
    public GpsPoint longitude(Double longitude) { this.longitude = longitude; return this; }
    public GpsPoint altitude(Double altitude) { this.altitude = altitude; return this; }
    public GpsPoint accuracy(Float accuracy) { this.accuracy = accuracy; return this; }
    public GpsPoint bearing(Float bearing) { this.bearing = bearing; return this; }
    public GpsPoint speed(Float speed) { this.speed = speed; return this; }
    public GpsPoint time(Long time) { this.time = time; return this; }

    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
    public Double getAltitude() { return altitude; }
    public Float getAccuracy() { return accuracy; }
    public Float getBearing() { return bearing; }
    public Float getSpeed() { return speed; }
    public Long getTime() { return time; }

    /**
     * Objects.equals lets two unset fields count as equal, while an unset field never equals a set
     * one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GpsPoint)) return false;
        GpsPoint p = (GpsPoint) o;
        return Objects.equals(latitude, p.latitude) && Objects.equals(longitude, p.longitude)
                && Objects.equals(altitude, p.altitude) && Objects.equals(accuracy, p.accuracy)
                && Objects.equals(bearing, p.bearing) && Objects.equals(speed, p.speed)
                && Objects.equals(time, p.time);
    }

    /**
     * Uses the same fields as equals, so equal points land in the same bucket; changing a field
     * after the point is used as a HashSet entry or HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, altitude, accuracy, bearing, speed, time);
    }
}
