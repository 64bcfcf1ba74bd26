/*
 * Rebuilds a BinderPayload from a Parcel and writes one back, using a tagged layout in which field
 * 2 carries an IBinder. createFromParcel hands off to readFromParcel, which reads headers until
 * the data position reaches the end value from a_2.a. serialize writes the same field id.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.c_2;

public final class BinderParcelCreator implements Parcelable.Creator<BinderPayload> {
  @Override
  public final BinderPayload createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  /**
   * If no header with id 2 appears before end, binder stays null and the payload is built with a
   * null binder. A later id-2 header overwrites an earlier one.
   */
  private static BinderPayload readFromParcel(Parcel parcel) {
    int end = com.google.android.libraries.navigation.internal.nr.a_2.a(parcel);

    IBinder binder = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a header hold the field id
      if ((header & 0xFFFF) != 2) {
        com.google.android.libraries.navigation.internal.nr.a_2.n(parcel, header);
        continue;
      }
      binder = com.google.android.libraries.navigation.internal.nr.a_2.g(parcel, header);
    }
    com.google.android.libraries.navigation.internal.nr.a_2.m(parcel, end);
    return new BinderPayload(binder);
  }

  @Override
  public final BinderPayload[] newArray(int size) {
    return new BinderPayload[size];
  }

  /**
   * Field 2 is written between the c_2.a and c_2.b calls. The id must equal the one readFromParcel
   * checks, or the reader will leave the binder null.
   */
  static void serialize(BinderPayload binderPayload, Parcel parcel) {
    int start = c_2.a(parcel, 20293);
    c_2.a(parcel, 2, binderPayload.getBinder(), false);
    c_2.b(parcel, start);
  }
}
