/*
 * Feeds every touch event to a GestureDetector and classifies each fling by its larger axis, then
 * calls one of three open hooks. The hooks do nothing unless a subclass overrides them.
 */
package app.navigation5

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns flings on a view into swipe callbacks (right, top, bottom).
 */
open class SwipeTouchListener(context: Context) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down makes onTouch claim the gesture, so the view keeps receiving the
        // moves and the final up that a fling needs.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1 ?: return false).x
            val dy = e2.y - e1.y
            if (abs(dx) > abs(dy)) {
                // Horizontal flings count only toward the right. For example, dx = 150 px at 800
                // px/s calls onSwipeRight, while dx = -150 returns false and nothing fires.
                if (dx < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) return false
                onSwipeRight()
            } else {
                if (abs(dy) < SWIPE_DISTANCE || abs(velocityY) < SWIPE_VELOCITY) return false
                // Screen y grows downward, so a positive dy is a swipe toward the bottom.
                if (dy > 0) onSwipeBottom() else onSwipeTop()
            }
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onSwipeRight() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
