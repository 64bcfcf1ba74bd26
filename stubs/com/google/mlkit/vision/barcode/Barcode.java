// Stand-in for ML Kit barcode scanning (not served offline): one code found in a frame.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

public final class Barcode {
    private final String rawValue;
    private final Rect boundingBox;

    public Barcode(String rawValue, Rect boundingBox) {
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
