/*
 * Shared base for the app's screens that tracks two dialogs (loading and no-internet) and two
 * listeners whose lifetimes are tied to the activity. The network callback starts with
 * initBaseScreen or initBaseView, and the local "connection_init" receiver starts with
 * registerConnectionReceiver. Both are guarded against double registration and released in
 * onDestroy. When a phone call needs a permission first, the number is parked in
 * pendingPhoneNumber so onRequestPermissionsResult can place the call once it is granted. Static
 * helpers queue album art on the application's metadata engine and hide the keyboard for any
 * activity.
 */
package com.galletor.reprime.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galletor.reprime.application.REApplication;


import analytics.AppUtils;
import analytics.LoaderDialogs;
import timing.ApiTiming;

/**
 * Base of the app's screens: loader, keyboard, call and app-link helpers, the no-internet dialog,
 * and the receiver that starts the cluster metadata service when a connection is initiated.
 */
public class REBaseActivity extends AppCompatActivity {

    /**
     * Cleared by handleLoginSuccess; it is protected, so subclasses can set and read it.
     */
    protected boolean isUserOnboarding;
    /**
     * Only the latest loader is tracked: showLoading replaces it and hideLoading resets it to
     * null.
     */
    private ProgressDialog loadingDialog;
    /**
     * Non-null from onLost until onAvailable. It stops repeated losses from stacking dialogs, and
     * it makes onAvailable broadcast only after a real outage.
     */
    private Dialog noInternetDialog;
    /**
     * Also serves as the registration flag: null means no callback is registered.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Makes register and unregister idempotent, so repeated calls never add or remove the receiver
     * twice.
     */
    private boolean connectionReceiverRegistered;
    /**
     * Set only when a call is waiting on the CALL_PHONE grant. It is consumed and cleared by the
     * permission result.
     */
    private String pendingPhoneNumber;

    private final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("connection_init".equals(intent.getAction())) {
                // The service is addressed by explicit class name with the
                // ACTION_START_FOREGROUND_SERVICE action. ContextCompat picks
                // startForegroundService on API 26+ and startService before that.
                ContextCompat.startForegroundService(context, new Intent("ACTION_START_FOREGROUND_SERVICE")
                        .setClassName(context, "com.galletor.reprime.ui.home.navigation.service.REForeGroundService"));
            }
        }
    };

    public static void sendAlbumArt(android.graphics.Bitmap albumArt, Context context) {
        // Converts the bitmap to bytes and queues it on the application-wide metadata engine
        // instead of sending it here.
        REApplication.getInstance().getMetadataEngine().queueMessage(AppUtils.bitmapToByteArray(albumArt));
    }

    public static void hideSoftKeyboard(Activity activity) {
        // The window token comes from the focused view. With nothing focused there is no token,
        // and nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        hideSoftKeyboard(this);
    }

    public void hideKeyboard(Activity activity) {
        hideSoftKeyboard(activity);
    }

    public void showLoading() {
        // Hiding first means a second showLoading doesn't drop the reference to a dialog that is
        // still open.
        hideLoading();
        loadingDialog = LoaderDialogs.createLoaderDialog(this);
    }

    public void hideLoading() {
        // Only a visible loader is cancelled, but the field is reset in every case.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            LoaderDialogs.cancelLoader();
        }
        loadingDialog = null;
    }

    public void showMessage(String message) {
        AppUtils.showMessage(this, message);
    }

    public void setToolbarVisibility(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        // Screens without a support action bar ignore the call.
        if (actionBar != null) {
            if (visible) actionBar.show();
            else actionBar.hide();
        }
    }

    /**
     * Calls the number, asking for CALL_PHONE first with requestCode when it is not granted yet.
     */
    public void callPhoneNumber(Context context, Activity activity, String phone, int requestCode,
                                View.OnClickListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // ACTION_CALL dials straight away rather than opening the dialer.
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else {
            // Stored before requesting, so the result callback knows which number to call.
            pendingPhoneNumber = phone;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
        }
    }

    /**
     * Offers the apps that can open a chat with the number.
     */
    public void showAppLinksDialog(Context context, Activity activity, String phone, int requestCode,
                                   View.OnClickListener listener) {
        // Every non-digit is stripped, so "+1 (555) 010-2000" becomes "15550102000" before it is
        // appended to the chat address.
        Uri chat = Uri.parse("https://wa.me/" + phone.replaceAll("[^0-9]", ""));
        // The chooser has no title. requestCode comes back through onActivityResult.
        activity.startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_VIEW, chat), null), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only when a call is pending and the first requested permission is CALL_PHONE, so
        // unrelated permission results pass through untouched.
        if (pendingPhoneNumber != null && permissions.length > 0 && Manifest.permission.CALL_PHONE.equals(permissions[0])) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is granted now, so this re-entry takes the direct-call branch.
                callPhoneNumber(this, this, pendingPhoneNumber, requestCode, null);
            }
            // Cleared on denial as well, so a later unrelated grant can't trigger a stale call.
            pendingPhoneNumber = null;
        }
    }

    public void initBaseView() {
        initBaseScreen();
    }

    /**
     * Watches the default network: shows the no-internet dialog while it is lost, and on its
     * return closes it and sends "NO_INTERNET_KEY".
     */
    public void initBaseScreen() {
        // Repeat calls keep the one existing callback instead of registering a second.
        if (networkCallback != null) return;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // Network callbacks arrive off the main thread, so the dialog work is posted to
                // the UI thread.
                runOnUiThread(() -> {
                    if (noInternetDialog != null) {
                        noInternetDialog.dismiss();
                        noInternetDialog = null;
                        LocalBroadcastManager.getInstance(REBaseActivity.this).sendBroadcast(new Intent("NO_INTERNET_KEY"));
                    }
                });
            }

            @Override
            public void onLost(@NonNull Network network) {
                runOnUiThread(() -> {
                    // Skips showing a dialog on an activity that is already closing.
                    if (noInternetDialog == null && !isFinishing()) {
                        noInternetDialog = LoaderDialogs.createNoInternetDialog(REBaseActivity.this);
                        noInternetDialog.show();
                    }
                });
            }
        };
        // Watches only the default network. If a network is already up, onAvailable fires at once
        // and does nothing, because no dialog exists yet.
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback);
    }

    /**
     * Reports the onboarding's API timings and how the user got in (login or signup).
     */
    public void handleLoginSuccess() {
        isUserOnboarding = false;
        Bundle bundle = new Bundle();
        bundle.putString("eventCategory", "Login");
        bundle.putString("eventAction", REApplication.getInstance().getLoginSource());
        bundle.putString("eventLabel", "success");
        for (ApiTiming timing : REApplication.getInstance().getApiTimings()) {
            // Each timing becomes a long extra keyed by its name. If two timings share a name, the
            // later one overwrites the earlier.
            bundle.putLong(timing.getName(), timing.getDurationMs());
        }
        // Cleared after copying, so the next login reports only its own timings.
        REApplication.getInstance().getApiTimings().clear();
        AppUtils.logEvent("Login", bundle);
    }

    public void registerConnectionReceiver() {
        if (!connectionReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(connectionReceiver, new IntentFilter("connection_init"));
            connectionReceiverRegistered = true;
        }
    }

    public void unregisterConnectionReceiver() {
        if (connectionReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
            connectionReceiverRegistered = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases everything this activity registered or showed, so nothing outlives it.
        hideLoading();
        unregisterConnectionReceiver();
        if (networkCallback != null) {
            getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        if (noInternetDialog != null) noInternetDialog.dismiss();
        super.onDestroy();
    }
}
