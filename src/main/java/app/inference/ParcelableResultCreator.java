/*
 * Rebuilds a ParcelableResult from a Parcel. It loops over field headers while the position is
 * below the bound from SafeParcelReader.z and switches on k of each header to fill fields 2
 * through 8, the numbers ParcelableResult writes. Any other number is passed to y. A field missing
 * from the parcel keeps its default: null for the objects, 0.0f for threshold and false for
 * enabled.
 */
package app.inference;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        LabelParcel[] labels = null;
        OptionsParcel primaryOptions = null;
        OptionsParcel secondaryOptions = null;
        String modelName = null;
        String description = null;
        float threshold = 0.0f;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            // Fields are matched by number rather than arrival order, so they may come in any
            // order, and a repeated number overwrites the earlier value.
            switch (SafeParcelReader.k(header)) {
                case 2:
                    labels = SafeParcelReader.h(parcel, header, LabelParcel.CREATOR);
                    break;
                case 3:
                    // Fields 3 and 4 use the same OptionsParcel.CREATOR, so only the field number
                    // decides which one is primary and which is secondary.
                    primaryOptions = SafeParcelReader.d(parcel, header, OptionsParcel.CREATOR);
                    break;
                case 4:
                    secondaryOptions = SafeParcelReader.d(parcel, header, OptionsParcel.CREATOR);
                    break;
                case 5:
                    modelName = SafeParcelReader.e(parcel, header);
                    break;
                case 6:
                    threshold = SafeParcelReader.p(parcel, header);
                    break;
                case 7:
                    description = SafeParcelReader.e(parcel, header);
                    break;
                case 8:
                    enabled = SafeParcelReader.l(parcel, header);
                    break;
                default:
                    SafeParcelReader.y(parcel, header);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        // The arguments follow the field numbers 2 to 8 in order, which is also the constructor's
        // parameter order.
        return new ParcelableResult(labels, primaryOptions, secondaryOptions, modelName, threshold, description, enabled);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableResult[i];
    }
}
