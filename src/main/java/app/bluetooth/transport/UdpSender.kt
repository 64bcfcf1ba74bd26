/*
 * Sends UDP frames from a thread for one DatagramSocket and destination, draining two lock-free
 * queues. Regular frames get a sequence number from 0 to 255 written at byte 16 before sending;
 * FOTA frames are sent unchanged. The FOTA flag lives in the companion object, so every UdpSender
 * shares it. queueFota turns the flag on and clears this sender's pending regular frames, and
 * while the flag is on, queueMessage drops frames.
 */
package app.bluetooth.transport

import android.content.Context
import android.util.Log
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Thread to send UDP messages from a queue.
 *
 * While FOTA mode is active only the FOTA queue is sent; otherwise regular
 * messages are sent with a rolling sequence number written right after the header.
 */
class UdpSender(
    private val socket: DatagramSocket,
    private val address: InetAddress,
    private val port: Int,
    private val context: Context
) : Runnable {
    // Other threads queue and stop while this one sends, so the queues and flag are thread-safe.
    @Volatile
    private var running = true
    private val messageQueue: Queue<ByteArray> = ConcurrentLinkedQueue()
    private val fotaQueue: Queue<ByteArray> = ConcurrentLinkedQueue()
    /**
     * Touched only by the sending thread; it wraps to 0 after 255.
     */
    private var sequenceNumber = 0
    fun queueFota(message: ByteArray) {
        fotaActive = true
        messageQueue.clear()
        Log.d(TAG, "FOTA Added to queue: ${message.size} ${toHex(message)}")
        try {
            fotaQueue.add(message)
        } catch (e: Exception) {
            Log.d(TAG, "FOTA : Failed to add queue" + e.message)
        }
    }

    fun queueMessage(message: ByteArray) {
        if (!fotaActive) {
            Log.d(TAG, "Added to queue: ${message.size}")
            messageQueue.add(message)
        }
    }

    fun toHex(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val v = bytes[i].toInt() and 0xFF
            hexChars[i * 2] = HEX_DIGITS[v ushr 4]
            hexChars[i * 2 + 1] = HEX_DIGITS[v and 0x0F]
        }
        return String(hexChars)
    }


    private val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    )


    /**
     * run exits at its next loop check. Pending regular frames are discarded, but FOTA frames stay
     * in their queue.
     */
    fun stop() {
        running = false
        messageQueue.clear()
    }

    /**
     * The loop polls without pausing. An IOException from a regular send ends the loop and the
     * thread, while FOTA send errors are caught for each packet and the loop continues.
     */
    override fun run() {
        try {
            while (running) {
                if (fotaActive) {
                    if (fotaQueue.size > 0) {
                        sendFotaPacket()
                    }
                } else {
                    if (messageQueue.size > 0) {
                        sendNextMessage()
                    }
                }
            }
        } catch (e: IOException) {
            Log.d(TAG, "FOTA or Metadata run: " + e.message)
            e.printStackTrace()
        }
    }

    private fun sendFotaPacket() {
        // If the poll finds nothing, it waits 1 ms and polls once more before logging.
        var message = fotaQueue.poll()
        if (message == null) {
            Thread.sleep(1)
            message = fotaQueue.poll()
        }
        if (message != null) {
            try {
                val packet = DatagramPacket(message, message.size, address, port)
                socket.send(packet)
            } catch (e: Exception) {
                Log.d(TAG, "sendMessage FOTA2: " + e.message)
            }
        } else Log.d(TAG, "sendMessage: FOTA3 Queueie")
    }

    private fun sendNextMessage() {

        var message = messageQueue.poll()
        // Frames of 16 bytes or fewer are taken off the queue and discarded without being sent.
        if (message != null && message.size > HEADER_LENGTH) {
            // After 255 is sent the counter reaches 256, and it is reset to 0 before the next
            // frame; toByte stores 255 as 0xFF.
            if (sequenceNumber > MAX_SEQUENCE) {
                sequenceNumber = 0
            }
            // Writes into the queued array itself, right after the 16-byte header.
            message[HEADER_LENGTH] = sequenceNumber.toByte()
            val hexs = toHex(message)
            Log.d(TAG, "TxMessage: $hexs")
            sequenceNumber++
            val packet = DatagramPacket(message, message.size, address, port)
            socket.send(packet)
        }
    }

    fun setFotaMode(fota: Boolean) {
        fotaActive = fota
    }

    companion object {
        private val TAG = UdpSender::class.java.simpleName
        private const val HEADER_LENGTH = 16
        private const val MAX_SEQUENCE = 255
        @Volatile
        private var fotaActive = false

    }
}
