/*
 * Holds one decoded barcode's raw and display text, its bounding box, corner points and result
 * items, and writes them into a Parcel. The constructor stores the five references as given, and
 * each getter returns its field unchanged. writeToParcel emits the fields under ids 1 to 5,
 * between an opening call and a closing call that share a header value.
 */
package app.inference;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class BarcodeResult extends y8.a_2 {
  /**
   * The platform looks up this CREATOR field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<BarcodeResult> CREATOR = new BarcodeResultCreator();
  private final String rawValue;
  private final Rect boundingBox;
  private final List<Point> cornerPoints;
  private final String displayValue;
  private final List<ResultItem> items;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // This value is handed to the closing call on the last line, so every field write sits between
    // the two calls.
    int header = y8.b_2.a(parcel);
    y8.b_2.r(parcel, 1, this.rawValue, false);
    y8.b_2.p(parcel, 2, this.boundingBox, flags, false);
    y8.b_2.v(parcel, 3, this.cornerPoints, false);
    y8.b_2.r(parcel, 4, this.displayValue, false);
    y8.b_2.v(parcel, 5, this.items, false);
    y8.b_2.b(parcel, header);
  }
  public BarcodeResult(String rawValue, Rect boundingBox, List<Point> cornerPoints, String displayValue, List<ResultItem> items) {
    this.rawValue = rawValue;
    this.boundingBox = boundingBox;
    this.cornerPoints = cornerPoints;
    this.displayValue = displayValue;
    this.items = items;
  }
  public final Rect getBoundingBox() {
    return this.boundingBox;
  }
  public final String getDisplayValue() {
    return this.displayValue;
  }
  public final String getRawValue() {
    return this.rawValue;
  }
  public final List<Point> getCornerPoints() {
    return this.cornerPoints;
  }
  public final List<ResultItem> getItems() {
    return this.items;
  }
}
