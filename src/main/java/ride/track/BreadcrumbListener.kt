/*
 * Callback contract through which each single Breadcrumb reaches a receiver.
 */
package ride.track

interface BreadcrumbListener {
    fun onBreadcrumb(breadcrumb: Breadcrumb)
}
