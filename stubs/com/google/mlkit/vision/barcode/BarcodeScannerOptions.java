// Stand-in for ML Kit barcode scanning (not served offline): the scanner's options; every format is read.
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    public static final class Builder {
        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions();
        }
    }
}
