/*
 * Collects an incoming SMS and hands it to the application's notification handler. For an
 * SMS-received broadcast it walks the message parts, keeping the last non-empty sender and
 * appending each trimmed body part. It then passes sender and joined body on when the handler
 * exists.
 */
package com.galletor.reprime.ui.callandnotifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.galletor.reprime.application.REApplication;

public class SmsReceiver extends BroadcastReceiver {
	/**
	 * Sender and body live in instance fields, and body is appended to without being reset inside
	 * onReceive.
	 */
	String	sender	= "";
	String	body	= "";
	long	timestamp;

	public SmsReceiver() {
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {

		if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
			try {
				// Multipart messages arrive as several parts; their bodies are joined
				for (final SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
					if (!TextUtils.isEmpty(message.getDisplayOriginatingAddress()))
						this.sender = message.getDisplayOriginatingAddress().trim();
					if (!TextUtils.isEmpty(message.getMessageBody()))
						this.body += message.getMessageBody().trim();
					// Overwritten for each part, so it ends as the last part's time; it is not
					// passed to the handler.
					this.timestamp = message.getTimestampMillis();
				}
				if (REApplication.getInstance() != null && REApplication.getInstance().getNotificationHandler() != null)
					REApplication.getInstance().getNotificationHandler().onSmsReceived(this.sender, this.body);
			} catch (final Exception e) {			}
		}
	}
}
