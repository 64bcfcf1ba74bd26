/*
 * Receives navigation events built by HeadingTracker and NavigationLocationFilter.
 */
package com.google.android.apps.gmm.location.navigation;

public interface LocationListener2 {
  void onNavigationEvent(com.google.android.libraries.navigation.internal.aea.r_2 event);
}
