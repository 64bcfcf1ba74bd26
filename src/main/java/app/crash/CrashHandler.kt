package app.crash

import android.content.Context

/**
 * Remembers across a restart that the app crashed, so the interrupted recording can be offered again.
 */
class CrashHandler(context: Context) {
    private val prefs = context.getSharedPreferences("crash_handler", Context.MODE_PRIVATE)

    /** Written synchronously because the process ends right after. */
    fun handleCrash() {
        prefs.edit().putBoolean(KEY_CRASHED, true).commit()
    }

    fun hasCrashReport(): Boolean = prefs.getBoolean(KEY_CRASHED, false)

    fun isCrashPending(): Boolean = hasCrashReport()

    fun clear() {
        prefs.edit().remove(KEY_CRASHED).apply()
    }

    private companion object {
        const val KEY_CRASHED = "crashed"
    }
}
