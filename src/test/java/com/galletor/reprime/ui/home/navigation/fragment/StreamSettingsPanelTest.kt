/*
 * Robolectric tests of the stream settings panel in the navigation tab's toolbar. Both tests build
 * the home activity, take the root fragment tagged tab_0 with its data binding, and touch the
 * header text to show the panel. A frame typed into the message field and sent with the btnCancel
 * button reaches the tab and hides the bike view. A frame with a letter where a digit belongs,
 * sent with the btnConfirm button, is refused with the error toast.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.binding.NavigationRootBinding
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A frame typed in the stream settings panel, opened by touch from the tab's header, and injected reaches the tab as if the dash had sent it. */
@RunWith(RobolectricTestRunner::class)
class StreamSettingsPanelTest {

    @Test
    fun injectedDisplayOffFrameHidesTheBike() {
        rk.Host.start()
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
        val binding = DataBindingUtil.getBinding<NavigationRootBinding>(root.requireView())!!
        val bike = root.requireView().findViewById<View>(R.id.connection_status_2)
        // The bike view is set visible first, so a GONE result can only come from the sent frame.
        root.setBikeViewVisibility(View.VISIBLE)

        NavigationTab.touch(binding.navigateText)
        val panel = binding.toolbarContent
        assertEquals(View.VISIBLE, panel.root.visibility)
        // The frame text is used exactly as given.
        panel.root.findViewById<EditText>(R.id.message).setText("000D0001000000000906000155")
        panel.btnCancel.performClick()
        // Draining the looper lets the frame's handling on the main thread finish before the bike
        // view is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, bike.visibility)

        // The grabber closes the panel again.
        panel.ivGrabberDestination.performClick()
        assertEquals(View.GONE, panel.root.visibility)
    }

    @Test
    fun aMistypedFrameIsRefusedWithAMessage() {
        rk.Host.start()
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
        val binding = DataBindingUtil.getBinding<NavigationRootBinding>(root.requireView())!!
        NavigationTab.touch(binding.navigateText)
        val panel = binding.toolbarContent
        panel.root.findViewById<EditText>(R.id.message).setText("000D00O1") // a letter O for a zero
        // The error toast is checked straight after the press with no looper drain, so it is shown
        // during the click itself.
        panel.btnConfirm.performClick()
        assertEquals(home.getString(R.string.error), ShadowToast.getTextOfLatestToast())
    }
}
