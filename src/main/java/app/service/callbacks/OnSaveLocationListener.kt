package app.service.callbacks

/**
 * The save-location button of a POI row was pressed.
 */
interface OnSaveLocationListener<G, C> {
    fun onSaveLocation(googlePoi: G?, curatedPoi: C?)
}
