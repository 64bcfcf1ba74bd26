/*
 * Rebuilds a ModelName from a Parcel. It loops while the parcel position is below the bound from
 * SafeParcelReader.z: when k of a header equals 2 it stores the string from e as the name, and
 * otherwise it passes the header to y.
 */
package app.inference;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModelNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        String name = null;
        // If no header matches 2, name stays null and ModelName is built with null; a repeated 2
        // keeps the last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            if (SafeParcelReader.k(header) != 2) {
                SafeParcelReader.y(parcel, header);
            } else {
                name = SafeParcelReader.e(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, end);
        return new ModelName(name);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModelName[i];
    }
}
