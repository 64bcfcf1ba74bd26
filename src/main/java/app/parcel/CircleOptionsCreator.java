/*
 * Converts Timeout objects to and from a Parcel. writeCircleOptions emits center, radius,
 * strokeWidth and zIndex under ids 2 to 5, and createFromParcel reads them back by id into a new
 * Timeout. The reader matches each header by id rather than by position, so the two methods must
 * agree on the ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;

public final class CircleOptionsCreator implements Parcelable.Creator {
    static void writeCircleOptions(Timeout value, Parcel parcel, int i) {
        // The value j from this opening call is handed to c_2.b after the last field, so any new
        // field write belongs between the two calls.
        int j = c_2.a(parcel, 20293);

        c_2.a(parcel, 2, value.center, i, false);
        c_2.a(parcel, 3, value.radius);
        c_2.a(parcel, 4, value.strokeWidth);
        c_2.a(parcel, 5, value.zIndex);

        c_2.b(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Fields missing from the parcel keep these starting values: a null center and 0 for each
        // float.
        LatLng center = null;
        float zIndex = 0;
        float strokeWidth = 0;
        float radius = 0;

        int end = a_2.a(in);
        while(in.dataPosition() < end) {
            int header = in.readInt();
            // Only the low 16 bits of the header pick the case; for example, a header of
            // 0x00040003 masks to 3 and fills radius.
            switch(header & 0xFFFF) {
                case 2: {
                    center = a_2.a(in, header, LatLng.CREATOR);
                    break;
                }
                case 3: {
                    radius = a_2.c(in, header);
                    break;
                }
                case 4: {
                    strokeWidth = a_2.c(in, header);
                    break;
                }
                case 5: {
                    zIndex = a_2.c(in, header);
                    break;
                }
                default: {
                    a_2.n(in, header);
                    break;
                }
            }
        }

        a_2.m(in, end);
        return new Timeout(center, radius, strokeWidth, zIndex);
    }

    @Override
    public Object[] newArray(int size) {
        return new Timeout[size];
    }
}
