/*
 * Callback that RepeatingTimer invokes on every scheduled tick.
 */
package weather

interface TimerListener {
    fun onTick()
}
