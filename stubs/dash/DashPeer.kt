// Stands in for the motorcycle's dash unit: a plain UDP peer that takes the app's frames on port 2000 (all addresses,
// so the app's broadcast reaches it) and sends its own to port 2002 on this machine. Each frame the app sends is queued
// for receive() (except the frames that only keep the session, see DashUnit) and handed to the responders, whose
// answers go back as one frame each. The dash's own behaviour (DashUnit) is registered when the peer starts. The video
// stream the app sends (RTP on port 5000) is counted: its packets, and its whole frames (the packets with the marker).
package dash

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class DashPeer private constructor() {
    /** Answers one frame of the app (its TLVs, hex) with the TLVs of the frames to send back, or none. */
    fun interface Responder {
        fun answer(tlvs: List<String>): List<List<String>>
    }

    // Unicast to this machine reaches the loopback socket (the app's own socket shares the port on all addresses);
    // the app's broadcast reaches the one on all addresses.
    private val socket = DatagramSocket(null).apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT_IN)) }
    private val broadcast = DatagramSocket(null).apply { reuseAddress = true; bind(InetSocketAddress(PORT_IN)) }
    private val frames = LinkedBlockingQueue<String>()
    private val responders = CopyOnWriteArrayList<Responder>()
    private val video = DatagramSocket(null).apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT_VIDEO)) }

    /** The video packets, and the video frames they completed, that reached the dash in this session. */
    val videoPackets = AtomicInteger()
    val videoFrames = AtomicInteger()

    /** The dash's own behaviour: the session, its settings, its buttons. */
    val unit = DashUnit(this)

    init {
        responders += unit
        listen(socket)
        listen(broadcast)
        Thread({
            val packet = DatagramPacket(ByteArray(2048), 2048)
            while (true) {
                try {
                    video.receive(packet)
                } catch (e: SocketException) {
                    break
                }
                videoPackets.incrementAndGet()
                if (packet.length > 1 && packet.data[1].toInt() and 0x80 != 0) videoFrames.incrementAndGet()
            }
        }, "dash-video").apply { isDaemon = true }.start()
    }

    private fun listen(socket: DatagramSocket) {
        Thread({
            val packet = DatagramPacket(ByteArray(4096), 4096)
            while (!socket.isClosed) {
                try {
                    socket.receive(packet)
                } catch (e: SocketException) {
                    break
                }
                val frame = packet.data.copyOf(packet.length).joinToString("") { "%02X".format(it) }
                val tlvs = runCatching { tlvsOf(frame) }.getOrNull()
                if (tlvs == null || !unit.isSessionFrame(tlvs)) frames.add(frame)
                if (tlvs == null) continue
                // The dash is a device of its own: a frame it can't answer is dropped, and the app's process goes on.
                for (responder in responders) {
                    try {
                        responder.answer(tlvs).forEach { send(*it.toTypedArray()) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, "dash-peer").apply { isDaemon = true }.start()
    }

    fun addResponder(responder: Responder) {
        responders += responder
    }

    /** Sends one frame holding these TLVs (hex), behind its length and count header. */
    fun send(vararg tlvs: String) {
        val body = tlvs.joinToString("")
        val bytes = hexToBytes("%04X%04X00000000".format(body.length / 2 + 8, tlvs.size) + body)
        socket.send(DatagramPacket(bytes, bytes.size, InetAddress.getLoopbackAddress(), PORT_OUT))
    }

    /** The next frame the app sent, as hex (5 s at most). */
    fun receive(): String = frames.poll(5, TimeUnit.SECONDS) ?: throw SocketTimeoutException("no frame from the app")

    /** Drops the frames received so far; the dash opens a new session. */
    fun clear() {
        frames.clear()
        videoPackets.set(0)
        videoFrames.set(0)
        unit.reset()
    }

    companion object {
        const val PORT_IN = 2000
        const val PORT_OUT = 2002
        const val PORT_VIDEO = 5000
        private var running: DashPeer? = null

        /** The app's setting that names the dash's address (ConnectionManager.DASH_ADDRESS). */
        private const val DASH_ADDRESS = "dash.address"

        /**
         * Starts the peer once for this process; later calls return the running one. The app finds the dash (its
         * frames and the video stream) on this machine unless the dash.address setting names another address.
         */
        @JvmStatic
        @Synchronized
        fun start(): DashPeer {
            if (System.getProperty(DASH_ADDRESS) == null) System.setProperty(DASH_ADDRESS, InetAddress.getLoopbackAddress().hostAddress)
            return running ?: DashPeer().also { running = it; it.addResponder(DashFirmware()) }
        }
    }
}

fun hexToBytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

/** The TLVs of a frame, walked by their length fields; fails unless they fill the frame exactly as its header says. */
fun tlvsOf(frame: String): List<String> {
    check(frame.substring(0, 4).toInt(16) * 2 == frame.length) { "length field does not match: $frame" }
    val tlvs = mutableListOf<String>()
    var rest = frame.substring(16)
    while (rest.isNotEmpty()) {
        val end = 8 + rest.substring(4, 8).toInt(16) * 2
        tlvs += rest.substring(0, end)
        rest = rest.substring(end)
    }
    check(tlvs.size == frame.substring(4, 8).toInt(16)) { "TLV count does not match: $frame" }
    return tlvs
}
