/*
 * Holds an optional zoom level as a boxed Float and parcels through
 * ZoomLevelCreator.writeZoomLevel. It is built either through Builder, which range-checks the
 * value, or through the package-private Float constructor, which does not.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.b_2;

public class ZoomLevel extends b_2 {

    public static final Parcelable.Creator<ZoomLevel> CREATOR = new ZoomLevelCreator();

    private final Float zoomLevel;

    public static Builder newBuilder() {
        return new Builder();
    }


    ZoomLevel(Builder builder) {
        // A Builder whose setZoomLevel was never called yields a null zoomLevel.
        this.zoomLevel = builder.zoomLevel;
    }

    ZoomLevel(Float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public Float getZoomLevel() {
        return zoomLevel;
    }

    public static final class Builder {
        public Float zoomLevel;

        public final Builder setZoomLevel(float tilePreferenceId) {
            // Both bounds are inclusive, so 2.0 and 21.0 pass while 1.9 throws. NaN fails both
            // comparisons and is stored as given.
            if (tilePreferenceId < 2.0f || tilePreferenceId > 21.0f) {
                throw new IllegalArgumentException("Zoom level should be between 2.0 and 21.0.");
            }
            zoomLevel = tilePreferenceId;

            return this;
        }

        public final ZoomLevel build() {
            return new ZoomLevel(this);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ZoomLevelCreator.writeZoomLevel(this, dest);
    }
}
