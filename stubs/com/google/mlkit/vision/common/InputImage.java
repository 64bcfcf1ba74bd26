// Stand-in for ML Kit (not served offline): an image handed to a detector.
package com.google.mlkit.vision.common;

import android.media.Image;

public final class InputImage {
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage();
    }
}
