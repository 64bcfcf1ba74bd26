/*
 * Collects cancellable handles and cancels them together. Once cancel has run, any handle added
 * later is cancelled at once instead of being stored. Both add and cancel lock on the instance.
 */
package com.google.android.libraries.navigation.internal.cancellation

import java.util.ArrayList

class CancelHandleList : Cancellable {

    private val handles: ArrayList<Cancellable> = ArrayList()
    private var canceled = false

    fun add(handle: Cancellable) {
        synchronized(this) {
            if (canceled) {
                handle.cancel()
            } else {
                handles.add(handle)
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("numHandles=").append(handles.size).append("\n")
        sb.append("alreadyCanceller=").append(canceled).append("\n")
        return sb.toString()
    }

    override fun cancel(): Boolean {
        synchronized(this) {
            var numDone = 0
            canceled = true
            for (handle in handles) {
                if (handle.cancel()) {
                    numDone++
                }
            }
            handles.clear()
            // True only if at least one handle reported success, so an empty list gives false.
            return numDone > 0
        }
    }
}
