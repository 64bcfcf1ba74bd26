/*
 * Converts MapMarkerOptions to and from a Parcel field by field. writeMarkerOptions writes
 * eighteen values, from position to tag, each under its own numeric id. createFromParcel loops
 * over the incoming headers, stores each recognised id into a local, then passes all eighteen
 * locals to the MapMarkerOptions constructor. Because the reader matches by id, fields may arrive
 * in any order, and a field absent from the parcel keeps its starting value. Ids run from 2 to 20,
 * and neither method uses 16.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    static void writeMarkerOptions(MapMarkerOptions value, Parcel parcel, int i) {
        // The value opened here is closed by c_2.b at the end, so every field write, including any
        // new one, must come between them.
        int header = c_2.a(parcel, 20293);

        c_2.a(parcel, 2, value.getPosition(), i, false);
        c_2.a(parcel, 3, value.getTitle(), false);
        c_2.a(parcel, 4, value.getSnippet(), false);
        // Binder fields 5 and 18 go out as the IBinder values from the getters, and cases 5 and 18
        // read them back into IBinder locals.
        c_2.a(parcel, 5, value.getIconBinder(), false);
        c_2.a(parcel, 6, value.getAnchorU());
        c_2.a(parcel, 7, value.getAnchorV());
        c_2.a(parcel, 8, value.isFlat());
        c_2.a(parcel, 9, value.isVisible());
        c_2.a(parcel, 10, value.isDraggable());
        c_2.a(parcel, 11, value.getRotation());
        c_2.a(parcel, 12, value.getInfoWindowAnchorU());
        c_2.a(parcel, 13, value.getInfoWindowAnchorV());
        c_2.a(parcel, 14, value.getAlpha());
        c_2.a(parcel, 15, value.getZIndex());
        c_2.a(parcel, 17, value.getMarkerColor());
        c_2.a(parcel, 18, value.getSecondIconBinder(), false);
        // priority is read from the field directly, while the other seventeen values come through
        // getters.
        c_2.a(parcel, 19, value.priority);
        c_2.a(parcel, 20, value.getTag(), false);

        c_2.b(parcel, header);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Ids the parcel lacks keep these values: null for the objects and 0 or false for most
        // primitives, except alpha at 1.0f and infoWindowAnchorU at 0.5f. A parcel carrying only a
        // position therefore yields alpha 1.0, infoWindowAnchorU 0.5 and visible false.
        LatLng position = null;
        IBinder iconBinder = null;
        IBinder secondIconBinder = null;
        String title = null;
        String snippet = null;
        String tag = null;
        int priority = 0;
        int markerColor = 0;
        float zIndex = 0;
        boolean flat = false;
        boolean visible = false;
        boolean draggable = false;
        float alpha = 1.0f;
        float infoWindowAnchorU = 0.5f;
        float rotation = 0;
        float infoWindowAnchorV = 0;
        float anchorU = 0;
        float anchorV = 0;
        int end = a_2.a(parcel);
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids are matched on the low 16 bits of the header. If an id is sent twice, the later
            // value wins, because each case overwrites its local.
            switch(header & 0xFFFF) {
                case 2: {
                    position = a_2.a(parcel, header, LatLng.CREATOR);
                    break;
                }
                case 3: {
                    title = a_2.j(parcel, header);
                    break;
                }
                case 4: {
                    snippet = a_2.j(parcel, header);
                    break;
                }
                case 5: {
                    iconBinder = a_2.g(parcel, header);
                    break;
                }
                case 6: {
                    anchorU = a_2.c(parcel, header);
                    break;
                }
                case 7: {
                    anchorV = a_2.c(parcel, header);
                    break;
                }
                case 8: {
                    flat = a_2.o(parcel, header);
                    break;
                }
                case 9: {
                    visible = a_2.o(parcel, header);
                    break;
                }
                case 10: {
                    draggable = a_2.o(parcel, header);
                    break;
                }
                case 11: {
                    rotation = a_2.c(parcel, header);
                    break;
                }
                case 12: {
                    infoWindowAnchorU = a_2.c(parcel, header);
                    break;
                }
                case 13: {
                    infoWindowAnchorV = a_2.c(parcel, header);
                    break;
                }
                case 14: {
                    alpha = a_2.c(parcel, header);
                    break;
                }
                case 15: {
                    zIndex = a_2.c(parcel, header);
                    break;
                }
                // There is no case 16, matching the writer, which skips from 15 to 17.
                case 17: {
                    markerColor = a_2.d(parcel, header);
                    break;
                }
                case 18: {
                    secondIconBinder = a_2.g(parcel, header);
                    break;
                }
                case 19: {
                    priority = a_2.d(parcel, header);
                    break;
                }
                case 20: {
                    tag = a_2.j(parcel, header);
                    break;
                }
                default: {
                    a_2.n(parcel, header);
                    break;
                }
            }
        }

        a_2.m(parcel, end);
        // The arguments are positional and differ from the declaration order above; they must
        // follow the MapMarkerOptions constructor, for example anchorU and anchorV sit between
        // iconBinder and flat.
        return new MapMarkerOptions(position, title, snippet, iconBinder, anchorU, anchorV, flat, visible, draggable, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex, markerColor, secondIconBinder, priority, tag);
    }

    @Override
    public Object[] newArray(int size) {
        return new MapMarkerOptions[size];
    }
}
