/*
 * Receives either the loaded item lists, nested by group, or an error message.
 */
package app.listeners

import app.model.MoreData

interface MoreListener {
    fun onMoreItemsLoaded(data: ArrayList<ArrayList<MoreData>>?)

    fun onLoadFailed(error: String?)
}
