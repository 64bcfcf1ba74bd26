/*
 * Rebuilds an ObjectDetectionResult from a Parcel. It reads field after field until the parcel
 * position reaches the end value obtained at the start. Each field header yields an id that
 * selects which local variable receives the value, so fields may arrive in any order. Missing
 * fields keep their defaults, and the constructor is called once after the loop with all eleven
 * values.
 */
package app.inference;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ObjectDetectionResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.z(parcel);
    // Defaults for fields absent from the parcel: null for objects, stages and strings, 0 for
    // confidence, category, width and height, and false for isValid.
    ParcelableResult[] objects = null;
    StageInfo stageOne = null;
    // stageThree is declared before stageTwo, but the constructor call below passes them in one,
    // two, three order, matching ids 3, 4 and 5.
    StageInfo stageThree = null;
    StageInfo stageTwo = null;
    String trackingId = null;
    String label = null;
    float confidence = 0f;
    int category = 0;
    boolean isValid = false;
    int width = 0;
    int height = 0;
    // The loop ends once the read position is no longer below end; for a parcel holding only ids 6
    // and 7, just those two cases run.
    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.r(parcel);
      // The switch is on the id taken from the header, not on the raw header value, so the cases
      // match the ids written in ObjectDetectionResult.
      switch(SafeParcelReader.k(header)) {
        case 2: {
          objects = SafeParcelReader.h(parcel, header, ParcelableResult.CREATOR);
          continue;
        }
        case 3: {
          stageOne = SafeParcelReader.d(parcel, header, StageInfo.CREATOR);
          continue;
        }
        case 4: {
          stageTwo = SafeParcelReader.d(parcel, header, StageInfo.CREATOR);
          continue;
        }
        case 5: {
          stageThree = SafeParcelReader.d(parcel, header, StageInfo.CREATOR);
          continue;
        }
        case 6: {
          label = SafeParcelReader.e(parcel, header);
          continue;
        }
        case 7: {
          confidence = SafeParcelReader.p(parcel, header);
          continue;
        }
        case 8: {
          trackingId = SafeParcelReader.e(parcel, header);
          continue;
        }
        case 9: {
          category = SafeParcelReader.t(parcel, header);
          continue;
        }
        case 10: {
          isValid = SafeParcelReader.l(parcel, header);
          continue;
        }
        case 11: {
          width = SafeParcelReader.t(parcel, header);
          continue;
        }
        case 12: {
          height = SafeParcelReader.t(parcel, header);
          continue;
        }
        // Any id without a case, such as 1, which ObjectDetectionResult never writes, goes here
        // instead of into a field.
        default: {
          SafeParcelReader.y(parcel, header);
        }
      }
    }
    // This runs once with the end value, after the loop has stopped with the position at or past
    // end.
    SafeParcelReader.j(parcel, end);
    return new ObjectDetectionResult(objects, stageOne, stageTwo, stageThree, label, confidence, trackingId, category, isValid, width, height);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns an array of nulls with the requested length, as Parcelable.Creator expects.
    return new ObjectDetectionResult[size];
  }
}
