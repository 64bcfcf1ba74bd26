// Stand-in for the Places SDK (com.google.android.libraries.places): a place photo's size and credit.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The colour is this stub's own field; PlacesClient.fetchPhoto here fills a blank bitmap with it
 * in place of a real photo.
 */
public final class PhotoMetadata implements Parcelable {
    private final int width;
    private final int height;
    private final int color;
    private final String attributions;

    public PhotoMetadata(int width, int height, int color, String attributions) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.attributions = attributions;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getColor() { return color; }
    public String getAttributions() { return attributions; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(color);
        out.writeString(attributions);
    }

    public static final Creator<PhotoMetadata> CREATOR = new Creator<PhotoMetadata>() {
        @Override public PhotoMetadata createFromParcel(Parcel in) {
            return new PhotoMetadata(in.readInt(), in.readInt(), in.readInt(), in.readString());
        }

        @Override public PhotoMetadata[] newArray(int size) { return new PhotoMetadata[size]; }
    };
}
