package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aab.av_2;
import com.google.android.libraries.navigation.internal.aea.af_2;
import com.google.android.libraries.navigation.internal.aea.r_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

/**
 * Turns wheel speed events into speed fixes. The wheel speed is calibrated against the GPS speed
 * of recent location updates, and wheel speed based fixes are passed on to the listener.
 */
public class WheelSpeedTracker {
  private static final com.google.android.libraries.navigation.internal.aaf.g_2 logger =
      com.google.android.libraries.navigation.internal.aaf.g_2.a("com/google/android/apps/gmm/location/navigation/bw");

  private final com.google.android.libraries.navigation.internal.oz.b_2 clock;
  private final com.google.android.libraries.navigation.internal.ik.b_2 eventBus;
  private final com.google.android.libraries.navigation.internal.mm.a_2 sessionConfig;

  private long lastEmitTime;

  private long lastGpsTime;
  private long lastSampleTime;
  private float lastSpeed = Float.NaN;
  // Set by each wheel speed sample, cleared by the next GPS location update.
  private boolean hasPendingSpeed = false;
  // Number of samples taken into the calibration filter.
  private int sampleCount;
  // Decaying weighted sum of lastSpeed^2.
  private double weightSum;
  // Decaying weighted sum of lastSpeed * GPS speed.
  private double weightedSpeedSum;

  // Wheel speed flag from the most recent vehicle info event.
  private boolean lastWheelFlag;
  // Whether to exclude the device/car combination from wheel speed fixes.
  private boolean excluded;

  private LocationListener2 listener;
  private NavigationSetup session;

  // true after a non-zero wheel speed was received.
  // false when lastWheelFlag changes.
  private boolean wheelSpeedSeen = false;

  public WheelSpeedTracker(
      com.google.android.libraries.navigation.internal.oz.b_2 clock,
      com.google.android.libraries.navigation.internal.ik.b_2 eventBus,
      com.google.android.libraries.navigation.internal.mm.a_2 sessionConfig) {
    this.clock = av_2.a(clock);
    this.eventBus = eventBus;
    this.sessionConfig = sessionConfig;
  }

  private void publishFix(com.google.android.libraries.navigation.internal.ep.j_2 notable) {
    bh_2.LOCATION_DISPATCHER.a(true);
    LocationListener2 listener = this.listener;
    if (listener == null) {
      return;
    }
    // No fix goes out until a non-zero wheel speed has arrived since the last change of the
    // vehicle wheel flag.
    if (!wheelSpeedSeen) {
      return;
    }
    // Only published fixes move lastEmitTime, which paces the next publish in onWheelSpeed.
    lastEmitTime = notable.a;
    r_2.a_2 fixBuilder = (r_2.a_2) r_2.a.o();
    long time = notable.a;
    if (!fixBuilder.b.z()) {
      fixBuilder.p();
    }
    r_2 fix = (r_2) fixBuilder.b;
    fix.b |= 1;
    fix.e = time;
    af_2.a_2 speedBuilder = (af_2.a_2) af_2.a.o();
    double speedValue = notable.b;
    if (!speedBuilder.b.z()) {
      speedBuilder.p();
    }
    af_2 speed = (af_2) speedBuilder.b;
    speed.b |= 1;
    speed.c = speedValue;
    double accuracyValue = notable.c;
    if (!speedBuilder.b.z()) {
      speedBuilder.p();
    }
    speed = (af_2) speedBuilder.b;
    speed.b |= 2;
    speed.d = accuracyValue;
    if (!fixBuilder.b.z()) {
      fixBuilder.p();
    }
    fix = (r_2) fixBuilder.b;
    fix.d = (af_2) speedBuilder.n();
    fix.c = 4;
    listener.onNavigationEvent((r_2) fixBuilder.n());
  }

  // Methods used by event subscribers:

  /**
   * Starts a session with wheel speed.
   */
  public final void startSession() {
    bh_2.LOCATION_DISPATCHER.a(true);

    session = new NavigationSetup(sessionConfig, LocationProviderState.SESSION_WITH_WHEEL_SPEED);
  }

  /**
   * Stores the listener that receives the wheel speed based fixes.
   */
  public final void setListener(LocationListener2 listener) {
    bh_2.LOCATION_DISPATCHER.a(true);
    this.listener = listener;
  }

  /**
   * Posts a speed fix for each wheel speed sample, corrected by the calibration once enough
   * samples are known, and publishes it to the listener when it is due.
   */
  public void onWheelSpeed(com.google.android.libraries.navigation.internal.br.j_2 wheelSpeedChange) {
    // Excluded vehicles drop every sample, including session enabling and the post on the event
    // bus.
    if (excluded) {
      return;
    }

    if (session != null) {
      session.enabled = true;
    }
    long now = clock.c();
    // On the first sample lastSampleTime is 0, so this is the whole clock reading.
    long ageOfLastSample = now - lastSampleTime;
    lastSampleTime = now;
    float speed = wheelSpeedChange.a;
    lastSpeed = speed;
    if (speed != 0) {
      wheelSpeedSeen = true;
    }
    hasPendingSpeed = true;
    // Until 20 calibration samples are known, the raw wheel speed is used.
    float accuracy;
    if (sampleCount < 20) {
      accuracy = (float) com.google.android.libraries.navigation.internal.ek.a_2.a;
    } else {
      // The ratio of the decayed sums is the least-squares scale from wheel speed to GPS speed.
      // For example, 105 / 100 gives 1.05, turning 20 into 21.
      float correction = (float) (weightedSpeedSum / weightSum);
      correction = com.google.android.libraries.navigation.internal.abb.b_2.a(correction, 0.8f, 1.2f);
      speed = correction * lastSpeed;
      accuracy = (correction * (float) com.google.android.libraries.navigation.internal.ek.a_2.c);
    }
    com.google.android.libraries.navigation.internal.ep.j_2 wheelFix =
        new com.google.android.libraries.navigation.internal.ep.j_2(now, speed, accuracy);
    // Every sample is posted on the bus, whether or not it is published to the listener.
    eventBus.a(wheelFix);
    // Publish about once per second, shortened by the sample interval when GPS is lagging behind.
    long expectedGpsLatency = Math.abs(lastEmitTime - lastGpsTime);
    // Example: lastEmitTime 10000, lastGpsTime 10400, age 200. Latency 400 exceeds the age, so
    // zoom is 800 and lockInTime is 10700. With latency of at most 200 it would be 10900.
    long zoom = expectedGpsLatency > ageOfLastSample ? 1000 - ageOfLastSample : 1000;
    long lockInTime = lastEmitTime + zoom - ageOfLastSample / 2;
    if (now > lockInTime) {
      publishFix(wheelFix);
    }
  }

  public void onVehicleInfo(com.google.android.libraries.navigation.internal.br.o_2 e) {
    // A flag change clears wheelSpeedSeen and excluded, so the match below is rerun for the new
    // state.
    if (e.a != lastWheelFlag) {
      wheelSpeedSeen = false;
      lastWheelFlag = e.a;
      excluded = false;
    }

    if (!lastWheelFlag) {
      return;
    }

    // All five fields must equal these exact strings. A null field never matches, so only this one
    // combination is excluded.
    if (!"Volkswagen".equals(e.b)
        || !"VW3720".equals(e.c)
        || !"Delphi".equals(e.e)
        || !"MIB Standard2 ZR Plus".equals(e.f)
        || !"0751".equals(e.g)) {
      return;
    }

    excluded = true;  // disable wheel-speed based fixes.
  }

  /**
   * Updates the calibration of wheel speed against the GPS speed.
   */
  public final void onLocationUpdate(com.google.android.libraries.navigation.internal.ej.j_2.a_2 locationEvent) {
    bh_2.LOCATION_DISPATCHER.a(true);
    if (!locationEvent.e().b) {
      return;
    }
    lastGpsTime = clock.c();
    if (hasPendingSpeed) {
      // The filter is fed only when GPS speed and wheel speed both exceed 10, pairing the latest
      // wheel sample with this update.
      if (locationEvent.w && locationEvent.i > 10f && lastSpeed > 10f) {
        // Weight each comparison by the inverse variance of the reported speed accuracy.
        double variance = locationEvent.m() ? (double) locationEvent.j * locationEvent.j : 4;
        double weight = 1 / variance;
        sampleCount++;
        // Decay, then add.
        weightSum *= 0.99f;
        weightSum += lastSpeed * lastSpeed * weight;
        weightedSpeedSum *= 0.99f;
        weightedSpeedSum += lastSpeed * locationEvent.i * weight;
      }
    }
    // Cleared even when unused, so each wheel sample is paired with at most one GPS update.
    hasPendingSpeed = false;
  }

  /**
   * Ends the current session, if any.
   */
  public final void stopSession() {
    bh_2.LOCATION_DISPATCHER.a(true);
    // Clearing the session after it runs makes a repeated stop a no-op.
    if (session != null) {
      session.run();
      session = null;
    }
  }
}
