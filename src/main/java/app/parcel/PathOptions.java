/*
 * Carries the geometry and drawing settings of a path shape so they can pass through a Parcel. The
 * public constructor starts with empty point and hole lists and the field defaults, while the
 * package-private one stores every value exactly as given. writeToParcel hands the whole object to
 * PathOptionsCreator.serialize. The list getters return new ArrayList copies, so a caller editing
 * a result leaves this object unchanged.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.b_2;

import java.util.ArrayList;
import java.util.List;

public final class PathOptions extends b_2 {
   private final List<LatLng> points;
   public final List<List<LatLng>> holePoints;
   private float width = 10.0F;
   /**
    * -16777216 equals 0xFF000000 as a 32-bit int.
    */
   private int color = -16777216;
   private int fillColor = 0;
   private float zIndex = 0.0F;
   private boolean visible = true;
   private boolean geodesic = false;
   private boolean clickable = false;
   private int jointType = 0;
   /**
    * null means no spans were set, and getSpans then returns null rather than an empty list.
    */
   private List<Span> spans = null;
   public static final Parcelable.Creator<PathOptions> CREATOR = new PathOptionsCreator();

   public PathOptions() {
      this.points = new ArrayList();
      this.holePoints = new ArrayList();
   }

   public final List<Span> getSpans() {
      return this.spans != null ? new ArrayList(this.spans) : null;
   }

   /**
    * The lists are stored by reference, so later changes to the passed lists show through this
    * object. holePoints is a raw List, so its element type is not checked at compile time.
    */
   PathOptions(List<LatLng> points, List holePoints, float width, int color, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable, int jointType, List<Span> spans) {
      this.points = points;
      this.holePoints = holePoints;
      this.width = width;
      this.color = color;
      this.fillColor = fillColor;
      this.zIndex = zIndex;
      this.visible = visible;
      this.geodesic = geodesic;
      this.clickable = clickable;
      this.jointType = jointType;
      this.spans = spans;
   }

   public final int getColor() {
      return this.color;
   }

   public final float getZIndex() {
      return this.zIndex;
   }

   public final int getJointType() {
      return this.jointType;
   }

   public final float getWidth() {
      return this.width;
   }

   public final int getFillColor() {
      return this.fillColor;
   }

   public final boolean isClickable() {
      return this.clickable;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      PathOptionsCreator.serialize(this, parcel);
   }

   /**
    * Only the outer list is copied; each inner hole list is still shared with this object.
    */
   public final List<List<LatLng>> getHolePoints() {
      return new ArrayList(this.holePoints);
   }

   public final boolean isGeodesic() {
      return this.geodesic;
   }

   public final List<LatLng> getPoints() {
      return new ArrayList(this.points);
   }

   public final boolean isVisible() {
      return this.visible;
   }
}
