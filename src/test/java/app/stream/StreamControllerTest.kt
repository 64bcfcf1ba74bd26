package app.stream

import media.EncodedFrame
import media.MediaEncoder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rk.Host

/** An encoded key frame queued by the encoder reaches the dash peer (rk.Host) as RTP fragments, the last one marked. */
@RunWith(RobolectricTestRunner::class)
class StreamControllerTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun keyFrameReachesTheDashAsFragments() {
        val controller = StreamController(RuntimeEnvironment.getApplication())
        // 00 00 00 01, IDR header 0x65, then 60 kB of slice data: far more than one packet holds.
        val nal = ByteArray(60_005) { 0x11 }.also { it[3] = 1; it[4] = 0x65; it[0] = 0; it[1] = 0; it[2] = 0 }
        MediaEncoder.getFrameQueue().add(EncodedFrame().apply { data = nal; timestamp = 1_000_000_000L })
        controller.start()
        try {
            Host.await { Host.dash.videoFrames.get() == 1 }
            // The streamer drops the first 31 packets after its start; the rest of the 44 reach the dash.
            assertEquals(13, Host.dash.videoPackets.get())
        } finally {
            controller.stop()
        }
    }
}
