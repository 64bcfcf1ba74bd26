/*
 * Runs a listener repeatedly on a background Timer thread, with the first tick at once and later
 * ticks at a fixed rate of period milliseconds until stop cancels it.
 */
package weather

import java.util.Timer
import java.util.TimerTask

class RepeatingTimer(
    private val period: Long,
    private val listener: TimerListener
) {
    private var timer: Timer? = null

    fun start() {
        timer = Timer()
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                println("Timer started${System.currentTimeMillis()}")
                listener.onTick()
            }
        }, 0, period)
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}
