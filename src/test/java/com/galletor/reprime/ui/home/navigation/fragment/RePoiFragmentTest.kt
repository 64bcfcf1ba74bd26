/*
 * A single Robolectric test on a phone-sized screen that walks the quick-access editor end to end.
 * It saves Cubbon Park as "Garden" from the home's save sheet and closes the two sheets with Back.
 * It then opens the editor from the Add tile, picks four places and confirms. Finally it checks
 * that the home lists the picks and that touching one shows its sheet. Every touch goes through
 * NavigationTab.touch, so the events pass the window's hit testing as a tap would.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.NavigationHomeFragmentBinding
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.back
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.touch
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rk.Host

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h733dp-xxhdpi") // a phone's screen, where the place sheet's controls fit above the tab bar
class RePoiFragmentTest {

    @Before
    fun host() = Host.start()

    @Test
    fun theAddTileOpensTheEditorAndFourPlacesAddedThereAreOnTheHomeWhereOneShowsItsSheet() {
        val host = NavigationTab.saveSheetOnCubbonPark()
        val saved = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!
        // Naming the saved place "Garden" is what the last assertion reads back in the sheet's
        // second label.
        saved.includedItemFour.ssidInput.setText("Garden")
        saved.includedItemFour.secondaryButton.performClick()
        host.back() // the saved message
        host.back() // the place sheet
        touch(saved.includedItemTwo.contentLayout) // Add
        assertTrue(host.screen() is RePoiFragment)
        val editor = host.screen().requireView()
        for (pick in listOf("Garden", "RE workshop", "Restaurants", "Gas Station")) touch(editor.withText(pick)) // a fresh install's first four picks
        touch(editor.findViewById(R.id.quick_access_confirm))
        // A fresh fix is sent after confirming, and the home's binding is read only after it.
        NavigationTab.moveTo(12.9716, 77.5946) // the new home's first fix
        val home = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!
        home.includedItemTwo.root.withText("Gas Station") // the fourth pick is on the home too
        touch(home.includedItemTwo.root.withText("Garden"))
        assertEquals(View.VISIBLE, home.coordinatorTwo.visibility)
        assertEquals("Garden", home.includedItemThree.secondLabel.text.toString())
    }
}
