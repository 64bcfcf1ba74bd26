/*
 * Converts TransformData to and from a tagged Parcel layout: a binder in field 2, a flat flag in
 * 3, rotation in 4, an enabled flag in 5 and scale in 6. readFromParcel gathers the fields into
 * locals and builds TransformData once the data position reaches end. serialize writes the same
 * ids through the object's getters.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.c_2;

public final class TransformParcelCreator implements Parcelable.Creator<TransformData> {
  @Override
  public final TransformData createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  /**
   * enabled starts true while flat starts false, so a section lacking field 5 yields an enabled
   * TransformData. An empty section gives TransformData(null, false, 0.0f, true, 0.0f).
   */
  private static TransformData readFromParcel(Parcel parcel) {
    int end = com.google.android.libraries.navigation.internal.nr.a_2.a(parcel);

    float rotation = 0.0f;
    boolean enabled = true;
    boolean flat = false;
    IBinder binder = null;
    float scale = 0.0f;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a header hold the field id
      switch (header & 0xFFFF) {
        case 2:
          binder = com.google.android.libraries.navigation.internal.nr.a_2.g(parcel, header);
          break;
        case 3:
          flat = com.google.android.libraries.navigation.internal.nr.a_2.o(parcel, header);
          break;
        case 4:
          rotation = com.google.android.libraries.navigation.internal.nr.a_2.c(parcel, header);
          break;
        case 5:
          enabled = com.google.android.libraries.navigation.internal.nr.a_2.o(parcel, header);
          break;
        case 6:
          scale = com.google.android.libraries.navigation.internal.nr.a_2.c(parcel, header);
          break;
        default:
          com.google.android.libraries.navigation.internal.nr.a_2.n(parcel, header);
          break;
      }
    }
    com.google.android.libraries.navigation.internal.nr.a_2.m(parcel, end);
    // The arguments go in the order binder, flat, rotation, enabled, scale, which follows field
    // ids 2 to 6.
    return new TransformData(binder, flat, rotation, enabled, scale);
  }

  @Override
  public final TransformData[] newArray(int size) {
    return new TransformData[size];
  }

  /**
   * Writes ids 2 to 6 in the same order as the constructor's arguments; each id must match its
   * case in readFromParcel.
   */
  static void serialize(TransformData transformData, Parcel parcel) {
    int start = c_2.a(parcel, 20293);
    c_2.a(parcel, 2, transformData.getBinder(), false);
    c_2.a(parcel, 3, transformData.isFlat());
    c_2.a(parcel, 4, transformData.getRotation());
    c_2.a(parcel, 5, transformData.isEnabled());
    c_2.a(parcel, 6, transformData.getScale());
    c_2.b(parcel, start);
  }
}
