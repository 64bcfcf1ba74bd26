package logging

import android.util.Log

/** Records a failure that the app recovered from, under a tag naming what failed. */
object CrashReporter {
    fun report(error: Throwable?, tag: String, message: String?) {
        Log.e("CrashReporter", "$tag: $message", error)
    }
}
