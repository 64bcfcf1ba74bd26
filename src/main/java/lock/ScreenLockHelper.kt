/*
 * Adds or clears the window's keep-screen-on flag. Repeating a call with the same value leaves the
 * window unchanged.
 */
package lock

import android.view.Window
import android.view.WindowManager

/** Keeps the screen from locking while enabled. */
class ScreenLockHelper(private val window: Window) {
    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
