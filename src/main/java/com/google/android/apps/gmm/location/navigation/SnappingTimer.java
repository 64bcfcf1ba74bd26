package com.google.android.apps.gmm.location.navigation;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.ej.j_2;
import com.google.android.libraries.navigation.internal.ej.z_2;
import com.google.android.libraries.navigation.internal.kl.n_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

/**
 * Calculates the time taken to snap to the road graph.
 *
 * <p>Usage:
 *
 * <ol>
 *   <li>Call {@link #startTiming} when beginning to calculate location snapping.
 *   <li>Call {@link #recordSnappingDuration} when location snapping has finished.
 * </ol>
 */
public final class SnappingTimer {

  /** Store current thread time in ms when we started timing. */
  private long startTimeMillis = 0;

  /**
   * Starts timing duration of snapping to road graph. Must be called from dispatch thread only.
   */
  public void startTiming() {
    bh_2.LOCATION_DISPATCHER.a(true);
    // This is CPU time of the calling thread, not wall time, so time spent blocked or descheduled
    // is not counted.
    startTimeMillis = SystemClock.currentThreadTimeMillis();
  }

  /**
   * Stops timing duration of snapping to road graph and records the duration on {@code
   * location}. Must be called from dispatch thread only.
   */
  public void recordSnappingDuration(j_2.a_2 location) {
    if (startTimeMillis < 0) {
      n_2.b("Cannot get snapping duration without starting timing.");
      return;
    }
    bh_2.LOCATION_DISPATCHER.a(true);

    long deltaTimeMillis = SystemClock.currentThreadTimeMillis() - startTimeMillis;

    // The start is cleared before the sign check, so a negative duration also needs a new
    // startTiming.
    startTimeMillis = 0; // Reset to 0

    // A negative delta is logged and not recorded on the location.
    if (deltaTimeMillis < 0) {
      n_2.b("Negative snapping duration.");
      return;
    }

    z_2.d(location, deltaTimeMillis);
  }
}
