/*
 * Parcels a TextPayload as a version number plus two strings, label and text, under ids 1 to 3,
 * and rebuilds a TextPayload from the two strings only.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;

public final class TextPayloadCreator implements Parcelable.Creator {
    /**
     * Id 1 carries the version field, ids 2 and 3 carry label and getText(), and flags are not
     * involved.
     */
    static void writeTextLabel(TextPayload textLabel, Parcel parcel) {

        int affinity = c_2.a(parcel, 20293);

        c_2.a(parcel, 1, textLabel.version);
        c_2.a(parcel, 2, textLabel.label, false);
        c_2.a(parcel, 3, textLabel.getText(), false);

        c_2.b(parcel, affinity);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {

        // Both strings start null, so a parcel lacking id 2 or 3 yields a TextPayload with a null
        // label or value.
        String label = null;
        String value = null;

        int size = a_2.a(parcel);

        while (parcel.dataPosition() < size) {
            int position = parcel.readInt();

            switch (position & 0xFFFF) {

                case 1: {
                    // The version is read past but not kept
                    a_2.d(parcel, position);
                    break;
                }
                case 2: {

                    label = a_2.j(parcel, position);
                    break;
                }

                case 3: {
                    value = a_2.j(parcel, position);
                    break;
                }

                default: {
                    a_2.n(parcel, position);
                    break;
                }
            }
        }

        a_2.m(parcel, size);

        // The trailing (byte) 0 is the same for every payload, whatever the parcel held.
        return new TextPayload(label, value, (byte) 0);
    }

    @Override
    public Object[] newArray(int size) {
        return new TextPayload[size];
    }
}
