/*
 * Uncaught-exception handler that runs the app's crash handling and passes the exception to the
 * previously installed handler if one exists. It then ends the process with exit code 0.
 */
package app.crash

import android.util.Log
import java.io.IOException
import kotlin.system.exitProcess

class CustomUncaughtExceptionHandler(
    private val crashHandler: CrashHandler,
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler?
): Thread.UncaughtExceptionHandler
{
    companion object
    {
        @Deprecated("")
        private val TAG: String = CustomUncaughtExceptionHandler::class.java.simpleName
            .take(23)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable)
    {
        try
        {
            Log.d(TAG, "Exception was caught")
            // An IOException from here skips to the catch block, which still forwards the
            // exception and exits; other exceptions propagate.
            crashHandler.handleCrash()
            defaultExceptionHandler?.uncaughtException(thread,ex)
            exitProcess(0)
        }
        catch (_: IOException)
        {
            // Saving crash data failed; still pass on to the previous handler and exit
            defaultExceptionHandler?.uncaughtException(thread,ex)
            exitProcess(0)
        }
    }
}
