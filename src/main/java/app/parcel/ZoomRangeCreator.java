/*
 * Parcels a ZoomRange as an int minZoom under id 2 and a nullable Float maxZoom under id 3, and
 * rebuilds a ZoomRange from them by matching each header's low 16 bits.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;

public final class ZoomRangeCreator implements Parcelable.Creator {
    static void writeZoomRange(ZoomRange value, Parcel parcel) {
        int n = c_2.a(parcel, 20293);
        c_2.a(parcel, 2, value.minZoom);
        c_2.a(parcel, 3, value.maxZoom, false);
        c_2.b(parcel, n);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // maxZoom is a boxed Float that stays null when id 3 is absent, while minZoom falls back
        // to 0.
        Float maxZoom = null;
        int minZoom = 0;
        int end = a_2.a(parcel);
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(header & 0xFFFF) {
                case 2: {
                    minZoom = a_2.d(parcel, header);
                    break;
                }
                case 3: {
                    maxZoom = a_2.h(parcel, header);
                    break;
                }
                default: {
                    a_2.n(parcel, header);
                    break;
                }
            }
        }

        a_2.m(parcel, end);
        return new ZoomRange(minZoom, maxZoom);
    }

    @Override
    public Object[] newArray(int size) {
        return new ZoomRange[size];
    }
}
