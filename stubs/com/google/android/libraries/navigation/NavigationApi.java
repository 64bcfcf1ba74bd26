// Stand-in for the Google Navigation SDK: hands out the app's one navigator (on the host, with or without
// a granted location permission: the host has no one to grant it).
package com.google.android.libraries.navigation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class NavigationApi {
    static Navigator navigator;

    public interface NavigatorListener {
        void onNavigatorReady(Navigator navigator);

        void onError(int errorCode);
    }

    private NavigationApi() { }

    public static void getNavigator(Activity activity, NavigatorListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (navigator == null) navigator = new Navigator(activity);
        handler.post(() -> listener.onNavigatorReady(navigator));
    }
}
