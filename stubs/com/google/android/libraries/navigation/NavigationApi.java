// Stand-in for the Google Navigation SDK: hands out the app's one navigator.
package com.google.android.libraries.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class NavigationApi {
    private static final int LOCATION_PERMISSION_MISSING = 4;

    static Navigator navigator;

    public interface NavigatorListener {
        void onNavigatorReady(Navigator navigator);

        void onError(int errorCode);
    }

    private NavigationApi() { }

    public static void getNavigator(Activity activity, NavigatorListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            handler.post(() -> listener.onError(LOCATION_PERMISSION_MISSING));
            return;
        }
        if (navigator == null) navigator = new Navigator(activity);
        handler.post(() -> listener.onNavigatorReady(navigator));
    }
}
