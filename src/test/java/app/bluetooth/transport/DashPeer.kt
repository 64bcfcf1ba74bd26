// Stands in for the motorcycle's dash unit: a plain UDP peer on 127.0.0.1 that takes the app's frames on port 2000 and sends its own to port 2002.
package app.bluetooth.transport

import java.lang.reflect.Proxy
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress

class DashPeer : AutoCloseable {
    private val socket = DatagramSocket(null).apply { reuseAddress = true; soTimeout = 5000; bind(InetSocketAddress("127.0.0.1", 2000)) }

    /** Sends one frame holding these TLVs (hex), behind its length and count header. */
    fun send(vararg tlvs: String) {
        val body = tlvs.joinToString("")
        val bytes = hexToBytes("%04X%04X00000000".format(body.length / 2 + 8, tlvs.size) + body)
        socket.send(DatagramPacket(bytes, bytes.size, InetAddress.getLoopbackAddress(), 2002))
    }

    /** The next frame the app sent, as hex. */
    fun receive(): String {
        val packet = DatagramPacket(ByteArray(2000), 2000)
        socket.receive(packet)
        return packet.data.copyOf(packet.length).joinToString("") { "%02X".format(it) }
    }

    override fun close() = socket.close()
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

/** A listener of the given interface that writes each call into calls, e.g. "onIndexCc(2)". */
inline fun <reified T> recorder(calls: MutableList<String>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "recorder"
            else -> { calls += method.name + (args?.joinToString(", ", "(", ")") ?: ""); null }
        }
    } as T
