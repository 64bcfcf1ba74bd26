/*
 * Exposes encoded frames, polled one at a time from MediaEncoder's frame queue, as an InputStream.
 * The bulk read takes a new frame only after the previous one is fully consumed, copies at most
 * the requested length per call, and records the current frame's timestamp. available reports how
 * much of that frame is left.
 */
package app.stream

import java.io.InputStream
import java.nio.ByteBuffer
import media.EncodedFrame
import media.MediaEncoder

class BufferInputStream : InputStream() {

    private var byteBuffer: ByteBuffer? = null
    private var currentFrame: EncodedFrame? = null
    /**
     * This is the timestamp of the frame being read. It changes as soon as the next frame is
     * polled.
     */
    var timestamp: Long = 0
        private set

    override fun read(): Int {
        return 0
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {

        // A null buffer means the previous frame is used up. With an empty queue the call copies
        // nothing and returns 0.
        if (byteBuffer == null) {
            currentFrame = MediaEncoder.getFrameQueue().poll()
            currentFrame?.let {
                timestamp = it.timestamp
                byteBuffer = ByteBuffer.wrap(it.data)
                byteBuffer?.let{ byteBuff ->
                    byteBuff.position(0)
                } }
                ?: return 0
        }
        // Example: a 3000-byte frame read with length 1400 yields 1400, 1400, then 200 bytes,
        // after which the next call polls a new frame.
        val currentLength: Int = Math.min(
            length,
            currentFrame!!.data.size - byteBuffer!!.position()
        )
        byteBuffer!!.get(buffer, offset, currentLength)
        if (byteBuffer!!.position() >= currentFrame!!.data.size) {
            byteBuffer = null
        }
        return currentLength
    }

    override fun available(): Int {
        var available = 0
        // Between frames nothing is buffered, so this reports 0 even when the queue holds frames.
        if (byteBuffer != null) {
            available =
                currentFrame!!.data.size - byteBuffer!!.position()
        }
        return available
    }

}
