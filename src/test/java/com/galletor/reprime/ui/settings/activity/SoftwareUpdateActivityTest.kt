package com.galletor.reprime.ui.settings.activity

import analytics.AppUtils
import android.app.DownloadManager
import android.content.Intent
import app.config.AppConfig
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rk.JsonServer

/** The firmware package download: checked against its SHA-256, then unpacked for the install. */
@RunWith(RobolectricTestRunner::class)
class SoftwareUpdateActivityTest {
    private lateinit var backend: JsonServer
    private lateinit var folder: File

    @Before
    fun backend() {
        backend = JsonServer("/otap/otap/addFotaReport", "{}")
        AppUtils.setConfig(Gson().fromJson("""{"tbtURL":"${backend.url()}"}""", AppConfig::class.java))
    }

    @After
    fun stop() {
        backend.close()
        AppUtils.setConfig(AppConfig())
    }

    /** Opens the download screen as InfotainmentActivity does and lets the download end with this file. */
    private fun download(pkg: ByteArray, checkSum: String): SoftwareUpdateActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SoftwareUpdateActivity::class.java)
            .putExtra("firmwareUrl", "http://127.0.0.1/pkg.zip").putExtra("checkSum", checkSum)
        val screen = Robolectric.buildActivity(SoftwareUpdateActivity::class.java, intent).setup().get()
        val request = shadowOf(shadowOf(screen.downloadManager).getRequest(screen.downloadId))
        File(request.destination.path!!).apply { folder = parentFile!! }.writeBytes(pkg)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        JsonServer.await { screen.isFinishing }
        return screen
    }

    private fun zip(vararg entries: String) = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> entries.forEach { z.putNextEntry(ZipEntry(it)); z.write(it.toByteArray()) } }
    }.toByteArray()

    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun verifiedPackageIsUnpacked() {
        val pkg = zip("reflash_manifest.xml", "../outside.bin")
        val screen = download(pkg, sha256(pkg))
        assertEquals(456, shadowOf(screen).resultCode)
        assertEquals("reflash_manifest.xml", File(folder, "reflash_manifest.xml").readText())
        assertFalse(File(folder.parentFile, "outside.bin").exists())
        JsonServer.await { backend.requests.isNotEmpty() }
    }

    @Test
    fun tamperedPackageIsRefused() {
        val pkg = zip("reflash_manifest.xml")
        val screen = download(pkg, sha256(zip("other.xml")))
        assertEquals(457, shadowOf(screen).resultCode)
        assertFalse(File(folder, "reflash_manifest.xml").exists())
    }
}
