/*
 * Holds a LatLng with a title and subtitle in final public fields and is Parcelable through
 * TitledPointCreator. writeToParcel forwards the caller's flags to TitledPointCreator.serialize.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.b_2;

public final class TitledPoint extends b_2 {
   public final LatLng point;
   public final String title;
   public final String subtitle;
   public static final Parcelable.Creator<TitledPoint> CREATOR = new TitledPointCreator();

   public TitledPoint(LatLng point, String title, String subtitle) {
      this.point = point;
      this.title = title;
      this.subtitle = subtitle;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      TitledPointCreator.serialize(this, parcel, flags);
   }
}
