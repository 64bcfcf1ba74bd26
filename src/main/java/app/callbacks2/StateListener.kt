/*
 * Callback that receives the current RouteStep, which may be null.
 */
package app.callbacks2

import navinfo.RouteStep

interface StateListener {
    fun onStateChanged(state: RouteStep?)
}
