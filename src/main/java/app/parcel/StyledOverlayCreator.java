/*
 * Parcels a StyledOverlay as two ints and a nested StyledOverlay.Label under ids 2, 3 and 4.
 * createFromParcel rebuilds it, reading the label through StyledOverlay.Label.CREATOR and
 * dispatching on each header's low 16 bits.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;

public final class StyledOverlayCreator implements Parcelable.Creator {
    /**
     * The method takes a StyledOverlay, and flags is used only by the nested label write under id
     * 4.
     */
    static void writeTilePreference(StyledOverlay styledOverlay, Parcel parcel, int flags) {

        int affinity = c_2.a(parcel, 20293);

        c_2.a(parcel, 2, styledOverlay.getFirstValue());
        c_2.a(parcel, 3, styledOverlay.getSecondValue());
        c_2.a(parcel, 4, styledOverlay.getLabel(), flags, false);

        c_2.b(parcel, affinity);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // A missing id leaves firstValue or secondValue at 0 and label null, and the StyledOverlay
        // is built with those values anyway.
        StyledOverlay.Label label = null;
        int firstValue = 0;
        int secondValue = 0;

        int size = a_2.a(parcel);

        while (parcel.dataPosition() < size) {
            // Here position holds the field header, not a parcel offset; its low 16 bits select
            // the case.
            int position = parcel.readInt();

            switch (position & 0xFFFF) {

                case 2: {

                    firstValue = a_2.d(parcel, position);
                    break;
                }
                case 3: {

                    secondValue = a_2.d(parcel, position);
                    break;
                }

                case 4: {
                    label = a_2.a(parcel, position, StyledOverlay.Label.CREATOR);
                    break;
                }

                default: {
                    a_2.n(parcel, position);
                    break;
                }
            }
        }

        a_2.m(parcel, size);

        return new StyledOverlay(firstValue, secondValue, label);
    }

    @Override
    public Object[] newArray(int size) {
        return new StyledOverlay[size];
    }
}
