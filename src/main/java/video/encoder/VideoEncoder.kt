/*
 * Records bitmaps as video by driving a MediaEncoder. Construction builds the codec right away
 * from a MediaFormatConfig. After that, start begins capture, encodeFrame draws each bitmap, and
 * stop ends encoding. Encoder errors come back through onError, which only logs them.
 */
package video.encoder

import analytics.Logger.logDebug
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.Build
import android.util.Log
import media.ErrorCallback
import media.MediaEncoder
import media.MediaFormatOptions

class VideoEncoder(context: Context, mediaFormatConfiguration: MediaFormatConfig): ErrorCallback {
    private val appContext: Context
    private var encoder: MediaEncoder? = null
    private val tag = VideoEncoder::class.java.simpleName
    private var canvasMode = "hardwareCanvas"

    init {
        appContext = context.applicationContext
        // API levels above 33 draw frames with "softwareCanvas" and older ones with
        // "hardwareCanvas". The mode is fixed here and is passed with every frame.
        canvasMode = if (Build.VERSION.SDK_INT > 33) "softwareCanvas" else "hardwareCanvas"
        createCodec(mediaFormatConfiguration)
    }

    private fun createCodec(mediaFormatConfiguration: MediaFormatConfig) {
        val mediaFormatOptions: MediaFormatOptions = MediaFormatOptions.Builder()
            .withColorFormat(mediaFormatConfiguration.colorFormat)
            .withBitRate(mediaFormatConfiguration.bitRate)
            .withFrameRate(mediaFormatConfiguration.frameRate)
            .withIFrameInterval(mediaFormatConfiguration.iFrameInterval)
            .withMimeType(mediaFormatConfiguration.mimeType)
            .withWidth(mediaFormatConfiguration.width)
            .withHeight(mediaFormatConfiguration.height)
            .build()
        // Passes itself as the error callback, so codec errors reach onError.
        encoder = MediaEncoder(appContext, mediaFormatOptions, this@VideoEncoder)
    }

    fun encodeFrame(bitmap: Bitmap) {
        encoder?.drawBitmap(bitmap, canvasMode)
    }

    /**
     * Codec and illegal-state exceptions from stopEncoding are caught and logged, so a failing
     * stop does not propagate to the caller.
     */
    fun stop() {
        try {
            if (encoder != null) {
                encoder?.stopEncoding()
            }
        } catch (e: MediaCodec.CodecException) {
            e.printStackTrace()
            logDebug(tag, "MediaCodecException on stop")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            logDebug(tag, "IllegalStateException on stop")
        }
    }

    fun start() {
        encoder?.startCapture()
    }

    override fun onError(e: Exception) {
        Log.e("Crash", "onEncoderError: ${e.message}", e)
    }

    private companion object
}
