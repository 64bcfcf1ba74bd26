package com.galletor.reprime.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.notification.listener.PhoneStateListener;

import commands.CommandsStatusListener;

/**
 * Tells the phone's call states to the app's listeners that take them (the guidance screen, registered with the app
 * while a device is connected), which send them on to the device: a call ringing, answered, ended or missed, and a
 * call dialled out.
 */
public class CallStateReceiver extends BroadcastReceiver {
    private static final String TAG = "CallStateReceiver";

    // Each broadcast names only the new state; what it follows tells an answered call from a dialled one and a
    // missed call from an ended one.
    private static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    private static String previousState = TelephonyManager.EXTRA_STATE_IDLE;
    private static String lastNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // With READ_CALL_LOG the system sends each state twice, once without the number, in either order: a repeat
        // counts only when it brings the number the first copy lacked, and then tells the listeners the number alone.
        boolean numberOnly = state != null && state.equals(lastState);
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction()) || state == null
                || numberOnly && (number == null || lastNumber != null)) return;
        if (!numberOnly) previousState = lastState;
        Log.d(TAG, "call state " + previousState + " -> " + state);
        for (CommandsStatusListener each : REApplication.getInstance().getCommandsStatusListener()) {
            if (!(each instanceof PhoneStateListener)) continue;
            PhoneStateListener listener = (PhoneStateListener) each;
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                listener.onIncomingCall(number);
                if (!numberOnly) listener.onIncomingCall();
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(previousState)) {
                    listener.onCallAccepted(number);
                    if (!numberOnly) listener.onCallAccepted();
                } else {
                    listener.onCallDialed(number);
                }
            } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(previousState)) {
                listener.onCallMissed(number);
                if (!numberOnly) listener.onCallMissed();
            } else {
                listener.onCallEnded(number);
                if (!numberOnly) listener.onCallEnded();
            }
        }
        lastState = state;
        lastNumber = number;
    }
}
