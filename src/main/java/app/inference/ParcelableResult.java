/*
 * Holds a labels array, two OptionsParcel values, a model name, a threshold, a description and an
 * enabled flag. writeToParcel writes them into one SafeParcel object as fields numbered 2 through
 * 8. ParcelableResultCreator reads the same numbers back, so a number changed here has to change
 * there too.
 */
package app.inference;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ParcelableResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
    public final boolean enabled;
    public final OptionsParcel primaryOptions;
    public final OptionsParcel secondaryOptions;
    public final LabelParcel[] labels;
    public final String modelName;
    public final float threshold;
    public final String description;

    public ParcelableResult(LabelParcel[] labels, OptionsParcel primaryOptions, OptionsParcel secondaryOptions, String modelName, float threshold, String description, boolean enabled) {
        this.labels = labels;
        this.primaryOptions = primaryOptions;
        this.secondaryOptions = secondaryOptions;
        this.modelName = modelName;
        this.threshold = threshold;
        this.description = description;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here goes to finishObjectHeader, which closes the object, so
        // every field write has to sit between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the trailing false, a null labels array, options parcel or string is left out of
        // the parcel, and the creator then keeps its null default for that field.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.labels, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.primaryOptions, i, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.secondaryOptions, i, false);
        SafeParcelWriter.writeString(parcel, 5, this.modelName, false);
        // The float and boolean fields take no null flag and are written on every call.
        SafeParcelWriter.writeFloat(parcel, 6, this.threshold);
        SafeParcelWriter.writeString(parcel, 7, this.description, false);
        SafeParcelWriter.writeBoolean(parcel, 8, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
