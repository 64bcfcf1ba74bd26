/*
 * Sends RTP packets through a MulticastSocket from a ring of 300 preallocated slots. A producer
 * calls requestBuffer, fills the payload, may call writeTimestamp and markNextPacket, and then
 * calls commitBuffer. Two semaphores hand slots between that producer and the sender thread that
 * executes run. The sender thread starts on the first commit and drops the first 31 packets after
 * each reset. It exits once no commit arrives for 4 seconds, resetting the ring.
 */
package app.stream

import android.content.Context
import android.net.Network
import android.util.Log
import app.wifi2.WifiConnector
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.experimental.and
import kotlin.experimental.or
import logging.Logger

/**
 * S&F buffer reader which forwards packets to the network.
 */
class MulticastStreamer(private val context: Context) : Runnable {

    companion object {
        /**
         * This is the size of each slot's array. A commitBuffer size above it is rejected by
         * DatagramPacket.
         */
        private const val MAX_PAYLOAD_SIZE = 1400
    }

    private val hexDigits = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'A',
        'B',
        'C',
        'D',
        'E',
        'F'
    )

    /**
     * Renders each byte as two uppercase hex digits, high nibble first; bytes 0x80 and 0x0A give
     * "800A".
     */
    fun toHex(data: ByteArray?): String {
        val result = CharArray(2 * data!!.size)
        for (i in data.indices) {
            val current = data[i].toInt() and 0xff
            result[i * 2] = hexDigits[current shr 4]
            result[i * 2 + 1] = hexDigits[current and 0xf]
        }
        return String(result)
    }

    private val bufferCount = 300
    /**
     * Bytes 0 to 11 of each slot hold the RTP header kept by this class: version, marker and
     * payload type, sequence number, timestamp and sync source id.
     */
    private val buffers: Array<ByteArray> = Array(bufferCount) { ByteArray(MAX_PAYLOAD_SIZE) }
    /**
     * Each packet wraps its slot's array, so header writes reach the packet directly. The initial
     * length of 1 is replaced by commitBuffer.
     */
    private val packets: Array<DatagramPacket> = Array(bufferCount) { i ->
        DatagramPacket(buffers[i], 1)
    }

    private var initialDelay = 0L
    /**
     * Set this before writeTimestamp. Values below 1000 make the written timestamp 0 because of
     * integer division.
     */
    private var timestampScale: Long = 0
    // Internal state
    private var writeIndex = 0
    /**
     * Counts committed slots the sender has not yet taken; run blocks on it.
     */
    private lateinit var filledSlots: Semaphore
    private lateinit var socket: MulticastSocket
    private lateinit var timestamps: LongArray
    private var senderThread: Thread? = null
    /**
     * Starts with all 300 permits, one per slot free for requestBuffer.
     */
    private lateinit var freeSlots: Semaphore
    private var readIndex = 0
    // Statistics
    private var sentCount = 0
    private var lastTimestamp = 0L
    // RTP specific
    private var syncSourceId = 0
    /**
     * Incremented on each commit; only its low 16 bits reach the packet.
     */
    private var sequenceNumber = 0

    init {
        // reset runs first, so the lateinit semaphores and timestamp array exist before any use.
        reset()
        for(i in 0 until bufferCount){
            // Parsing "10000000" in base 2 gives 128 (0x80), which sets the RTP version field to
            // 2. Byte 1 starts as payload type 96 with the marker bit clear.
            buffers[i][0] = Integer.parseInt("10000000", 2).toByte()
            buffers[i][1] = 96.toByte()
        }
        try {
            socket = MulticastSocket()
            Logger.forest.verbose("WifiNetwork: " + WifiConnector.boundNetwork)
            // Binds the socket to the network WifiConnector holds, when there is one.
            WifiConnector.boundNetwork?.bindSocket(socket)
        } catch (e: Exception) {
            throw RuntimeException(e.message)
        }
    }

    /**
     * Commit the current buffer to the RTP stream
     */
    fun commitBuffer(size: Int) {
        Logger.forest.verbose("commitBuffer :"+size)
        // This shares the lock with run's exit path, so a commit cannot slip between the sender's
        // final permit check and its reset.
        synchronized(this) {
            incrementSequence()
            // Setting a size above the slot's 1400 bytes throws here, before the slot is handed to
            // the sender.
            packets[writeIndex].length = size
            writeIndex++
            if (writeIndex >= bufferCount) writeIndex = 0
            filledSlots.release()
            if (senderThread == null) {
                senderThread = Thread(this)
                senderThread!!.start()
            }
        }
    }

    /**
     * Set the RTP marker bit on the current buffer.
     */
    fun markNextPacket() {
        Logger.forest.verbose("markNextPacket")
        // requestBuffer clears this bit, so call this after requestBuffer and before commitBuffer.
        buffers[writeIndex][1] = buffers[writeIndex][1] or 0x80.toByte()
    }

    fun requestBuffer(): ByteArray? {
        Logger.forest.verbose("requestBuffer")
        // Blocks while all 300 slots are committed but not yet sent.
        freeSlots.acquire()
        // TODO it assumes that timestamp and buffer index is not updated until call to commitBuffer
        buffers[writeIndex][1] = buffers[writeIndex][1] and 0x7f.toByte()
        return buffers[writeIndex]
    }

    /**
     * Set address and UDP port destination for the RTP stream
     *
     * @param dest destination address
     * @param dport destination port
     */
    fun setDestination(dest: InetAddress, dport: Int) {
        // A port of 0 leaves the previous destination in place.
        if (dport != 0) {
            Logger.forest.verbose("setDestination :" + dest.hostAddress + "dport :" + dport)
            for (i in 0 until bufferCount) {
                packets[i].port = dport
                packets[i].address = dest
            }
        }
    }

    /**
     * Set sync source ID for RTP packets
     *
     * @param ssrc RTP sync source ID
     */
    fun setSyncSourceId(ssrc: Int) {
        syncSourceId = ssrc
        for (i in 0 until bufferCount) {
            // The id occupies bytes 8 to 11 of every slot, so it applies to all later packets.
            writeBigEndian(buffers[i], ssrc.toLong(), 8, 12)
        }
    }

    /**
     * Set Timestamp, use before commit buffer
     */
    fun writeTimestamp(timestamp: Long) {
        // Example: timestamp 1,000,000,000 with scale 90000 becomes 10,000,000 times 90, divided
        // by 10,000, which is 90,000, written to bytes 4 to 7.
        timestamps[writeIndex] = timestamp
        writeBigEndian(
            buffers[writeIndex], timestamp / 100 * (timestampScale / 1000) / 10000,
            4, 8
        )
    }

    override fun run() {
        Logger.forest.verbose("run")
        try {
            // Wait for initial buffering
            Thread.sleep(initialDelay)
            var interval = 0L
            // Read until no buffer is committed for 4 seconds
            while (filledSlots.tryAcquire(4, TimeUnit.SECONDS)) {
                // Update time
                if (lastTimestamp != 0L) {
                    interval += timestamps[readIndex] - lastTimestamp
                    if (interval > 500000000 || interval < 0) interval = 0
                }
                lastTimestamp = timestamps[readIndex]
                Logger.forest.verbose("Datagram :"+packets[readIndex])
                Logger.forest.verbose("mBufferOut :"+readIndex)
                Logger.forest.verbose("Socket", "PacketSize :" + packets[readIndex].length)
                Log.d("TestNal", "Buffer: "+toHex(packets[readIndex].data))
                // Do the actual send
                // Drop the first packets after a reset
                if (sentCount++ > 30)
                    // sentCount is compared before it increments, so its values 0 through 30 drop
                    // 31 packets. Either way, the slot is freed below.
                    socket.send(packets[readIndex])
                readIndex++
                if (readIndex >= bufferCount) readIndex = 0
                freeSlots.release()
            }
        } catch (e: Exception) {
            // An exception, such as a failed send, ends the loop and takes the same exit path as a
            // timeout.
            e.printStackTrace()
        }
        synchronized(this) {
            if (filledSlots.availablePermits() > 0) {
                // A buffer was committed while this thread was exiting; keep sending it.
                senderThread = Thread(this)
                senderThread!!.start()
            } else {
                // On an idle exit, the next commit starts a new thread. That thread begins at slot
                // 0 and drops 31 packets again.
                senderThread = null
                reset()
            }
        }
    }

    /**
     * Writes from index len - 1 down to offset, putting the lowest byte last. len is an end index,
     * not a count, so offset 8 with len 12 fills bytes 8 to 11.
     */
    private fun writeBigEndian(buffer: ByteArray, v: Long, offset: Int, len: Int) {
        var value = v
        for (i in len - 1 downTo offset) {
            buffer[i] = (value % 256).toByte()
            value = value shr 8
        }
    }

    private fun incrementSequence() {
        writeBigEndian(buffers[writeIndex], (++sequenceNumber).toLong(), 2, 4)
    }

    fun setInitialDelay(delay: Long) {
        // This is passed to Thread.sleep, in milliseconds, at the start of every sender thread,
        // including restarts.
        initialDelay = delay
    }

    fun setTimestampScale(scale: Long) {
        timestampScale = scale
    }

    /**
     * Replaces both semaphores and the timestamp array and rewinds both indexes. The sequence
     * number, sync source id and header bytes are kept.
     */
    private fun reset() {
        sentCount = 0
        writeIndex = 0
        readIndex = 0
        timestamps = LongArray(bufferCount)
        freeSlots = Semaphore(bufferCount)
        filledSlots = Semaphore(0)
    }
}
