/*
 * Inflates the PIN bottom sheet through data binding and hands the binding this sheet as its
 * screen variable, so the layout's expressions can call into it. The binding follows the view's
 * lifecycle.
 */
package com.galletor.bluetooth.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.PinAuthorizationBinding
import com.galletor.reprime.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet where the rider enters the PIN the bike shows to authorize the connection.
 */
class PINAuthorizationScreen : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed only for layout parameters; attach is false because the dialog
        // adds the view itself.
        val binding = DataBindingUtil.inflate<PinAuthorizationBinding>(inflater, R.layout.layout_authorized_bottomsheet, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setScreen(this)
        return binding.root
    }
}
