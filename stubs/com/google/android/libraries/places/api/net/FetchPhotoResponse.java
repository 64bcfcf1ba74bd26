// Stand-in for the Places SDK (com.google.android.libraries.places): a place photo.
package com.google.android.libraries.places.api.net;

import android.graphics.Bitmap;

public final class FetchPhotoResponse {
    private final Bitmap bitmap;

    FetchPhotoResponse(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getBitmap() { return bitmap; }
}
