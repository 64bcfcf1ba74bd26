package app.service.callbacks

/**
 * Told which kind of route was shared into the app (see BaseNavigationFragment.handleSharedRoute).
 */
interface CountryCodeListener {
    fun onTbtRouteShared()
    fun onBctRouteShared()
}
