/*
 * Reads and writes Options as a field-tagged Parcel: writeOptions emits each field under a numeric
 * id between calls to c_2.a and c_2.b, and createFromParcel walks field headers up to the end
 * position, switching on the id to fill locals that are then passed to the Options constructor.
 * Both sides use ids 2 to 22 except 13, and each id names the same field on both sides.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.LatLngBounds;
import app.parcel.Timeout;
import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;
import com.google.android.libraries.navigation.internal.ol.b_2;

public final class OptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop runs while the read position is below this value, so it bounds this object's
        // fields.
        int end = a_2.a(parcel);
        // Each flag starts at -1, and Options receives -1 for any flag whose id is missing from
        // the parcel.
        byte compassEnabled = -1, mapToolbarEnabled = -1, rotateGesturesEnabled = -1,
                scrollGesturesEnabled = -1, tiltGesturesEnabled = -1, zoomControlsEnabled = -1,
                zoomGesturesEnabled = -1, liteMode = -1, useViewLifecycle = -1,
                scrollGesturesDuringRotateOrZoomEnabled = -1, indoorEnabled = -1, zOrderOnTop = -1,
                ambientEnabled = -1;
        // In the same way, mapType stays 0 and the object fields stay null when their ids are
        // absent.
        int mapType = 0;
        Timeout camera = null;
        Float minZoomPreference = null, maxZoomPreference = null;
        LatLngBounds latLngBoundsForCameraTarget = null;
        Integer backgroundColor = null;
        String mapId = null;
        while (parcel.dataPosition() < end) {
            // Example: the header 0x00120005 masks to 5, so the camera case reads it; the high 16
            // bits do not affect which case runs.
            int param = parcel.readInt();
            // The field id is kept in the low 16 bits of each field header.
            switch (65535 & param) {
                case 2: compassEnabled = a_2.a(parcel, param); break;
                case 3: mapToolbarEnabled = a_2.a(parcel, param); break;
                case 4: mapType = a_2.d(parcel, param); break;
                case 5: camera = a_2.a(parcel, param, Timeout.CREATOR); break;
                case 6: rotateGesturesEnabled = a_2.a(parcel, param); break;
                case 7: scrollGesturesEnabled = a_2.a(parcel, param); break;
                case 8: tiltGesturesEnabled = a_2.a(parcel, param); break;
                case 9: zoomControlsEnabled = a_2.a(parcel, param); break;
                case 10: zoomGesturesEnabled = a_2.a(parcel, param); break;
                case 11: liteMode = a_2.a(parcel, param); break;
                case 12: useViewLifecycle = a_2.a(parcel, param); break;
                case 14: scrollGesturesDuringRotateOrZoomEnabled = a_2.a(parcel, param); break;
                case 15: indoorEnabled = a_2.a(parcel, param); break;
                case 16: minZoomPreference = a_2.h(parcel, param); break;
                case 17: maxZoomPreference = a_2.h(parcel, param); break;
                case 18: latLngBoundsForCameraTarget = a_2.a(parcel, param, LatLngBounds.CREATOR); break;
                case 19: zOrderOnTop = a_2.a(parcel, param); break;
                case 20: backgroundColor = a_2.i(parcel, param); break;
                case 21: mapId = a_2.j(parcel, param); break;
                case 22: ambientEnabled = a_2.a(parcel, param); break;
                // Ids with no case, such as 13, land here with their header, and the loop
                // continues from wherever a_2.n leaves the position.
                default: a_2.n(parcel, param);
            }
        }
        a_2.m(parcel, end);
        // The arguments follow id order, so a new field needs a matching case here, a constructor
        // slot and an id in writeOptions.
        return new Options(compassEnabled, mapToolbarEnabled, mapType, camera, rotateGesturesEnabled, scrollGesturesEnabled, tiltGesturesEnabled, zoomControlsEnabled, zoomGesturesEnabled, liteMode, useViewLifecycle, scrollGesturesDuringRotateOrZoomEnabled, indoorEnabled, minZoomPreference, maxZoomPreference, latLngBoundsForCameraTarget, zOrderOnTop, backgroundColor, mapId, ambientEnabled);
    }

    @Override
    public final Object[] newArray(int size) { return new Options[size]; }

    static void writeOptions(Options options, Parcel parcel, int flags) {
        // Its result is handed to c_2.b at the end, so every field write must sit between these
        // two calls.
        int object = c_2.a(parcel, 20293);
        c_2.a(parcel, 2, b_2.a(options.compassEnabled));
        c_2.a(parcel, 3, b_2.a(options.mapToolbarEnabled));
        c_2.a(parcel, 4, options.getMapType());
        // Nested objects are written with the caller's flags and read back through Timeout.CREATOR
        // and LatLngBounds.CREATOR for ids 5 and 18.
        c_2.a(parcel, 5, options.getCamera(), flags, false);
        c_2.a(parcel, 6, b_2.a(options.rotateGesturesEnabled));
        c_2.a(parcel, 7, b_2.a(options.scrollGesturesEnabled));
        c_2.a(parcel, 8, b_2.a(options.tiltGesturesEnabled));
        c_2.a(parcel, 9, b_2.a(options.zoomControlsEnabled));
        c_2.a(parcel, 10, b_2.a(options.zoomGesturesEnabled));
        c_2.a(parcel, 11, b_2.a(options.liteMode));
        c_2.a(parcel, 12, b_2.a(options.useViewLifecycle));
        c_2.a(parcel, 14, b_2.a(options.scrollGesturesDuringRotateOrZoomEnabled));
        c_2.a(parcel, 15, b_2.a(options.indoorEnabled));
        c_2.a(parcel, 16, options.getMinZoomPreference(), false);
        c_2.a(parcel, 17, options.getMaxZoomPreference(), false);
        c_2.a(parcel, 18, options.getLatLngBoundsForCameraTarget(), flags, false);
        c_2.a(parcel, 19, b_2.a(options.zOrderOnTop));
        c_2.a(parcel, 20, options.getBackgroundColor(), false);
        c_2.a(parcel, 21, options.getMapId(), false);
        c_2.a(parcel, 22, b_2.a(options.ambientEnabled));
        c_2.b(parcel, object);
    }
}
