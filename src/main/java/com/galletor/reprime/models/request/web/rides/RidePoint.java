/*
 * Carries one point of a ride, as a latitude, a longitude and a place name, between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must keep the same order:
 * two doubles, then the string.
 */
package com.galletor.reprime.models.request.web.rides;

import android.os.Parcel;
import android.os.Parcelable;

/** A point of a ride: source, stop or destination. */
public class RidePoint implements Parcelable {
    private double latitude;
    private double longitude;
    private String placeName;

    public RidePoint(double latitude, double longitude, String placeName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
    }

    protected RidePoint(Parcel in) {
        // Java evaluates arguments left to right, so the first double read becomes the latitude
        // and the second the longitude. This matches the write order in writeToParcel; swapping
        // the reads would silently exchange the coordinates.
        this(in.readDouble(), in.readDouble(), in.readString());
    }

    public static final Creator<RidePoint> CREATOR = new Creator<RidePoint>() {
        @Override
        public RidePoint createFromParcel(Parcel in) {
            return new RidePoint(in);
        }

        @Override
        public RidePoint[] newArray(int size) {
            return new RidePoint[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlaceName() {
        return placeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(placeName);
    }
}
