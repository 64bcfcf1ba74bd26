/*
 * Parcels SecondaryOptions in the same field-tagged layout as OptionsCreator:
 * writeSecondaryOptions writes ids 2 to 11 between c_2.a and c_2.b, and createFromParcel reads
 * headers up to the end position, switches on the id and passes the collected values to the
 * SecondaryOptions constructor in id order.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.CameraUpdate;
import app.parcel.IntPayload;
import app.parcel.LatLng;
import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;
import com.google.android.libraries.navigation.internal.ol.b_2;

public final class SecondaryOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        // Flags absent from the parcel stay 0 here, unlike the -1 starting value in
        // OptionsCreator, so the two classes report missing flags differently.
        byte locationEnabled = 0;
        byte trafficEnabled = 0;
        byte buildingsEnabled = 0;
        byte indoorEnabled = 0;
        byte mapToolbarEnabled = 0;

        // Object fields stay null when their id never appears, including padding, which is read as
        // a boxed Integer.
        CameraUpdate cameraUpdate = null;
        String name = null;
        LatLng latLng = null;
        Integer padding = null;
        IntPayload payload = null;
        while (parcel.dataPosition() < end) {
            int b = parcel.readInt();
            // The field id is kept in the low 16 bits of each field header.
            switch (b & 65535) {
                case 2: cameraUpdate = a_2.a(parcel, b, CameraUpdate.CREATOR); break;
                case 3: name = a_2.j(parcel, b); break;
                case 4: latLng = a_2.a(parcel, b, LatLng.CREATOR); break;
                case 5: padding = a_2.i(parcel, b); break;
                case 6: locationEnabled = a_2.a(parcel, b); break;
                case 7: trafficEnabled = a_2.a(parcel, b); break;
                case 8: buildingsEnabled = a_2.a(parcel, b); break;
                case 9: indoorEnabled = a_2.a(parcel, b); break;
                case 10: mapToolbarEnabled = a_2.a(parcel, b); break;
                case 11: payload = a_2.a(parcel, b, IntPayload.CREATOR); break;
                // Any id outside 2 to 11 reaches a_2.n with its header, and the loop goes on from
                // the position that call leaves.
                default: a_2.n(parcel, b); break;
            }
        }
        a_2.m(parcel, end);
        return new SecondaryOptions(cameraUpdate, name, latLng, padding, locationEnabled, trafficEnabled, buildingsEnabled, indoorEnabled, mapToolbarEnabled, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SecondaryOptions[size];
    }

    static void writeSecondaryOptions(SecondaryOptions options, Parcel parcel, int flags) {
        // The returned value closes the object in c_2.b, so a new field must be written before
        // that final call and given an id that createFromParcel also handles.
        int a = c_2.a(parcel, 20293);
        c_2.a(parcel, 2, options.getCameraUpdate(), flags, false);
        c_2.a(parcel, 3, options.getName(), false);
        c_2.a(parcel, 4, options.getLatLng(), flags, false);
        c_2.a(parcel, 5, options.getPadding(), false);
        c_2.a(parcel, 6, b_2.a(options.locationEnabled));
        c_2.a(parcel, 7, b_2.a(options.trafficEnabled));
        c_2.a(parcel, 8, b_2.a(options.buildingsEnabled));
        c_2.a(parcel, 9, b_2.a(options.indoorEnabled));
        c_2.a(parcel, 10, b_2.a(options.mapToolbarEnabled));
        c_2.a(parcel, 11, options.getPayload(), flags, false);
        c_2.b(parcel, a);
    }
}
