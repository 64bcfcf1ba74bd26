/*
 * Forwards charger plug and unplug broadcasts to the connected device. When the application
 * reports a device connection and holds a connection manager, it picks one of two fixed hex
 * messages by intent action, converts it to bytes and queues it for sending.
 */
package com.galletor.reprime.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galletor.reprime.application.REApplication;

import app.bluetooth.transport.ConnectionManager;

import app.navigation5.NavigationUtils;

public class BatteryPowerConnectReceiver extends BroadcastReceiver {

    private static final String TAG = "BatteryPowerConnectRece";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(REApplication.getInstance().isDeviceConnected()) {
        ConnectionManager connectionManager = REApplication.getInstance().getConnectionManager();
        Log.d(TAG, "Testing MetaData:  onReceive of BatteryPowerConnectReceiver called");
        String metaData = null;
        if (connectionManager != null) {
            // The two payloads are identical except for the last byte, which is what separates
            // power connected from power disconnected.
            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                metaData = "0016000200000000020100054B31472000060F000155";
            } else if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
                metaData = "0016000200000000020100054B31472000060F0001AA";
            }
            Log.d(TAG, "Testing MetaData: " + metaData);
            connectionManager.queueMessage(NavigationUtils.INSTANCE.hexToBytes(metaData));
        }
    }
  }
}
