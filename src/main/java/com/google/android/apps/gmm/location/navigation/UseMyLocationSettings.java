/*
 * Registers an observer on a fixed content URI and offers an enabled check whose answer is fixed.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

public final class UseMyLocationSettings
{
    private static final Uri partnerUri;
    
    static {
        partnerUri = Uri.parse("content://com.google.settings/partner");
    }
    
    /**
     * Registers for the URI and all its descendants. A RuntimeException from the resolver is
     * caught and passed with a message to n_2.b, not rethrown, so callers cannot tell whether
     * registration succeeded.
     */
    public static void registerSettingObserver(final Context context, final ContentObserver contentObserver) {
        try {
            context.getContentResolver().registerContentObserver(UseMyLocationSettings.partnerUri, true, contentObserver);
        }
        catch (RuntimeException ex) {
            com.google.android.libraries.navigation.internal.kl.n_2.b("Failed to register a content observer for 'Use My Location' setting", ex);
        }
    }
    
    /**
     * Returns false for every context; the argument is not read.
     */
    public static boolean isEnabled(final Context context) {
        return false;
    }
}
