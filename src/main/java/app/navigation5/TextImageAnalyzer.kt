/*
 * Runs ML Kit's Latin text recognizer on each CameraX frame, passing the frame's rotation so the
 * text is read upright. Each non-blank line of the recognized text is reported to the listener
 * separately.
 */
package app.navigation5

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/** Reads the text in each camera frame and hands it to the listener line by line. */
class TextImageAnalyzer(context: Context, private val listener: TextListener) : ImageAnalysis.Analyzer {
    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun analyze(image: ImageProxy) {
        // A proxy without a media image is closed and skipped, because the frame must be closed on
        // every path or CameraX delivers no further frames.
        val frame = image.image ?: return image.close()
        // Closing in the complete listener covers both success and failure, and a failed
        // recognition reports nothing to the listener.
        recognizer.process(InputImage.fromMediaImage(frame, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { text -> text.text.lines().filter { it.isNotBlank() }.forEach(listener::onTextRecognized) }
            .addOnCompleteListener { image.close() }
    }
}
