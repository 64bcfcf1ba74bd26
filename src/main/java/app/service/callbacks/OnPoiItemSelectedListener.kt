package app.service.callbacks

/**
 * A POI row of a list was tapped or its save icon was; one of the two POIs is given.
 */
interface OnPoiItemSelectedListener<G, C> {
    fun onPoiItemSelected(isFromList: Boolean, position: Int, googlePoi: G?, curatedPoi: C?)
    fun onPoiSaveClicked(position: Int, googlePoi: G?, curatedPoi: C?)
}
