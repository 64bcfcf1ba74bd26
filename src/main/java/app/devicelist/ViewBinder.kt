package app.devicelist

import android.view.View

/**
 * Callback used to bind a [View] at a given position.
 */
fun interface ViewBinder {

    /**
     * Receives the item position and the view to fill for it.
     */
    fun bindView(
        position: Int,
        view: View
    )
}
