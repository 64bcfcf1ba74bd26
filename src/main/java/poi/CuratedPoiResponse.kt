package poi

import poi2.CuratedPoi

/**
 * The POI service's answer: the curated places near the asked position.
 */
data class CuratedPoiResponse(val pois: List<CuratedPoi>? = null)
