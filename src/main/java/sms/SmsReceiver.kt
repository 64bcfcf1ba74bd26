/*
 * Picks a numeric code out of an SMS Retriever broadcast and passes it to the registered listener;
 * any other broadcast or failed status is ignored silently.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the code found in the message to the listener.
 */
class SmsReceiver : BroadcastReceiver() {

    interface SmsListener {
        fun onSmsRetrieved(otp: String)
    }

    private var listener: SmsListener? = null

    fun setListener(listener: SmsListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        // Takes the first run of 4 to 8 digits: "Code 123456 valid 10 min" gives "123456". If no
        // listener is set, the code is dropped.
        Regex("\\d{4,8}").find(message)?.let { listener?.onSmsRetrieved(it.value) }
    }
}
