/*
 * Checks the byte layout of one turn-by-turn frame. It then checks that a second build leaves the
 * first returned array unchanged.
 */
package app.devicelist

import org.junit.Assert.assertEquals
import org.junit.Test

/** The 20-byte turn-by-turn frame for the Bluetooth pod. */
class TftMessageEncoderTest {

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }

    @Test
    fun frameLayoutAndQueuedFrameKeepsItsBytes() {
        val first = TftMessageEncoder.buildMessage(1, 1, 5, 1234, 2, 1, -1, 0, 0, 0, 0, 0, 2, 9, 35, 1)
        // For example, 1234 shows up as the bytes 04D2, after the leading 05.
        val expected = "1011" + "0504D201" + "21" + "FF000000" + "8923" + "00" + "00000000" + "02C9"
        assertEquals(expected, hex(first))

        TftMessageEncoder.buildMessage(1, 1, 9, 80, 1, 1, 3, 500, 1, 1, 42, 3, 0, 0, 0, 0)
        // The first array still holds its bytes, so each call returns its own array.
        assertEquals(expected, hex(first))
    }
}
