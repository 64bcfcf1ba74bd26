/*
 * Adds click handling to each RecyclerView row when it attaches to the window and removes it when
 * it detaches. A click passes the row's adapter position and view to the given ViewBinder only
 * while the application reports connection type NONE; otherwise a short toast is shown instead.
 */
package app.devicelist

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication

object RecyclerClickBinder {

    /**
     * JvmStatic makes the method callable from Java as a static method.
     */
    @JvmStatic
    fun attachItemClick(view: RecyclerView, onClickListener: ViewBinder) {
        addItemClickListener(view, onClickListener)
    }

    private fun addItemClickListener(recyclerView: RecyclerView, onClickListener: ViewBinder) {
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                // A detached row has no click handler, and the next attach installs a new one.
                view.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener { view1 ->
                    handleClick(
                        recyclerView,
                        view,
                        onClickListener,
                        view1
                    )
                }
            }
        })
    }

    //only if No device is connected then only device connection can be allowed
    private fun handleClick(
        recyclerView: RecyclerView,
        view: View,
        onClickListener: ViewBinder,
        view1: View?
    ) {
        if (REApplication.getInstance().getConnectionType() === REApplication.ConnectionType.NONE) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row's item changed
            // before the next layout, and it is passed through unchanged.
            onClickListener.bindView(
                recyclerView.getChildViewHolder(view).adapterPosition,
                view
            )
        } else {
            Toast.makeText(
                recyclerView.context, recyclerView.context
                    .getString(R.string.device_already_connected), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
