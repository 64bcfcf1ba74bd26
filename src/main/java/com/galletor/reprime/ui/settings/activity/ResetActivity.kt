/*
 * Shows a titled screen with two trip rows; tapping a row opens a confirmation dialog asking about
 * resetting that trip. The activity is the title bar listener, which closes the screen with an
 * exit animation, and the click listener of both rows. Every dialog control, OK included, only
 * dismisses the dialog.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import logging.Logger

class ResetActivity : REBaseActivity(), TitleBarView.TitleBarListener, View.OnClickListener {
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_trip)
        // The title is read before initViews because setTitleBar uses it.
        readTitleFromIntent()
        initViews()
    }

    private fun readTitleFromIntent() {
        if (intent != null)
            // A missing extra yields the text "null" as the title.
            title = intent.getStringExtra("title").toString()
    }

    private fun initViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_reset_settings)
        // icon drawable resource id
        titleBarView.setTitleBar(this, R.drawable.ic_titlebar_back, title)
        val clTrip1 = findViewById<ConstraintLayout>(R.id.clTrip1)
        val clTrip2 = findViewById<ConstraintLayout>(R.id.clTrip2)
        clTrip1.setOnClickListener(this)
        clTrip2.setOnClickListener(this)

    }

    override fun onNavigationClick() {
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onClick(v: View?) {
        // Only the two trip rows register this listener; a view with any other id does nothing.
        if (v!!.id == R.id.clTrip1) {
            showResetConfirmDialog(getString(R.string.reset_trip_1))
        } else if (v.id == R.id.clTrip2) {
            showResetConfirmDialog(getString(R.string.reset_trip_2))
        }
    }

    private fun showResetConfirmDialog(text: String) {
        try {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(
                    R.layout.dialog_popup,
                    null
            )
            val tvMsg = view.findViewById<TextView>(R.id.textView_alert_subText)
            val tvClose = view.findViewById<ImageView>(R.id.dialog_customalert_close_IMG)
            val tvOK = view.findViewById<Button>(R.id.btn_common_alert_ok)
            val tvCancel = view.findViewById<Button>(R.id.btn_common_alert_close)
            // The string resource gets a question mark appended, so the message reads as a
            // question.
            tvMsg.text = "$text?"
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setView(view)
            // Cancelable, so the back key or a tap outside also dismisses the dialog.
            alertDialog.setCancelable(true)
            val dialog = alertDialog.create()
            dialog.show()
            // Listeners are attached after show; each click only dismisses the dialog, with no
            // further action.
            tvOK.setOnClickListener { dialog.dismiss() }
            tvClose.setOnClickListener { dialog.dismiss() }
            tvCancel.setOnClickListener { dialog.dismiss() }

        } catch (e: Exception) {
            Logger.forest.logThrowable(e)
        }

    }


}
