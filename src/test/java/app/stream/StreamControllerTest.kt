package app.stream

import app.bluetooth.transport.ConnectionManager
import java.net.DatagramPacket
import java.net.DatagramSocket
import media.EncodedFrame
import media.MediaEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An encoded key frame queued by the encoder reaches the dash (a socket on 127.0.0.1:5000) as RTP FU-A packets. */
@RunWith(RobolectricTestRunner::class)
class StreamControllerTest {

    @After
    fun tearDown() {
        System.clearProperty(ConnectionManager.DASH_ADDRESS)
    }

    @Test
    fun keyFrameIsSentToTheDashAddressAsFragments() {
        System.setProperty(ConnectionManager.DASH_ADDRESS, "127.0.0.1")
        DatagramSocket(5000).use { dash ->
            dash.soTimeout = 5000
            val controller = StreamController(RuntimeEnvironment.getApplication())
            // 00 00 00 01, IDR header 0x65, then 60 kB of slice data: far more than one packet holds.
            val nal = ByteArray(60_005) { 0x11 }.also { it[3] = 1; it[4] = 0x65; it[0] = 0; it[1] = 0; it[2] = 0 }
            MediaEncoder.getFrameQueue().add(EncodedFrame().apply { data = nal; timestamp = 1_000_000_000L })
            controller.start()
            try {
                val packet = DatagramPacket(ByteArray(1500), 1500)
                var bytes: ByteArray
                do {
                    dash.receive(packet)
                    bytes = packet.data.copyOf(packet.length)
                    assertEquals(0x80, bytes[0].toInt() and 0xff)
                    assertEquals(96, bytes[1].toInt() and 0x7f)
                    assertEquals(28, bytes[12].toInt() and 0x1f)
                    assertEquals(5, bytes[13].toInt() and 0x1f)
                    assertTrue(packet.length <= 1400)
                } while (bytes[13].toInt() and 0x40 == 0)
                // The fragment that ends the frame carries the RTP marker.
                assertEquals(0x80, bytes[1].toInt() and 0x80)
            } finally {
                controller.stop()
            }
        }
    }
}
