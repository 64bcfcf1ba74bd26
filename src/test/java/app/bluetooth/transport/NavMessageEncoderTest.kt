/*
 * Fills one guidance step with known values, encodes it into the dash frame and checks each record
 * after the first, in order, against its expected hex.
 */
package app.bluetooth.transport

import androidx.lifecycle.MutableLiveData
import app.picture.Eta
import dash.tlvsOf
import app.picture.RemainingTravelTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guidance frame for the dash, as ConnectionManager builds it from the step being driven. */
@RunWith(RobolectricTestRunner::class)
class NavMessageEncoderTest {

    @Test
    fun guidanceFrameCarriesEachField() {
        val info = NavInfo().apply {
            roadName = "MG Road"
            primaryTurn = 3
            secondaryTurn = 7
            primaryTurnDistance = 250
            primaryTurnUnit = 30
            eta = Eta(9, 35, 10)
            totalDistance = 12
            remainingDistance = 10
            decimalNotation = "55"
            arrivalTime = RemainingTravelTime(1, 5, 0, 10)
        }
        val published = MutableLiveData<String>()
        // The bytes become uppercase hex, and tlvsOf splits that hex into records. drop(1) leaves
        // out the frame's leading record, so only the field records are compared.
        val frame = NavMessageEncoder(info, published).getMessageBytes().joinToString("") { "%02X".format(it) }

        // Each record is two bytes, a two-byte length, then the value. "MG Road" is 7 ASCII bytes
        // plus a trailing zero, so its length is 0008. A distance of 250 is 00FA, and the ETA 9:35
        // is the ASCII digits "0935".
        assertEquals(listOf(
            "050100084D4720526F616400", "0502000103", "0503000107", "0504000200FA", "0506000130",
            "05080004" + "30393335", "0554000110", "05090002000C", "0546000110", "050A000155",
            "050B0006" + "303130353030", "0555000110", "06050001AA", "060D0001AA"), tlvsOf(frame).drop(1))
    }
}
