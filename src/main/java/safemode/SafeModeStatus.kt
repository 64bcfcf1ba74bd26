package safemode

import android.content.Context
import preferences.AnalyticsLogger

object SafeModeStatus {
    /** The shared-preference flag "sharedDeepRec"; false without a context. */
    fun isSharedDeepRec(context: Context?): Boolean =
        context != null && AnalyticsLogger.getInstance().getBoolean(context, "sharedDeepRec")
}
