/*
 * Schedules the foreground service to start through the alarm manager: callers take the start
 * intent and time, then pass both to scheduleStart.
 */
package starter

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.home.navigation.service.REForeGroundService

/** Starts the foreground link service again through the alarm manager. */
class ServiceStarter private constructor() {

    fun getStartTime(context: Context): Long = System.currentTimeMillis()

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means each call yields the same PendingIntent,
     * updated rather than duplicated.
     */
    fun getStartIntent(context: Context): PendingIntent = PendingIntent.getForegroundService(
        context, 0, Intent(context, REForeGroundService::class.java).setAction("ACTION_START_FOREGROUND_SERVICE"),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    fun scheduleStart(intent: PendingIntent, time: Long) {
        val alarmManager = REApplication.getInstance().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // An RTC_WAKEUP alarm at the current time fires promptly, waking the device if needed.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, intent)
    }

    companion object {
        private val instance = ServiceStarter()

        @JvmStatic
        fun getInstance(): ServiceStarter = instance
    }
}
