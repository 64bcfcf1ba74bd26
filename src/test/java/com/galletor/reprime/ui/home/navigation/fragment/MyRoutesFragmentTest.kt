package com.galletor.reprime.ui.home.navigation.fragment

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MapInfoBinding
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rk.JsonServer
import trip.api.CloudConfiguration
import trip.api.TripsApi

@RunWith(RobolectricTestRunner::class)
class MyRoutesFragmentTest {

    @Test
    fun listsTheSavedRoute() {
        JsonServer("/trips", """{"items":[{"tripId":"t1","name":"Coast road","description":"Sea views","visibility":"public"}]}""").use { server ->
            REApplication::class.java.getDeclaredField("tripService").apply { isAccessible = true }
                .set(REApplication.getInstance(), TripsApi.create(CloudConfiguration(server.url())))
            val fragment = NavTabHost.open(R.id.MyRoutesFragment)
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.my_routes_recyclerview)
            JsonServer.await { (list.adapter?.itemCount ?: 0) > 0 }
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            assertEquals(1, list.adapter!!.itemCount)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Coast road", DataBindingUtil.getBinding<MapInfoBinding>(row)!!.valueSeven.text.toString())
        }
    }
}
