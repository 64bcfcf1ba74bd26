package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.binding.RouteDetailBinding2
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import rk.JsonServer
import trip.api.CloudConfiguration
import trip.api.TripsApi
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyRouteDetailFragmentTest {

    private val trip = """{"tripId":"t1","name":"Coast road","directions":[],"track":[
        {"latitude":12.97,"longitude":77.59,"time":1700000000000},{"latitude":12.98,"longitude":77.6,"time":1700000060000}]}"""

    private fun open(server: JsonServer): MyRouteDetailFragment {
        REApplication::class.java.getDeclaredField("tripService").apply { isAccessible = true }
            .set(REApplication.getInstance(), TripsApi.create(CloudConfiguration(server.url())))
        val fragment = NavTabHost.open(R.id.MyRouteDetailFragment, bundleOf("tripId" to "t1")) as MyRouteDetailFragment
        val binding = DataBindingUtil.getBinding<RouteDetailBinding2>(fragment.requireView())!!
        JsonServer.await { binding.textView14.text.toString() == "Coast road" }
        return fragment
    }

    @Test
    fun exportsTheTrailAsGpxAndSharesTheFile() {
        JsonServer("/trips", trip).use { server ->
            val fragment = open(server)
            // Robolectric keeps public folders out of the storage root FileProvider serves, and
            // FileProvider keeps the roots of the run's first test: join them again.
            val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            ShadowEnvironment.setExternalStorageDirectory(documents.parentFile!!.toPath())
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            fragment.onSaveGpxClick(fragment.requireView())
            val chooser = shadowOf(fragment.requireActivity()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val gpx = File(documents, "GPX File").listFiles()!!.single().readText()
            assertTrue(gpx.contains("12.98"))
        }
    }

    @Test
    fun confirmedDeleteRemovesTheTripAndShowsSuccess() {
        JsonServer("/trips", trip).use { server ->
            val fragment = open(server)
            val host = fragment.requireParentFragment()
            fragment.onDeleteClick(fragment.requireView())
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView_alert_okbutton).performClick()
            JsonServer.await { host.childFragmentManager.primaryNavigationFragment is SuccessFragment }
            assertEquals(2, server.requests.count { it == "/trips/t1" })
        }
    }
}
