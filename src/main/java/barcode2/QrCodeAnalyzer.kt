/*
 * Runs each camera frame through an ML Kit barcode scanner, passes the first decoded value to the
 * callback once, and draws each barcode's bounding box on the box view in preview coordinates.
 * analyze first computes scale factors from the frame size, then builds a scanner for that frame.
 * When the scan finishes, it closes the scanner and schedules the frame's release. The frame stays
 * open until about two seconds after analysis started. scaleX and scaleY are shared between
 * analyze and the box conversion, so they must be set before the scan's listeners run.
 */
package barcode2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.media.Image
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import routeview.RouteRectView

class QrCodeAnalyzer(
        private val context: Context,
        private val boxView: RouteRectView, // The RectView for displaying the bounding box
        private val previewViewWidth: Float, // Width of the PreviewView
        private val previewViewHeight: Float, // Height of the PreviewView
        private var callback: ScanCallback2?
) : ImageAnalysis.Analyzer {

    /**
     * Preview pixels per image pixel, recomputed on every frame before scanning and read by
     * toRectF when results arrive.
     */
    private var scaleX = 1f
    private var scaleY = 1f

    /**
     * Set at the start of each analyze call, and onAnalysisComplete measures its two-second hold
     * from this moment.
     */
    var lastAnalysisTime = 0L

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image

        lastAnalysisTime = System.currentTimeMillis()

        if (mediaImage != null) {
            // Calculate scaling factors once per frame
            val imageWidth = mediaImage.height.toFloat()  // Swap width and height due to rotation
            val imageHeight = mediaImage.width.toFloat()

            // For a 640x480 frame, imageWidth is 480 and imageHeight is 640, so a 1080x1920
            // preview gives scaleX 2.25 and scaleY 3.0.
            scaleX = previewViewWidth / imageWidth
            scaleY = previewViewHeight / imageHeight

            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            val options = BarcodeScannerOptions.Builder()
                .build()

            // A new client is made for every frame and closed in the complete listener.
            val scanner = BarcodeScanning.getClient(options)

            // The complete listener runs after both success and failure, so the scanner is closed
            // and the frame release is scheduled either way.
            scanner.process(image)
                .addOnSuccessListener { barcodes ->
                    onBarcodesDetected(barcodes)
                }
                .addOnFailureListener { e ->
                    onScanError(e)
                }
                .addOnCompleteListener {
                    scanner.close()
                    onAnalysisComplete(imageProxy, mediaImage, it)
                }
        } else {
            // Without an image, the frame is released at once, with no delay, and the box is left
            // as it was.
            imageProxy.close()
        }
    }

    /**
     * The callback is cleared after its first success, so later barcodes in this or any later
     * frame only move the box. With several barcodes, the box ends at the last one that has
     * bounds. An empty result clears it.
     */
    private fun onBarcodesDetected(barcodes: List<Barcode>) {
        if (barcodes.isNotEmpty()) {
            for (barcode in barcodes) {
                Log.e("SUCCESS", "SUCCESS")
                callback?.onScanSuccess(barcode.rawValue)
                callback = null

                barcode.boundingBox?.let { boundingBox -> boxView.setRect(boundingBox.toRectF()) }
            }
        } else {
            // No barcodes detected, clear the rectangle box
            boxView.setRect(RectF())
        }
    }

    /**
     * The exception is not passed on, and the callback is kept, so a failure can be reported again
     * on later frames.
     */
    private fun onScanError(e: Exception) {
        callback?.onScanFailure()
    }

    /**
     * If a scan takes 300 ms, this waits the remaining 1700 ms before closing. A scan taking over
     * 2000 ms gives a negative delay, which returns immediately.
     */
    private fun onAnalysisComplete(imageProxy: ImageProxy, mediaImage: Image, task: Task<*>) {
        CoroutineScope(Dispatchers.Default).launch {
            delay(2000 - (System.currentTimeMillis() - lastAnalysisTime))
            imageProxy.close()
            mediaImage.close()
        }
    }

    /**
     * Each edge is multiplied by its axis scale, so with scaleX 2.25 a left edge of 100 becomes
     * 225.
     */
    private fun Rect.toRectF(): android.graphics.RectF =
            android.graphics.RectF(
                    scaleWidth(this.left.toFloat()),
                    scaleHeight(this.top.toFloat()),
                    scaleWidth(this.right.toFloat()),
                    scaleHeight(this.bottom.toFloat())
            )

    private fun scaleWidth(boxWidth: Float): Float = boxWidth * scaleX

    private fun scaleHeight(boxHeight: Float): Float = boxHeight * scaleY
}
