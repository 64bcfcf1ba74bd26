/*
 * Reads and writes StyleData as tagged fields 2 through 6: a float width, two int colors, a
 * boolean visibility flag and a nested BinderPayload. Field 6 is read with BinderPayload.CREATOR,
 * so a StyleData section contains a complete BinderPayload section. serialize writes the same ids
 * and passes the caller's flags to that nested write.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.c_2;

public final class StyleParcelCreator implements Parcelable.Creator<StyleData> {
  @Override
  public final StyleData createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  /**
   * Any field absent from the section keeps its default: width 0.0f, both colors 0, visible false
   * and payload null. For example, a section with only ids 3 and 5 gives StyleData(0.0f, color, 0,
   * visible, null).
   */
  private static StyleData readFromParcel(Parcel parcel) {
    int end = com.google.android.libraries.navigation.internal.nr.a_2.a(parcel);

    float width = 0.0f;
    int color = 0;
    int fillColor = 0;
    boolean visible = false;
    BinderPayload binderPayload = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a header hold the field id
      switch (header & 0xFFFF) {
        case 2:
          width = com.google.android.libraries.navigation.internal.nr.a_2.c(parcel, header);
          break;
        case 3:
          color = com.google.android.libraries.navigation.internal.nr.a_2.d(parcel, header);
          break;
        case 4:
          fillColor = com.google.android.libraries.navigation.internal.nr.a_2.d(parcel, header);
          break;
        case 5:
          visible = com.google.android.libraries.navigation.internal.nr.a_2.o(parcel, header);
          break;
        case 6:
          binderPayload = com.google.android.libraries.navigation.internal.nr.a_2.a(parcel, header, BinderPayload.CREATOR);
          break;
        default:
          com.google.android.libraries.navigation.internal.nr.a_2.n(parcel, header);
          break;
      }
    }
    com.google.android.libraries.navigation.internal.nr.a_2.m(parcel, end);
    return new StyleData(width, color, fillColor, visible, binderPayload);
  }

  @Override
  public final StyleData[] newArray(int size) {
    return new StyleData[size];
  }

  /**
   * width, color and fillColor are read directly from fields, while visibility and the payload
   * come from getters. The ids match the cases in readFromParcel's switch, which accepts them in
   * any order.
   */
  static void serialize(StyleData styleData, Parcel parcel, int flags) {
    int start = c_2.a(parcel, 20293);
    c_2.a(parcel, 2, styleData.width);
    c_2.a(parcel, 3, styleData.color);
    c_2.a(parcel, 4, styleData.fillColor);
    c_2.a(parcel, 5, styleData.isVisible());
    c_2.a(parcel, 6, styleData.getBinderPayload(), flags, false);
    c_2.b(parcel, start);
  }
}
