/*
 * A ContentObserver that responds to every change by calling
 * LocationSettingsController.onSettingsChanged with the controller and context given at
 * construction. The Handler passed to the superclass determines the thread on which onChange runs.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class SettingsObserver extends ContentObserver {
    private final LocationSettingsController controller;
    private final Context context;

    @Override
    public final void onChange(boolean selfChange) {
        // The single-argument callback forwards with a null URI, and the URI is ignored in either
        // case, so every notification leads to the same call.
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        LocationSettingsController.onSettingsChanged(this.controller, this.context);
    }

    SettingsObserver(LocationSettingsController location, Handler handler, Context context) {
        super(handler);
        this.controller = location;
        this.context = context;
    }
}
