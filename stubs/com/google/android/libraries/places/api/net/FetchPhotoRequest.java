// Stand-in for the Places SDK (com.google.android.libraries.places): asks for one place photo.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PhotoMetadata;

/**
 * This stub's builder takes no maximum width or height; only the metadata is kept.
 */
public final class FetchPhotoRequest {
    private final PhotoMetadata photoMetadata;

    private FetchPhotoRequest(PhotoMetadata photoMetadata) { this.photoMetadata = photoMetadata; }

    public PhotoMetadata getPhotoMetadata() { return photoMetadata; }

    public static Builder builder(PhotoMetadata photoMetadata) { return new Builder(photoMetadata); }

    public static final class Builder {
        private final PhotoMetadata photoMetadata;

        Builder(PhotoMetadata photoMetadata) { this.photoMetadata = photoMetadata; }

        public FetchPhotoRequest build() { return new FetchPhotoRequest(photoMetadata); }
    }
}
