/*
 * Immutable latitude and longitude pair. The constructor normalises its inputs, equals and
 * hashCode compare and hash the exact bit patterns of both doubles, and writeToParcel defers to
 * LatLngCreator.writeLatLng.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.b_2;

public final class LatLng extends b_2 implements Parcelable {

    public static final Parcelable.Creator<LatLng> CREATOR = new LatLngCreator();

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        super();
        double _longitude;

        // Wrap the longitude into [-180, 180) and clamp the latitude to [-90, 90]
        if (-180.0 <= longitude && longitude < 180.0) {
            _longitude = longitude;
        } else {
            // Java's % keeps the dividend's sign, hence the +360 and the second %. For example,
            // 190 gives (10+360)%360-180 = -170, -190 gives (-10+360)%360-180 = 170, and exactly
            // 180 maps to -180.
            _longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }

        this.longitude = _longitude;
        // Latitude is clamped, not wrapped: 95 becomes 90 and -100 becomes -90.
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LatLng)) {
            return false;
        }
        LatLng locationTuple = (LatLng) other;
        // Comparing doubleToLongBits instead of using == makes NaN equal to NaN and 0.0 unequal to
        // -0.0, which keeps equals consistent with hashCode.
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(locationTuple.latitude) &&
                Double.doubleToLongBits(longitude) == Double.doubleToLongBits(locationTuple.longitude);
    }

    @Override
    public final int hashCode() {
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);
        // Each half folds its 64-bit pattern into an int by XORing the high and low 32 bits; the
        // sum works out to 961 + 31*latHash + lngHash.
        return ((((int) (latitudeBits ^ (latitudeBits >>> 32))) + 31) * 31) +
                (int) ((longitudeBits >>> 32) ^ longitudeBits);
    }

    @Override
    public final String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        LatLngCreator.writeLatLng(this, dest);
    }
}
