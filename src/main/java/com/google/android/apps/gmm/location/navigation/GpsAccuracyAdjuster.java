package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ej.j_2;
import com.google.android.libraries.navigation.internal.kl.p;
import com.google.android.libraries.navigation.internal.oz.b_2;

/**
 * Adjusts the accuracy of GPS locations that arrive after a gap in time.
 *
 * <ul>
 * <li>Keeps track of the time between the previous raw and this raw location.
 * <li>When the gap is longer than a minute, the accuracy is set to twice the raw accuracy, at most
 *     60 metres, and then adjusted with the time elapsed since then.
 * <li>Adjustments end when the raw location reports a better accuracy than the adjusted one.
 * <li>Locations with an accuracy worse than 96 metres are not adjusted.
 * </ul>
 */
public final class GpsAccuracyAdjuster {

  /** Detect a gap in time if the difference is over 60 secs. */
  private static final long DEAD_TIME_THRESHOLD_MILLIS = 60 * 1000;

  /** Upper limit for the accuracy set at the start of an adjustment. */
  private static final double MAX_ADJUSTED_ACCURACY_METRES = 60.0;

  /**
   * Never adjust raw locations with an accuracy worse than this number of metres.
   */
  private static final float MAX_MEANINGFUL_RAW_ACCURACY_METRES = 96.0f;

  private long previousMillis;
  private double boostAccuracy;
  private long boostStartMillis;

  private final b_2 clock;

  public GpsAccuracyAdjuster(b_2 clock) {
    previousMillis = -1;
    boostAccuracy = 0.0;
    this.clock = clock;
  }

  /** Do not make adjustments until there is a gap in time threshold detected. */
  public void reset() {
    // There might be a gap in time, so we need a time stamp we can compare to.
    previousMillis = -1;
    // No adjustments (yet)
    boostAccuracy = 0.0;
  }

  /**
   * Raises the accuracy of {@code location} after a gap in time between raw GPS locations.
   */
  final void adjustAccuracy(j_2.a_2 location) {
    // Fixes worse than 96 m are ignored completely, including for previousMillis, so the gap is
    // measured from the last fix of 96 m or better.
    if (location.a <= MAX_MEANINGFUL_RAW_ACCURACY_METRES) {
      long curMillis = clock.c();
      // -1 after construction or reset means no baseline. A fix at clock time 0 also counts as no
      // baseline.
      if (previousMillis > 0) {
        // Any time gap between point n and n+1
        long deltaMillis = curMillis - previousMillis;
        // Example: previous fix at 10000 ms, current at 75000 ms. The gap is 65000 > 60000, so a
        // 20 m fix starts the boost at min(60, 40) = 40 m.
        if (deltaMillis > DEAD_TIME_THRESHOLD_MILLIS) {
          // Whenever the time gap is large, start a new adjustment from now.
          boostAccuracy =
              Math.min(MAX_ADJUSTED_ACCURACY_METRES, 2 * location.a);
          boostStartMillis = curMillis;
        }
      }
      previousMillis = curMillis;
      // 0 means no adjustment is active. One starts only after a gap and ends once the raw fix
      // beats the adjusted value.
      if (boostAccuracy > 0) {
        // There is a legitimate candidate for the adjusted accuracy.
        double adjustedAccuracy = adjustedAccuracy(curMillis);
        // If the new adjusted number is better than the raw number, stop adjusting.
        if (adjustedAccuracy < location.a) {
          boostAccuracy = 0.0;
        } else {
          location.a((float) adjustedAccuracy);
        }
      }
    }
  }

  /**
   * Returns the adjusted accuracy for the time elapsed since the adjustment started.
   */
  private double adjustedAccuracy(long curMillis) {
    // Example: 2500 ms since the adjustment started gives 2.5 s.
    double deltaSeconds = (curMillis - boostStartMillis) / 1000.0;
    return p.a(boostAccuracy, deltaSeconds, 10.0);
  }
}
