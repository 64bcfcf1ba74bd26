/*
 * Attaches th2 as a suppressed exception of th through reflection, and silently does nothing if
 * that fails.
 */
package com.google.android.apps.gmm.location.navigation;

public final class SuppressedErrorHelper {
    public static void addSuppressed(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
        }
    }
}
