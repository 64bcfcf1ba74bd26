/*
 * Reports GPS on/off changes to the connected device. On a location-providers-changed broadcast,
 * while a device is connected, it reads whether the GPS provider is currently enabled. It then
 * queues one of two fixed hex messages, as bytes, through the application's connection manager.
 */
package com.galletor.reprime.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import com.galletor.reprime.application.REApplication;

import app.bluetooth.transport.ConnectionManager;

import app.navigation5.NavigationUtils;

public class GpsStateReceiver extends BroadcastReceiver {
    private static final String TAG = "GpsStateReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {

        if(REApplication.getInstance().isDeviceConnected()) {

            Log.d(TAG, "Testing MetaData:  onReceive of GpsStateReciver called");
            // This broadcast fires when any location provider changes, so the GPS state is read
            // fresh from LocationManager rather than taken from the intent. The same message can
            // therefore be queued again even when GPS itself did not change.
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                ConnectionManager connectionManager = REApplication.getInstance().getConnectionManager();
                String metaData = null;
                if (connectionManager != null) {
                    // The two payloads differ only in their last byte, which separates GPS enabled
                    // from disabled. They match the battery messages except for one earlier byte.
                    if (gpsStatus) {
                        metaData = "0016000200000000020100054B314720000603000155";
                    } else {
                        metaData = "0016000200000000020100054B3147200006030001AA";
                    }
                    Log.d(TAG, "Testing MetaData: " + metaData);
                    connectionManager.queueMessage(NavigationUtils.INSTANCE.hexToBytes(metaData));
                }
            }
        }
    }
}
