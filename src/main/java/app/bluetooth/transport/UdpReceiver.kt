/*
 * Receives UDP packets on a loop run by another thread and passes each one to three places: status
 * listeners held by REApplication, a DataSink that gets individual frames, and a
 * ClusterCommandParser that gets the whole packet as hex. A 5-second timer on the main looper
 * starts at construction. If no packet arrives first, it reports false to commandsStatusListener
 * and rxCommandsListener. The first packet cancels the timer, reports true and clears
 * timeoutRunnable, so later packets skip the status calls.
 */
package app.bluetooth.transport

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import analytics.Logger
import app.fota.DataSink
import app.fota.HexUtils
import com.galletor.reprime.application.REApplication
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketException

class UdpReceiver  (
    private var ds: DatagramSocket,
    private val context: Context,
    private val udpMetadataHandler: ClusterCommandParser
    ): Runnable {
    private val TAG: String = UdpReceiver::class.java.simpleName
    @Volatile
    private var running = true
    private var packetListener: DataSink? = null
    private val handler = Handler(Looper.getMainLooper())
    private var timeoutRunnable: Runnable? = null

    private val timeoutMs = 5000 // 5 seconds
    private val hexChars  = "0123456789ABCDEF".toCharArray() // Uppercase, fixed-width
    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so 0x0B becomes "0B".
     */
    private fun ByteArray.toHex(): String {
        val out = CharArray(this.size * 2)
        for (i in this.indices) {
            val b = this[i].toInt() and 0xFF
            out[i * 2]     = hexChars[b ushr 4]
            out[i * 2 + 1] = hexChars[b and 0x0F]
        }
        return String(out)
    }
    init {
        // The timer starts when the object is created, not when run begins.
        scheduleTimeout()
    }


    private fun scheduleTimeout() {
        // Remove any previous callback to avoid multiple triggers
        timeoutRunnable?.let { handler.removeCallbacks(it) }

        // Set new timeout
        timeoutRunnable = Runnable {
            // What to do when timeout occurs
            Log.d(TAG, "RxCommands Not Received")
            val receivers = REApplication.getInstance().commandsStatusListener
            if (receivers != null) {
                if (receivers.isNotEmpty()) {
                    for (receiver in REApplication.getInstance().commandsStatusListener) {
                        receiver.onCommandsStatusChanged(false)
                    }
                }
            }
            // The connecting screen hears that the cluster did not answer on the new network.
            REApplication.getInstance().rxCommandsListener?.onRxCommandsReceived(false)
            // timeoutRunnable is not cleared here, so a packet that arrives after a timeout still
            // reports true.
            timeoutRunnable?.let { handler.removeCallbacks(it) }
        }
        handler.postDelayed(timeoutRunnable!!, timeoutMs.toLong())
    }

    private fun readInt16At(message: ByteArray, index: Int): Int {
        // Places the two bytes at index and index+1 in the low half of a four-byte array for
        // HexUtils.bytesToInt.
        val valueBytes = byteArrayOf(0, 0, message[index], message[index + 1])
        return HexUtils.bytesToInt(valueBytes)
    }

    private fun parseFrames(packet: DatagramPacket) {
        val buffer = ByteArray(packet.length)
        for (index in buffer.indices) {
            buffer[index] = packet.data[index]
        }

        // Only packets of at least 12 bytes whose byte 8 is 0x0B are split into frames.
        if (buffer.size < 12 || buffer[8].toInt() != 0x0B) return

        val frameCount = readInt16At(buffer, 2)
        // The frame count sits in bytes 2-3. The first frame's size is the value in bytes 10-11
        // plus 8 leading bytes plus 4 header bytes, so a value of 6 gives 18 bytes.
        val firstFrameLength = readInt16At(buffer, 10) + 8 + 4
        if (firstFrameLength > buffer.size) return

        // The first frame is copied together with the packet's leading 8 bytes
        val firstFrame = ByteArray(firstFrameLength)
        var cursor = 8
        for (i in 0 until firstFrameLength) {
            firstFrame[i] = buffer[i]
            // cursor ends on the last copied index, 17 in that example. Its starting value of 8 is
            // always overwritten, because the loop runs at least 12 times.
            cursor = i
        }

        if (firstFrame[8].toInt() == 0x0B) {
            packetListener?.writeBytes(firstFrame)
        }

        if (frameCount > 1) {
            var currentIndex = cursor
            for (i in 1 until frameCount) {
                if (currentIndex + 4 >= buffer.size) return
                // The next frame starts at cursor+1, so its length field sits at cursor+3 and
                // cursor+4. With cursor at 17, it is read from bytes 20 and 21.
                val frameLength = readInt16At(buffer, currentIndex + 3) + 8 + 4
                // The last byte copied is currentIndex + frameLength - 8, and it must lie inside
                // the buffer; otherwise parsing stops.
                if (currentIndex + (frameLength - 8) >= buffer.size) return
                val nextFrame = ByteArray(frameLength)
                for (j in 0 until frameLength - 8) {
                    currentIndex++
                    val extraBytes = 8
                    // Later frames keep their first 8 bytes at zero and take header and payload
                    // from offset 8 on, so byte 8 is again the class byte.
                    nextFrame[j + extraBytes] = buffer[currentIndex]
                }

                // A frame with any other class byte is not forwarded, but currentIndex has already
                // moved past it.
                if (nextFrame[8].toInt() == 0x0B) {
                    packetListener?.writeBytes(nextFrame)
                }

                Logger.logDebug(TAG, "size: $firstFrameLength  $frameLength")
            }
        }
    }
    override fun run() {
        val buffer = ByteArray(2000)
        try {
            while (running) {
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
                val packet =
                    DatagramPacket(buffer, buffer.size)
                ds.receive(packet)
                // packet.data is the whole 2000-byte buffer, so the hex string always has 4000
                // characters. Bytes beyond packet.length hold zeros or data left from earlier
                // packets, and packet.length is passed along with the string.
                val rxCommand: String? =  packet.data.toHex()
                Log.d(TAG, "RxCommands Received: ${rxCommand}")
                if(rxCommand != null && rxCommand.isNotEmpty()) {
                    val receivers = REApplication.getInstance().commandsStatusListener
                    if (receivers != null) {
                        if (receivers.isNotEmpty()) {
                                // True is reported only while timeoutRunnable is non-null, which
                                // means only for the first packet.
                                if (timeoutRunnable != null) {
                                    for (receiver in REApplication.getInstance().commandsStatusListener) {
                                        receiver.onCommandsStatusChanged(true)
                                    }
                                }
                            }
                        }
                    if (timeoutRunnable != null) REApplication.getInstance().rxCommandsListener?.onRxCommandsReceived(true)
                    timeoutRunnable?.let { handler.removeCallbacks(it) }
                    timeoutRunnable = null
                }
                val message = rxCommand
                Logger.logDebug(TAG, "RxMessage : " + packet.length + " :: " + message)
                parseFrames(packet)
                if (!TextUtils.isEmpty(message)) {
                    message?.let { udpMetadataHandler.onMessageReceived(it, packet.length) }
                } else {
                    Logger.logDebug(TAG, "Message is empty")
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Any socket or IO exception ends the loop, and the socket is closed here.
            ds.close()
        }
    }
    /**
     * Until a listener is set, parsed frames are dropped.
     */
    fun setPacketListener(listener: DataSink) {
        packetListener = listener
    }
    fun stop() {
        // A thread blocked in receive leaves the loop only after the next packet arrives or the
        // socket throws.
        running = false
    }
}
