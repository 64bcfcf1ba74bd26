/*
 * Callback that receives each new NavInfo value as it changes.
 */
package app.callbacks2

import navinfo.NavInfo

interface ValueListener {
    fun onValueChanged(value: NavInfo)
}
