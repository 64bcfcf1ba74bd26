/*
 * Runs a loop on its own thread that reads one encoded frame at a time from inputStream into a 1
 * MiB buffer. Each frame is split at start codes into NAL units, and each unit goes to
 * MulticastStreamer as RTP payload. A unit that fits goes in one packet; a larger one is cut into
 * FU-A fragments, and the marker is set on the final packet of the frame. While inputStream is
 * null the loop idles.
 */
package app.stream

import android.content.Context
import java.io.InputStream
import java.net.InetAddress
import java.util.Random
import logging.Logger

/**
 * Reads H.264 frames (Annex B) from [inputStream] and sends their NAL units as RTP packets (RFC 6184):
 * single NAL unit packets, or FU-A fragments when a unit does not fit.
 */
class StreamSender(context: Context) : Runnable {

    companion object {
        /**
         * Bytes left free at the start of every buffer for the RTP fixed header, which is 12 bytes
         * long.
         */
        private const val HEADER = 12
        /**
         * Whole packet limit: a single packet carries up to 1388 payload bytes, a fragment up to
         * 1386 after its two FU bytes.
         */
        private const val MAX_PACKET = 1400
    }

    private val streamer = MulticastStreamer(context)
    var inputStream: InputStream? = null
    private var thread: Thread? = null
    private val frame = ByteArray(1 shl 20)

    init {
        streamer.setSyncSourceId(Random().nextInt())
        // 90000 is the 90 kHz RTP clock used for video.
        streamer.setTimestampScale(90000)
    }

    fun setDestination(dest: InetAddress, port: Int) {
        streamer.setDestination(dest, port)
    }

    fun start() {
        // A second start while a thread is set does nothing; stop clears the field so a later
        // start runs a new thread.
        if (thread == null) {
            thread = Thread(this)
            thread!!.start()
        }
    }

    fun stop() {
        thread?.interrupt()
        thread = null
    }

    override fun run() {
        Logger.forest.verbose("StreamSender run")
        try {
            while (!Thread.interrupted()) {
                val size = readFrame()
                // An empty read sleeps 5 ms instead of spinning; interrupting that sleep ends the
                // loop through the catch.
                if (size == 0) Thread.sleep(5) else sendFrame(size)
            }
        } catch (e: InterruptedException) {
            Logger.forest.verbose("StreamSender stopped")
        }
    }

    // One frame: BufferInputStream never spans two frames in one read and has nothing available between frames.
    private fun readFrame(): Int {
        val stream = inputStream ?: return 0
        var size = stream.read(frame, 0, frame.size)
        while (size > 0 && stream.available() > 0 && size < frame.size) {
            size += stream.read(frame, size, frame.size - size)
        }
        return size
    }

    private fun sendFrame(size: Int) {
        // The stream's own frame timestamp is used when it is a BufferInputStream, otherwise the
        // current nanoTime.
        val timestamp = (inputStream as? BufferInputStream)?.timestamp ?: System.nanoTime()
        val starts = ArrayList<Int>()
        var i = 0
        while (i + 3 <= size) {
            // Each 00 00 01 start code records the index just after it; for 00 00 00 01 65 the
            // unit starts at 4.
            if (frame[i].toInt() == 0 && frame[i + 1].toInt() == 0 && frame[i + 2].toInt() == 1) {
                starts.add(i + 3)
                i += 3
            } else i++
        }
        // Without any start code the whole buffer is sent as one unit.
        if (starts.isEmpty()) starts.add(0)
        for (n in starts.indices) {
            var end = if (n + 1 < starts.size) starts[n + 1] - 3 else size
            // Trailing zeros before the next start code are cut, dropping the extra zero of a
            // four-byte code; the last unit keeps its bytes up to size.
            while (n + 1 < starts.size && end > starts[n] && frame[end - 1].toInt() == 0) end--
            sendNal(starts[n], end, timestamp, n == starts.size - 1)
        }
    }

    private fun sendNal(start: Int, end: Int, timestamp: Long, last: Boolean) {
        val length = end - start
        if (length <= 0) return
        if (length <= MAX_PACKET - HEADER) {
            val buffer = streamer.requestBuffer()!!
            System.arraycopy(frame, start, buffer, HEADER, length)
            streamer.writeTimestamp(timestamp)
            if (last) streamer.markNextPacket()
            streamer.commitBuffer(HEADER + length)
            return
        }
        val header = frame[start].toInt()
        var offset = start + 1
        while (offset < end) {
            val chunk = minOf(MAX_PACKET - HEADER - 2, end - offset)
            val buffer = streamer.requestBuffer()!!
            // The FU indicator keeps the unit's NRI bits and sets type 28, FU-A; the original
            // header byte is not sent itself but rebuilt from these fields.
            buffer[HEADER] = ((header and 0x60) or 28).toByte()
            var fuHeader = header and 0x1f
            // The start bit marks the first fragment and the end bit the last, both joined to the
            // unit's own type. A 3000-byte unit has 2999 bytes after its header, sent as 1386,
            // 1386 and 227.
            if (offset == start + 1) fuHeader = fuHeader or 0x80
            if (offset + chunk == end) fuHeader = fuHeader or 0x40
            buffer[HEADER + 1] = fuHeader.toByte()
            System.arraycopy(frame, offset, buffer, HEADER + 2, chunk)
            streamer.writeTimestamp(timestamp)
            // Only the last fragment of the frame's last unit carries the marker.
            if (last && offset + chunk == end) streamer.markNextPacket()
            streamer.commitBuffer(HEADER + 2 + chunk)
            offset += chunk
        }
    }
}
