package app.fota

import com.galletor.reprime.R
import com.galletor.reprime.ui.settings.activity.DashSession
import com.galletor.reprime.ui.userdatavalidation.SignedInRider
import android.view.View
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rk.Host

/**
 * The update from the dash's details, the way a rider does it: the server offers 2.3 to the dash peer's 1.0, its
 * package is downloaded and checked (an altered one is refused), FotaLogic writes the partitions that changed to the
 * dash peer, and the dash then runs 2.3. The dash keeps what it installed, so this is the process's only install.
 */
@RunWith(RobolectricTestRunner::class)
class FotaLogicTest {
    @Before
    fun host() {
        Host.start()
        SignedInRider.signIn("9100000024")
    }

    @After
    fun close() = DashSession.close()

    private fun shows(view: View, text: String) =
        ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun updateFromTheDashDetails() {
        DashSession.connect()
        val details = DashSession.details()
        Host.await { details.softwareUpdateLayout!!.isClickable }
        assertEquals(details.getString(R.string.fota_update_now), details.updateNowView!!.text.toString())
        assertEquals("1.0", details.currentVersionView!!.text.toString())

        // A package altered on the way fails its SHA-256 check and is not unpacked.
        val altered = DashSession.startUpdate(details)
        DashSession.download(altered, altered = true)
        Host.await { altered.isFinishing }
        assertEquals(457, shadowOf(altered).resultCode)
        assertFalse(File(altered.getExternalFilesDir(null), "royal_enfield/reflash_manifest.xml").exists())

        val download = DashSession.startUpdate(details)
        DashSession.download(download)
        Host.await { download.isFinishing }
        shadowOf(details).receiveResult(download.intent, shadowOf(download).resultCode, null)
        val done = details.getString(R.string.fota_update_done)
        Host.await { ShadowDialog.getShownDialogs().any { it.isShowing && shows(it.window!!.decorView, done) } }
        Host.await { Host.server.list("firmware", "reports").toString().contains("PARSER_COMPLETED") }

        val again = DashSession.details()
        Host.await { again.currentVersionView!!.text.toString() == "2.3" }
        assertEquals(View.INVISIBLE, again.updateNowView!!.visibility)
    }

    @Test
    fun aPartitionWithANewerMajorButLowerMinorNeedsNoUpdate() {
        // The dash reports part number "K1G03.01" (3.1) at offset 14; the manifest has 2.5 for this partition.
        val response = ByteArray(14) + "K1G03.01".toByteArray(Charsets.US_ASCII)
        val partitions = hashMapOf(1 to Partition(blockID = 1, majorVer = 2, minorVer = 5))
        assertFalse(PacketBuilder.updatePartitionStatus(partitions, response)[1]!!.updateNeeded)
    }
}
