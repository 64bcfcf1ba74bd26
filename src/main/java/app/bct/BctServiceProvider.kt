/*
 * Creates one process-wide BctRepository backed by a BctRemote that uses the configured bctURL.
 */
package app.bct

import analytics.AppUtils
import trip.api.BctRemote
import trip.api.BctRepository

object BctServiceProvider {
    private val remote = BctRemote(AppUtils.getMobileappbaseURLs().bctURL)
    val repository = BctRepository(remote)
}
