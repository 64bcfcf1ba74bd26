package offroute

import app.navigation4.OffRouteConfiguration
import app.util.LogTags
import models.Distance
import models.LocationFix
import java.util.Timer
import java.util.TimerTask

class TimerOffRouteChecker(offRouteCheckerCallback: OffRouteCallback) :
    OffRouteChecker(offRouteCheckerCallback) {

  private var timer: Timer? = null
  @Volatile
  private var deviationStartMillis: Long = 0

  private fun startTimer(offRouteConfiguration: OffRouteConfiguration) {
    val timerTask = OffRouteTimerTask(offRouteConfiguration)
    // First run one second after start, then every second, until stopTimer cancels it.
    timer = Timer().apply { scheduleAtFixedRate(timerTask, 1000, 1000) }
  }

  /**
   * Cancels the timer and removes it.
   */
  private fun stopTimer() {
    timer?.cancel()
    timer?.purge()
    timer = null
  }

  /**
   * Will start the OffRouteTimerTask. If the OffRouteTimerTask is already running, this doesn't
   * launch a second one.
   *
   * @param offRouteConfiguration The Configuration for the offRoute detection.
   */
  fun beginOffRouteTimer(offRouteConfiguration: OffRouteConfiguration) {
    // The start time is kept while the deviation lasts, so repeated calls do not restart the
    // countdown.
    if (isRunning()) return
    deviationStartMillis = System.currentTimeMillis()
    startTimer(offRouteConfiguration)
  }

  /**
   * Stops the OffRouteTimerTask by calling the stopTimer() method.
   */
  fun endOffRouteTimer() {
    if (!isRunning()) return
    deviationStartMillis = 0
    stopTimer()
  }

  /**
   * Checks if the [distanceToPolyline] is larger than the configured
   * [OffRouteConfiguration.offRouteContinuousCheckDistance].
   * If so, we begin the [OffRouteTimerTask] which will run in the background and
   * check if the user is off route for x seconds.
   * If not, simply end the timer.
   *
   * @param distanceToPolyline The Distance to the nearest Polyline Point.
   * @param offRouteConfiguration The Configuration for the offRoute detection.
   */
  fun checkOffRoute(
      lastUserLocation: LocationFix,
      distanceToPolyline: Distance,
      offRouteConfiguration: OffRouteConfiguration
  ) {
    when {
      // Strictly greater: a distance equal to the limit ends the timer.
      distanceToPolyline > offRouteConfiguration.offRouteContinuousCheckDistance -> {
        beginOffRouteTimer(offRouteConfiguration)
      }
      else -> {
        endOffRouteTimer()
      }
    }
  }

  override fun reset() {
    endOffRouteTimer()
  }

  fun isRunning() = timer != null

  /**
   * TimerTask that checks if the User has been within the off route area for x
   * seconds. X is defined in the Configuration.
   *
   * @property [offRouteConfiguration] The Configuration for the offRoute detection.
   */
  private inner class OffRouteTimerTask(val offRouteConfiguration: OffRouteConfiguration) : TimerTask() {
    override fun run() {
      // Before any fix arrives, the tick is skipped rather than reported.
      val lastUserLocation = lastUserLocation ?: return
      val maximumTimeForOffRouteWarning =
          offRouteConfiguration.maximumDurationContinuousOffRoute.milliseconds

      // Example: start at 10 000 ms with a 5 s limit; every tick after 15 000 ms reports again
      // until the timer is ended.
      val startMillis = deviationStartMillis
      if (startMillis == 0L) return
      if (System.currentTimeMillis() - startMillis > maximumTimeForOffRouteWarning) {
        offRouteCheckerCallback.onOffRouteDetected(lastUserLocation)
      }
    }
  }

  companion object {
    private val TAG = LogTags.tagFor(TimerOffRouteChecker::class.java)
  }
}
