package com.galletor.reprime.ui.home.navigation.fragment

import poi2.CuratedPoi
import java.util.Comparator

/**
 * Comparator class to compare POI objects by distance
 */
class DistanceComparator<T> : Comparator<CuratedPoi> {
    override fun compare(o1: CuratedPoi, o2: CuratedPoi): Int {
        // Orders by ascending distance. compareValues would place null distances before all
        // others.
        return compareValues(o1.distance,o2.distance)
    }
}
