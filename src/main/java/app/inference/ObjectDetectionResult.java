/*
 * Carries a detection result: an array of detected objects, three stage records, a label with
 * confidence, a tracking id, a category, a validity flag and a width and height. The constructor
 * stores each value as given. writeToParcel emits the values under field ids 2 to 12, which
 * ObjectDetectionResultCreator reads back.
 */
package app.inference;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObjectDetectionResult extends y8.a_2 {
  public static final Parcelable.Creator<ObjectDetectionResult> CREATOR = new ObjectDetectionResultCreator();
  public final ParcelableResult[] objects;
  public final StageInfo stageOne;
  public final StageInfo stageTwo;
  public final StageInfo stageThree;
  public final String label;
  public final float confidence;
  public final String trackingId;
  public final int category;
  public final boolean isValid;
  public final int width;
  public final int height;
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = y8.b_2.a(parcel);
    // Ids start at 2, and the creator's switch has cases for exactly 2 to 12. Reordering or
    // renumbering these writes must be matched there, or fields would land in the wrong variables.
    y8.b_2.u(parcel, 2, objects, flags, false);
    y8.b_2.p(parcel, 3, stageOne, flags, false);
    y8.b_2.p(parcel, 4, stageTwo, flags, false);
    y8.b_2.p(parcel, 5, stageThree, flags, false);
    y8.b_2.r(parcel, 6, label, false);
    // Primitive fields are always written, so a reader sees 0, false or the stored value rather
    // than an absent field.
    y8.b_2.i(parcel, 7, confidence);
    y8.b_2.r(parcel, 8, trackingId, false);
    y8.b_2.l(parcel, 9, category);
    y8.b_2.c(parcel, 10, isValid);
    y8.b_2.l(parcel, 11, width);
    y8.b_2.l(parcel, 12, height);
    y8.b_2.b(parcel, header);
  }
  public ObjectDetectionResult(ParcelableResult[] objects, StageInfo stageOne, StageInfo stageTwo, StageInfo stageThree, String label, float confidence, String trackingId, int category, boolean isValid, int width, int height) {
    this.objects = objects;
    this.stageOne = stageOne;
    this.stageTwo = stageTwo;
    this.stageThree = stageThree;
    this.label = label;
    this.confidence = confidence;
    this.trackingId = trackingId;
    this.category = category;
    this.isValid = isValid;
    this.width = width;
    this.height = height;
  }
}
