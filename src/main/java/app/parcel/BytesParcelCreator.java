/*
 * Converts BytesData to and from a Parcel as three tagged fields: 2 is the offset, 3 the length
 * and 4 the byte array. The reader loops over headers up to the end value from a_2.a and keeps the
 * last value seen for each id. serialize writes the same ids in the same order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.a_2;
import com.google.android.libraries.navigation.internal.nr.c_2;

public final class BytesParcelCreator implements Parcelable.Creator<BytesData> {
  @Override
  public final BytesData createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  /**
   * Absent fields keep their defaults. A parcel holding only field 4 yields offset 0, length 0 and
   * that array; with no field 4, bytes is null.
   */
  private static BytesData readFromParcel(Parcel parcel) {
    int end = a_2.a(parcel);

    byte[] bytes = null;
    int length = 0;
    int offset = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a header hold the field id
      switch (header & 0xFFFF) {
        case 2:
          offset = a_2.d(parcel, header);
          break;
        case 3:
          length = a_2.d(parcel, header);
          break;
        case 4:
          bytes = a_2.p(parcel, header);
          break;
        default:
          a_2.n(parcel, header);
          break;
      }
    }
    a_2.m(parcel, end);
    return new BytesData(offset, length, bytes);
  }

  @Override
  public final BytesData[] newArray(int size) {
    return new BytesData[size];
  }

  /**
   * Each id written here must match a case in readFromParcel's switch; an unmatched id is handed
   * to a_2.n and its value never reaches BytesData.
   */
  static void serialize(BytesData bytesData, Parcel parcel) {
    int start = c_2.a(parcel, 20293);
    c_2.a(parcel, 2, bytesData.offset);
    c_2.a(parcel, 3, bytesData.length);
    c_2.a(parcel, 4, bytesData.bytes, false);
    c_2.b(parcel, start);
  }
}
