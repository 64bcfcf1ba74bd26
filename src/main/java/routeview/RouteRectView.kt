/*
 * Draws a red rounded rectangle outline, 5 pixels wide, at the RectF given to setRect. setRect
 * keeps the object passed in and asks for a redraw and a new layout.
 */
package routeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class RouteRectView(context: Context) : View(context) {
    private val paint = Paint()
    private var rect = RectF()

    /**
     * The paint is set again on each draw, and nothing is drawn when the canvas is null.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
        paint.strokeWidth = 5f
        canvas?.drawRoundRect(rect, 10f, 10f, paint)
    }

    fun setRect(rect: RectF) {
        this.rect = rect
        invalidate()
        requestLayout()
    }
}
