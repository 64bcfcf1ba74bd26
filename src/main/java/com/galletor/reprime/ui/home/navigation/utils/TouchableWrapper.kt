package com.galletor.reprime.ui.home.navigation.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchableWrapper(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // callback invoked for every touch event
    var onTouch: ((MotionEvent) -> Unit)? = null

    // override the function to get touch event
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The callback sees every event before the children or any interception does; it cannot
        // consume the event, because super still decides the result.
        onTouch?.invoke(event) // invoke the function passed in from the other class
        return super.dispatchTouchEvent(event)
    }
}
