/*
 * Thin static wrappers over android.util.Log; prefixing each message with an empty string turns a
 * null message into the text "null". logError always uses the tag "TAG", and logException takes
 * its tag from the exception's message.
 */
package analytics;

import android.util.Log;

public class Logger {

    public static void logDebug(String tag, String message) {
        Log.d(tag, "" + message);
    }

    public static void logException(Exception e) {
        Log.e(e.getMessage(), "" + e.getLocalizedMessage());
    }

    public static void logError(String exception) {
        Log.e("TAG", "" + exception);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, "" + message);
    }

    public static void logVerboseWithThrowable(String tag, String message, Throwable vLog) {
        Log.v(tag, "" + message, vLog);
    }

    public static void logInfo(String analyticlogs, String s) {
        Log.i(analyticlogs, "" + s);
    }
}
