// Stand-in for ML Kit text recognition (not served offline): no recognizer runs on the host, so every image reads as empty.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public final class TextRecognizer {
    public Task<Text> process(InputImage image) {
        return Tasks.forResult(new Text(""));
    }
}
