package com.galletor.reprime.ui.home.navigation.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.AbstractNonOwnerBinding
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity

/**
 * Asks a rider who is not the bike's owner for its chassis number and hands it back to the caller.
 */
class NonOwnerActivity : REBaseActivity() {
    private lateinit var binding: AbstractNonOwnerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_non_owner)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.mHeaderBinding.iconImage.setOnClickListener { finish() }
    }

    fun onClickContinue(view: View) {
        hideKeyboard()
        setResult(RESULT_OK, Intent().putExtra("chassisNumber", binding.mChassisEdit.text.toString().trim()))
        finish()
    }
}
