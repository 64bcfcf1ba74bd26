/*
 * Moves RangeData through a Parcel as a nested StyleData in field 2 and a double distance in field
 * 3. The reader builds the StyleData by passing StyleData.CREATOR to a_2.a, and serialize forwards
 * the caller's flags when writing that nested object.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;

public final class RangeParcelCreator implements Parcelable.Creator<RangeData> {
  @Override
  public final RangeData createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  /**
   * Missing fields leave styleData null and distance 0.0, so the result can carry a null style.
   */
  private static RangeData readFromParcel(Parcel parcel) {
    int end = a_2.a(parcel);

    double distance = 0.0;
    StyleData styleData = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a header hold the field id
      switch (header & 0xFFFF) {
        case 2:
          styleData = a_2.a(parcel, header, StyleData.CREATOR);
          break;
        case 3:
          distance = a_2.b(parcel, header);
          break;
        default:
          a_2.n(parcel, header);
          break;
      }
    }
    a_2.m(parcel, end);
    return new RangeData(styleData, distance);
  }

  @Override
  public final RangeData[] newArray(int size) {
    return new RangeData[size];
  }

  /**
   * flags are passed only to the nested style write; the double in field 3 takes none.
   */
  static void serialize(RangeData rangeData, Parcel parcel, int flags) {
    int start = c_2.a(parcel, 20293);
    c_2.a(parcel, 2, rangeData.getStyle(), flags, false);
    c_2.a(parcel, 3, rangeData.getDistance());
    c_2.b(parcel, start);
  }
}
