/*
 * Robolectric tests of the permission screen's lists of permission rows. One moves the ViewPager2
 * to its second page, lays out the optional list and presses the switch in that list's second row,
 * expecting a request for the camera permission alone. The other grants only the older Bluetooth
 * permission and checks that the mandatory list's fourth row still shows its enable text.
 */
package com.galletor.reprime.ui.home.navigation.permissionmanagement

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galletor.reprime.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rk.Host

/** The permission pages: turning on the camera row on the Optional tab asks for the camera. */
@RunWith(RobolectricTestRunner::class)
class PermissionMainActivityTest {

    @Before
    fun start() = Host.start()

    @Test
    fun cameraSwitchAsksForTheCamera() {
        val activity = Robolectric.buildActivity(PermissionMainActivity::class.java).setup().get()
        // Page index 1 is the Optional tab; the looper drain lets that page bind its list.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.findViewById<RecyclerView>(R.id.optional_recyclerView)
        // Measuring and laying out gives the list child views; child 1 is the camera row.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        val camera = rows.getChildAt(1).findViewById<SwitchCompat>(R.id.permission_switch_btn)
        // The switch is marked pressed, as under a finger, before the click.
        camera.isPressed = true
        camera.performClick()
        // The last permission request must be an array holding CAMERA and nothing else.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun bluetoothRowAsksForNearbyDevicesUntilTheyAreAllowed() {
        // Android 12 and later grant the old Bluetooth permission on install; Nearby devices is still to be allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH)
        val activity = Robolectric.buildActivity(PermissionMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.findViewById<RecyclerView>(R.id.mandatory_recyclerView)
        rows.measure(0, 0)
        // A 10000 pixel tall layout lets rows up to adapter position 3 be created, so
        // findViewHolderForAdapterPosition(3) is not null.
        rows.layout(0, 0, 1080, 10000)
        val bluetooth = rows.findViewHolderForAdapterPosition(3)!!.itemView
        // A visible enable_tv means the row still offers to enable the permission.
        assertEquals(View.VISIBLE, bluetooth.findViewById<View>(R.id.enable_tv).visibility)
    }
}
