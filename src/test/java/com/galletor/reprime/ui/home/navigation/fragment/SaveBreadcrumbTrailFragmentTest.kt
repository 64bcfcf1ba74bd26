package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.binding.SaveBreadcrumbTrailBinding
import app.navigation2.UnsavedTripStore
import app.viewmodel2.MapViewModel
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import models.LocationFix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail
import rk.JsonServer
import trip.api.CloudConfiguration
import trip.api.TripsApi
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SaveBreadcrumbTrailFragmentTest {

    @Test
    fun uploadedTrailIsSavedThroughTheTrailManager() {
        JsonServer("/trips", """{"tripId":"t9","name":"Evening ride"}""").use { server ->
            REApplication::class.java.getDeclaredField("tripService").apply { isAccessible = true }
                .set(REApplication.getInstance(), TripsApi.create(CloudConfiguration(server.url())))
            val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
            offMain { TheseusDatabase.getValue(home).clearAllTables() }
            shadowOf(Looper.getMainLooper()).idle()
            val root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
            val host = root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            ViewModelProvider(home).get(MapViewModel::class.java).clusterInfo.value = BreadcrumbTrail(
                (0..2).map { Breadcrumb(LocationFix(12.97 + it * 0.001, 77.59, timestamp = 1_700_000_000_000L + it * 1000), null, false) })
            host.navController.navigate(R.id.SaveBreadcrumbTrailFragment, Bundle())
            shadowOf(Looper.getMainLooper()).idle()

            val fragment = host.childFragmentManager.primaryNavigationFragment as SaveBreadcrumbTrailFragment
            val binding = DataBindingUtil.getBinding<SaveBreadcrumbTrailBinding>(fragment.requireView())!!
            binding.nameInput.setText("Evening ride")
            fragment.onSaveClick(binding.saveButton)
            JsonServer.await { host.childFragmentManager.primaryNavigationFragment is SuccessFragment }

            assertTrue(server.requests.contains("/trips"))
            val stored = offMain { root.navigationSession.getStoredTrails() }
            assertEquals(1, stored.size)
            assertEquals(3, stored[0].breadcrumbs.size)
        }
    }

    @Test
    fun savedLaterTrailIsUploadedAndLeavesTheStore() {
        JsonServer("/trips", """{"tripId":"t9","name":"Evening ride"}""").use { server ->
            REApplication::class.java.getDeclaredField("tripService").apply { isAccessible = true }
                .set(REApplication.getInstance(), TripsApi.create(CloudConfiguration(server.url())))
            val app = REApplication.getInstance()
            val trail = BreadcrumbTrail(listOf(Breadcrumb(LocationFix(12.97, 77.59, timestamp = 1_700_000_000_000L), null, false)))
            offMain { TheseusDatabase.getValue(app).run { clearAllTables(); getPageDao().insert(trail) } }
            val store = UnsavedTripStore(app)
            store.saveTrip(trail.startTime, """{"name":"Evening ride"}""", emptyList())
            val fragment = NavTabHost.open(R.id.SaveBreadcrumbTrailFragment,
                bundleOf("message" to "UNSAVED_TRIP_${store.getSavedTripCount()}")) as SaveBreadcrumbTrailFragment
            val binding = DataBindingUtil.getBinding<SaveBreadcrumbTrailBinding>(fragment.requireView())!!
            binding.nameInput.setText("Evening ride")
            val host = fragment.requireParentFragment()
            fragment.onSaveClick(binding.saveButton)
            JsonServer.await { host.childFragmentManager.primaryNavigationFragment is SuccessFragment }

            assertTrue(server.requests.contains("/trips"))
            assertTrue(offMain { store.getAllUnsavedTrips() }.isEmpty())
        }
    }

    private fun <T> offMain(call: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { call() }).get()
}
