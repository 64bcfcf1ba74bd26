/*
 * Attaches throwable2 as a suppressed exception of throwable through reflection, and ignores any
 * failure of the lookup or the call.
 */
package com.google.android.apps.gmm.location.navigation;

public final class SuppressedExceptionHelper {
    public static void addSuppressed(Throwable throwable, Throwable throwable2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, throwable2);
        } catch (Exception exception) {
        }
    }
}
