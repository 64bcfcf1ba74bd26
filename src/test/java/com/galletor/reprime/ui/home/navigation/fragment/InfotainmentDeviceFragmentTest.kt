package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfotainmentConnectionBinding
import app.binding.InfotainmentDeviceBinding
import app.viewmodel2.MapViewModel
import app.viewmodel2.NavigationViewModel2
import com.galletor.reprime.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rk.Host
import java.time.Duration

/** The infotainment screen, shown in the navigation tab: tapping its row moves on to the route once the dash reports a status. */
@RunWith(RobolectricTestRunner::class)
class InfotainmentDeviceFragmentTest {

    @Before
    fun host() = Host.start()

    private fun tapRow(fragment: InfotainmentDeviceFragment) {
        val list: RecyclerView = DataBindingUtil.getBinding<InfotainmentConnectionBinding>(fragment.requireView())!!.pairedRecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        DataBindingUtil.getBinding<InfotainmentDeviceBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.statusText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTapOnTheScreenShownBeforeDoesNotMoveOnFromTheScreenShownAgain() {
        val host = NavigationTab.open()
        ViewModelProvider(host.requireActivity())[NavigationViewModel2::class.java].places = mutableListOf(
            Place.builder().setId("").build(), Place.builder().setId("end").setName("Nandi Hills").setLatLng(LatLng(13.3702, 77.6835)).build())
        val fragment = InfotainmentDeviceFragment()
        host.childFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        tapRow(fragment) // no status yet: the screen stays
        // The screen is shown again, as on coming back to it.
        host.childFragmentManager.beginTransaction().detach(fragment).commitNow()
        host.childFragmentManager.beginTransaction().attach(fragment).commitNow()
        val status = ViewModelProvider(host.requireActivity())[MapViewModel::class.java].statusText
        status.value = "Connected"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.NavigationHomeFragment, host.navController.currentDestination?.id)
        // A tap on the screen as shown now moves on to the route.
        tapRow(fragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.RouteFragment, host.navController.currentDestination?.id)
    }
}
