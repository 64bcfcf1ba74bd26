/*
 * Holds the look of a segmented progress bar: 5 segments, a light gray fill, a blue highlight, a
 * 1dp stroke and a 6dp bar. Each of these defaults is replaced by the matching XML attribute when
 * one is set. With null attrs all defaults stay, and only segments can be changed afterwards.
 */
package app.view2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.galletor.reprime.R

/**
 * Segmented progress bar style configuration read from XML attributes.
 */
class SegmentedProgressStyle(context: Context, attrs: AttributeSet?) {
    var segments: Int = 5
    var fillColor: Int = Color.LTGRAY
        private set
    var highlightColor: Int = Color.BLUE
        private set
    /**
     * Both sizes are stored in pixels, converted with the screen density at construction time.
     */
    var strokeWidth: Int = context.dpToPx(1)
        private set
    var barHeight: Int = context.dpToPx(6)
        private set


    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it, R.styleable.SegmentedProgressBar, 0, 0
            )

            // Indices are positions within R.styleable.SegmentedProgressBar. Each read falls back to
            // the current default when the attribute is unset.
            segments = typedArray.getInt(R.styleable.SegmentedProgressBar_segments, segments)
            fillColor = typedArray.getColor(R.styleable.SegmentedProgressBar_fillColor, fillColor)
            highlightColor = typedArray.getColor(R.styleable.SegmentedProgressBar_highlightColor, highlightColor)
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.SegmentedProgressBar_strokeWidth, strokeWidth)
            barHeight = typedArray.getDimensionPixelSize(R.styleable.SegmentedProgressBar_barHeight, barHeight)
            // Recycle releases the typed array after the last read, so it must not be read
            // afterwards.
            typedArray.recycle()
        }
    }
    companion object {
    }
}
