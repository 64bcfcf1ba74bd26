/*
 * Reads and writes an IntPayload whose single int sits in field 2 of a tagged Parcel layout.
 * createFromParcel hands off to readFromParcel, and serialize writes the matching field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.c_2;

public final class IntParcelCreator implements Parcelable.Creator<IntPayload> {
  @Override
  public final IntPayload createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  /**
   * value starts at 0, so a section with no id-2 header gives IntPayload(0). Headers with other
   * ids go to a_2.n, and the loop then tests the data position again.
   */
  private static IntPayload readFromParcel(Parcel parcel) {
    int end = com.google.android.libraries.navigation.internal.nr.a_2.a(parcel);

    int value = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a header hold the field id
      if ((header & 0xFFFF) != 2) {
        com.google.android.libraries.navigation.internal.nr.a_2.n(parcel, header);
        continue;
      }
      value = com.google.android.libraries.navigation.internal.nr.a_2.d(parcel, header);
    }
    com.google.android.libraries.navigation.internal.nr.a_2.m(parcel, end);
    return new IntPayload(value);
  }

  @Override
  public final IntPayload[] newArray(int size) {
    return new IntPayload[size];
  }

  /**
   * Field id 2 here must match the id readFromParcel compares against.
   */
  static void serialize(IntPayload intPayload, Parcel parcel) {
    int start = c_2.a(parcel, 20293);
    c_2.a(parcel, 2, intPayload.value);
    c_2.b(parcel, start);
  }
}
