/*
 * Orders POIs by ascending distance; compareValues places a null distance before any non-null one.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import poi2.CuratedPoi

internal fun NavigationHomeFragment.ByDistanceComparator(): Comparator<CuratedPoi>
{
    return Comparator { first, second -> compareValues(first.distance, second.distance) }
}
