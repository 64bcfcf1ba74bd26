package app.service.callbacks

/**
 * The action button of a POI row (go / add as waypoint) was pressed.
 */
interface OnPoiButtonClickListener<G, C> {
    fun onPoiButtonClick(googlePoi: G?, curatedPoi: C?)
}
