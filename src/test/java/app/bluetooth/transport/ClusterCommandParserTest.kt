/*
 * Feeds hand-built frames to ClusterCommandParser and checks which listener callbacks it makes,
 * and in what order, by recording them as strings in one list. receive() wraps TLV hex strings in
 * a frame header. Each test asserts on the recorded strings or on values the parser stored.
 */
package app.bluetooth.transport

import app.connection.ConnectionCallback
import app.settings.NavSettingsPrefs
import com.galletor.reprime.application.REApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import safemode.SafeModeListener

/** The dash's frames, built here byte by byte, through the parser the session hands them to. */
@RunWith(RobolectricTestRunner::class)
class ClusterCommandParserTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list and a new
     * parser.
     */
    private val calls = mutableListOf<String>()
    private val parser = ClusterCommandParser(REApplication.getInstance(), recorder<ConnectionCallback>(calls))

    /**
     * The header holds the body length plus 8 bytes, then the TLV count, then four zero bytes. For
     * receive("0900000103") the body is 5 bytes, so the header reads 000D0001 00000000 and the
     * frame is 13 bytes; the 40 zero bytes after it lie past the length given as the second
     * argument.
     */
    private fun receive(vararg tlvs: String) {
        val body = tlvs.joinToString("")
        val frame = "%04X%04X00000000".format(body.length / 2 + 8, tlvs.size) + body
        parser.onMessageReceived(frame + "00".repeat(40), frame.length / 2)
    }

    @Test
    fun buttonsIndexesAndDisplayFrames() {
        // One 35-byte frame of five TLVs, whose recorded calls must come in the order the TLVs
        // appear.
        receive("0900000103", "0901000202CC", "09030002031E", "0907000155", "0906000155")
        assertEquals(listOf("onJoystick03", "onIndexCc(2)", "onNavIndex1E(3)", "setAnalogToDigital(true)", "setDisplayEnabled(false)"), calls)
    }

    @Test
    fun gasStationAndSafeModeFrames() {
        // The safe-mode recorder writes into the same list, so its call is ordered against the
        // connection callbacks.
        parser.addSafeModeObserver(recorder<SafeModeListener>(calls))
        receive("0C05000155", "0F040001AA")
        assertEquals(listOf("onPoiCategoryRequested(Gas Station)", "onSafeModeStatus(true)"), calls)
        assertTrue(REApplication.getInstance().isGasStationSelected)
    }

    @Test
    fun ridingModeFlagsAreKept() {
        receive("0C14000101", "0C14000103")
        // Checks what was stored, not callbacks: after the two frames, both ABS preferences read
        // false.
        val prefs = NavSettingsPrefs.getInstance(REApplication.getInstance())
        assertFalse(prefs.prefAbs)
        assertFalse(prefs.ecoAbs)
    }

    @Test
    fun malformedFrameIsDropped() {
        // Three inputs: one TLV, a single body byte, and a 2-byte string passed with length 8;
        // none of them may produce a callback.
        receive("0900000503")
        receive("09")
        parser.onMessageReceived("0010", 8)
        assertEquals(emptyList<String>(), calls)
    }
}
