/*
 * Runs a surface-input video encoder on its own thread and queues its output. startCapture starts
 * a StreamController and then the thread. The thread's run configures the codec from
 * MediaFormatOptions, creates the input surface, starts the codec and stays in drainEncoder until
 * running goes false. Other threads draw bitmaps onto that surface with drawBitmap, and drained
 * chunks, with codec config data prefixed to key frames, land in a 30-entry queue shared by all
 * instances. stopEncoding clears the flag and stops and releases the codec and surface.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.util.Log
import android.view.Surface
import app.stream.StreamController
import logging.Logger
import java.util.concurrent.ArrayBlockingQueue

class MediaEncoder(private val appContext: Context,
                   private val mediaFormatOptions: MediaFormatOptions,
                   private val errorCallback: ErrorCallback) : Thread() {

    @Volatile
    private var running = false
    /**
     * Last codec config payload; it is copied in front of each later key frame.
     */
    private var configBytes: ByteArray? = null
    private val codec : MediaCodec = MediaCodec.createEncoderByType(mediaFormatOptions.mimeType)
    private var inputSurface: Surface? = null
    private var networkMonitor: StreamController? = null
    private val hexChars = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    companion object {

        // Lives in the companion, so every encoder instance feeds the same queue that
        // getFrameQueue hands to consumers.
        private val frameQueue = ArrayBlockingQueue<EncodedFrame>(30)
        private const val TAG = "MediaEncoder"
        fun getFrameQueue(): ArrayBlockingQueue<EncodedFrame> {
            return frameQueue
        }
    }
    private fun drainEncoder(){
        try {
            Logger.verbose("processBuffer")
            var outputBufferIndex: Int
            // A negative index, from a timeout or a status code, skips the inner loop so the outer
            // loop dequeues again; the method returns once running is false after a dequeue.
            while (running) {
                while (running) {
                    // The dequeue timeout of 12000 is in microseconds, so each idle wait lasts
                    // about 12 ms.
                    val bufferInfo = MediaCodec.BufferInfo()
                    // 获取输出缓冲区中有效数据的索引
                    outputBufferIndex = codec!!.dequeueOutputBuffer(bufferInfo, 12000)
                    Logger.verbose("outputBufferIndex 1:$outputBufferIndex")
                    while (outputBufferIndex >= 0) {
                        Logger.verbose("mBufferInfoSize :" + bufferInfo.size)
                        val byteBuffer = codec.getOutputBuffer(outputBufferIndex)
                        val byteArray = ByteArray(bufferInfo.size)
                        // 将缓冲区中的数据读取到一个字节数组中
                        byteBuffer?.get(byteArray)
                        // Flags are compared for exact equality, so a buffer carrying several
                        // flags falls to the else branch and is queued unchanged.
                        when (bufferInfo.flags) {
                            MediaCodec.BUFFER_FLAG_CODEC_CONFIG -> {
                                Log.d("FrameType", "BUFFER_FLAG_CODEC_CONFIG")
                                configBytes = ByteArray(bufferInfo.size)
                                configBytes = byteArray
                                Logger.verbose("configbyteArray :" + configBytes!!.size)
                            }

                            MediaCodec.BUFFER_FLAG_KEY_FRAME -> {
                                Log.d("FrameType", "BUFFER_FLAG_KEY_FRAME")
                                // A key frame that arrives before any config buffer is dropped.
                                // Example: 30 config bytes and a 5000-byte frame give a 5030-byte
                                // array with the config bytes first.
                                configBytes?.let {
                                    val keyframe = ByteArray(bufferInfo.size + configBytes!!.size)
                                    Logger.verbose("keyframe:" + keyframe.size)
                                    System.arraycopy(configBytes, 0, keyframe, 0, configBytes!!.size)
                                    System.arraycopy(
                                        byteArray, 0, keyframe, configBytes!!.size, byteArray.size
                                    )
                                    // Presentation time is multiplied by 1000, so 33333 becomes
                                    // 33333000.
                                    enqueueFrame(keyframe, (bufferInfo.presentationTimeUs * 1000L))
                                }
                            }

                            else -> {
                                Log.d("FrameType", ": " + bufferInfo.flags)
                                enqueueFrame(byteArray, (bufferInfo.presentationTimeUs * 1000L))
                            }
                        }
                        // 解锁输出缓冲区
                        codec.releaseOutputBuffer(outputBufferIndex, false)
                        outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 12000)
                        Logger.verbose("outputBufferIndex 2:$outputBufferIndex")
                    }
                    if (!running) {
                        return
                    }
                }
            }
        } catch (ex: IllegalStateException) {
            // Reached when the codec rejects a call in its current state, for example after
            // stopEncoding has stopped it while this loop is still dequeuing.
            errorCallback?.onError(ex)
            Log.d("Crash3", ": " + ex.message)
            ex.printStackTrace()
        }
    }

    fun createMediaFormat() : MediaFormat {
        Logger.verbose("getMediaFormat")
        val iFrameIntervalValue = mediaFormatOptions.iFrameInterval
        val format = MediaFormat.createVideoFormat(mediaFormatOptions.mimeType, mediaFormatOptions.width, mediaFormatOptions.height)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,  mediaFormatOptions.colorFormat)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mediaFormatOptions.frameRate)
        format.setInteger(MediaFormat.KEY_BIT_RATE, mediaFormatOptions.bitRate)

        // iFrameInterval is typed Any: an Int or a Float is written with the matching setter, and
        // any other type leaves the key-frame interval unset.
        when(iFrameIntervalValue) {
            is Int -> {
                Log.d("FrameTest","Int")
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameIntervalValue)
            }
            is Float -> {
                Log.d("FrameTest","Float")
                format.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameIntervalValue)
            }
        }

        val codecCapabilities: MediaCodecInfo.CodecCapabilities =
            codec.codecInfo.getCapabilitiesForType(mediaFormatOptions.mimeType)
        val profileLevels = codecCapabilities.profileLevels
        // Picks the first advertised profile whose value equals 1; if none matches, no profile is
        // set.
        for (profileLevel in profileLevels) {
            if (profileLevel.profile == 1) {
                val profile: Int = profileLevel.profile
                format.setInteger(MediaFormat.KEY_PROFILE, profile)
                Log.d("CodecInfo", "KEY_PROFILE " + format.getInteger("profile"))
                break
            }
        }
        // The level comes from the first listed entry, independent of the profile chosen above.
        // Example: 262144 exceeds 131072 and is replaced by 16384, while 2048 is passed through.
        if (profileLevels.isNotEmpty()) {
            val profileLevel = profileLevels[0]
            val level = profileLevel.level
            if (level > 131072) {
                Log.d(TAG, "Level set to AV1Level6: $level")
                format.setInteger(MediaFormat.KEY_LEVEL, 16384)
            } else {
                Log.d(TAG, "Level: $level")
                format.setInteger(MediaFormat.KEY_LEVEL, profileLevel.level)
            }
        }
        return format
    }

    fun enqueueFrame(buffer: ByteArray, timestampUs: Long) {
        Logger.verbose("Buffer: " + buffer.size)

        // Keep queue size bounded - drop oldest if full
        if (frameQueue.size >= 30) {
            // The size check and the poll are separate steps, so at 30 entries the head is removed
            // just before the new frame is appended at the tail.
            frameQueue.poll()
            Logger.verbose("poll")
        }
        val frame = EncodedFrame()
        frame.data = buffer
        frame.timestamp = timestampUs
        frameQueue.add(frame)
    }

    fun drawBitmap(bitmapEncode: Bitmap, canvasType: String) {
        Logger.verbose("setBitmapToEncode: $bitmapEncode")
        try {
            // "softwareCanvas" locks the whole surface with a CPU canvas, and every other value
            // takes the hardware canvas. Before startEncoding creates the surface, inputSurface is
            // null and the call draws nothing.
            val canvas =  when(canvasType) {
                "softwareCanvas" -> inputSurface?.lockCanvas(null) //CPU
                else -> inputSurface?.lockHardwareCanvas()// GPU
            }

            // The bitmap is drawn unscaled at the origin, so only the part within the surface's
            // width and height appears.
            canvas?.drawBitmap(bitmapEncode, 0f, 0f, null)
            inputSurface?.unlockCanvasAndPost(canvas)
        } catch(ex: IllegalStateException) {
            errorCallback?.onError(ex)
            Log.d("Crash2","Surface has already been released")
            ex.printStackTrace()
        }
    }

    fun startEncoding() {
        Logger.verbose("startMediaEncoder")
        try {
            val format = createMediaFormat()
            // configure has to come before createInputSurface, which has to come before start;
            // running is set only once the codec is live.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            inputSurface = codec.createInputSurface()
            codec.start()
            running = true
            // Blocks this thread for the whole encoding session.
            drainEncoder()
        } catch (e: Exception) {
            errorCallback.onError(e)
            Log.d("Crash1: ","" + e.localizedMessage )
            Logger.verbose("MEDIACODEC ERROR: ${e.message}")
            e.printStackTrace()
        }
    }

    fun startCapture() {
        networkMonitor = StreamController(appContext)
        networkMonitor?.start()
        start()
    }

    fun stopEncoding() {
        // Clearing running lets drainEncoder leave its loops. The codec is stopped and released
        // before the input surface.
        interrupt()
        networkMonitor?.stop()
        running = false
        codec.stop()
        codec.release()
        inputSurface?.release()
    }
    override fun run() {
        startEncoding()
    }
}
