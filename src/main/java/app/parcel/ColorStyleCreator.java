/*
 * Parcels a CameraUpdate as hue, saturation and brightness under ids 2, 3 and 4, and rebuilds a
 * CameraUpdate from those three floats.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;

public final class ColorStyleCreator implements Parcelable.Creator {
    /**
     * Takes no flags argument, unlike the writers with nested objects; all three fields go
     * straight to c_2.a.
     */
    static void writeColorStyle(CameraUpdate colorStyle, Parcel parcel) {
        int header = c_2.a(parcel, 20293);
        c_2.a(parcel, 2, colorStyle.hue);
        c_2.a(parcel, 3, colorStyle.saturation);
        c_2.a(parcel, 4, colorStyle.brightness);
        c_2.b(parcel, header);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any id absent from the parcel leaves its component at 0, so an empty payload yields
        // CameraUpdate(0, 0, 0).
        float brightness = 0;
        float saturation = 0;
        float hue = 0;
        int end = a_2.a(parcel);
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(header & 0xFFFF) {
                case 2: {
                    hue = a_2.c(parcel, header);
                    break;
                }
                case 3: {
                    saturation = a_2.c(parcel, header);
                    break;
                }
                case 4: {
                    brightness = a_2.c(parcel, header);
                    break;
                }
                default: {
                    a_2.n(parcel, header);
                    break;
                }
            }
        }

        a_2.m(parcel, end);
        // The argument order is hue, saturation, brightness, the reverse of the local declarations
        // above; it must follow the CameraUpdate constructor.
        return new CameraUpdate(hue, saturation, brightness);
    }

    @Override
    public Object[] newArray(int size) {
        return new CameraUpdate[size];
    }
}
