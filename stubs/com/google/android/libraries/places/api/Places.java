// Stand-in for the Places SDK (com.google.android.libraries.places): set-up and the client factory.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

/**
 * initialize only sets a flag in this stub; the API key and locale are ignored.
 */
public final class Places {
    private static boolean initialized;

    private Places() { }

    public static void initialize(Context context, String apiKey) { initialize(context, apiKey, Locale.getDefault()); }

    public static void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    public static boolean isInitialized() { return initialized; }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient(context);
    }
}
