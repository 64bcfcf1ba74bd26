/*
 * Shows the support address from ApiConstants and, on tap, offers it to mail apps through a
 * chooser; if the launch fails, a toast says so.
 */
package com.galletor.reprime.ui.riderprofile.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import analytics.ApiConstants
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

/** Customer support address; tapping it opens a mail to support. */
class ContactUsActivity : REBaseActivity(), TitleBarView.TitleBarListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        findViewById<TitleBarView>(R.id.titleBarView_app_setting)
            .setTitleBar(this, R.drawable.ic_arror_navigation, getString(R.string.contact_us))
        val email = findViewById<TextView>(R.id.tv_email)
        email.text = ApiConstants.customerSupport
        email.setOnClickListener { sendEmail() }
    }

    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SEND)
        // The rfc822 type limits the chooser to apps that handle email.
        intent.type = "message/rfc822"
        // EXTRA_EMAIL takes an array of recipients, not a single string.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(ApiConstants.customerSupport))
        // A failed launch shows a short toast instead of crashing.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.text_send_mail)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.err_not_installed_email_app, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNavigationClick() {
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right)
    }
}
