package com.google.android.apps.gmm.location.navigation;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.aab.av_2;
import com.google.android.libraries.navigation.internal.aea.g_2;
import com.google.android.libraries.navigation.internal.aea.r_2;
import com.google.android.libraries.navigation.internal.protoruntime.ap_2;
import com.google.android.libraries.navigation.internal.connection.k_2;
import com.google.android.libraries.navigation.internal.ej.j_2;
import com.google.android.libraries.navigation.internal.ep.ac_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;
import com.google.android.libraries.navigation.internal.oz.b_2;

/**
 * Emits synthetic location events using data from the last received locations.
 *
 * <p>If there are no recent GPS locations, network locations or satellite status updates during a
 * tick, this class emits a synthetic event to its listener.
 *
 * <p>This class controls when to synthesize a location event and how to
 * synthesize one.
 */
public final class SyntheticLocationEmitter {
  /**
   * Emits are at least 900 ms apart. A tick synthesizes only after 2 s with no source, and network
   * or satellite-only events need 5 s without GPS or network.
   */
  private static final long EMIT_INTERVAL_MILLIS = 900;
  private static final long LONG_INTERVAL_MILLIS = 5 * 1000;
  private static final long SHORT_INTERVAL_MILLIS = 2 * 1000;

  private LocationListener2 listener;
  private final b_2 clock;
  private boolean hasUpdate = false;
  private boolean hasPositiveAccuracy = false;
  /**
   * Starting 5 s in the past makes every window count as elapsed at clock time 0: 0 - (-5000) =
   * 5000 >= 5000.
   */
  private long lastSatellitesMillis = -LONG_INTERVAL_MILLIS;
  private long lastNetworkMillis = -LONG_INTERVAL_MILLIS;
  private long lastGpsMillis = -LONG_INTERVAL_MILLIS;
  private long lastTunnelMillis = -LONG_INTERVAL_MILLIS;
  /**
   * Starting 900 ms in the past lets the first emit pass the rate limit at time 0: 0 - (-900) =
   * 900, which is not below 900.
   */
  private long lastEmitMillis = -EMIT_INTERVAL_MILLIS;

  /**
   * Creates a synthetic location emitter. Callers should remember to call
   * {@link #setListener(LocationListener2)} before using this class.
   */
  public SyntheticLocationEmitter(b_2 clock) {
    this.clock = av_2.a(clock);
  }

  /**
   * Checks whether enough time has elapsed since the last received location or satellite status
   * and emits a synthetic location if so.
   */
  public void onTick() {
    bh_2.LOCATION_DISPATCHER.a(true);
    long millis = clock.c();
    if (isReadyToEmit(millis)) {
      // We want to emit a synthetic location event during this tick.
      emitWithoutSatellites(millis);
    }
  }

  public void setListener(LocationListener2 listener) {
    bh_2.LOCATION_DISPATCHER.a(true);
    this.listener = listener;
  }

  /**
   * Records a raw GPS location for the purpose of synthesis.
   */
  public void onLocation(k_2 location) {

    long millis = clock.c();

    hasUpdate = true;
    // Once set, this flag is never cleared, so any later fix may report its accuracy even if that
    // fix's own accuracy is 0.
    if (location.b() &&
        location.c > 0) {
      hasPositiveAccuracy = true;
    }
    // A GPS fix always tries to emit, subject to the rate, tunnel and listener checks in
    // emitUpdate.
    lastGpsMillis = millis;
    if (location.b()) {
      emitWithAccuracy(millis, location.a, location.c);
    } else {
      emitWithCount(millis, location.a);
    }
  }

  /**
   * Records the satellite count and tunnel signal of a location and emits a synthetic update if
   * there is enough information to do so.
   */
  public void onSatelliteStatus(j_2.a_2 location) {
    bh_2.LOCATION_DISPATCHER.a(true);
    long millis = clock.c();
    Bundle extras = location.d;
    // -1 means no count was reported; a satellite-only update never emits without one.
    int satellites = -1;
    if (extras != null) {
      if (extras.containsKey("satellites")) {
        this.lastSatellitesMillis = millis;
        satellites = extras.getInt("satellites");
        hasUpdate = true;
      }
      // A tunnel signal blocks every emit path for the next 2 s through the check in emitUpdate.
      if (extras.containsKey("signal_possible_in_tunnels") &&
          extras.getInt("signal_possible_in_tunnels") == 1) {
        lastTunnelMillis = millis;
      }
    }
    // Satellite counts emit only after 5 s with neither a GPS nor a network fix.
    if (exceedsLongWindow(millis, lastGpsMillis) &&
        exceedsLongWindow(millis, lastNetworkMillis) &&
        satellites != -1) {
      emitWithCount(millis, satellites);
    }
  }

  /**
   * Records a raw network location for the purpose of synthesis.
   */
  public void onNetworkLocation(ac_2 location) {

    long millis = clock.c();

    hasUpdate = true;
    if (location.b() &&
        location.c > 0) {
      hasPositiveAccuracy = true;
    }
    lastNetworkMillis = millis;
    // Only synth if there is no recent GPS location
    if (exceedsLongWindow(millis, lastGpsMillis)) {
      if (location.b()) {
        emitWithAccuracy(millis, location.a, location.c);
      } else {
        emitWithCount(millis, location.a);
      }
    }
  }

  /**
   * Returns true if a synthetic location event should be generated.
   */
  private boolean isReadyToEmit(long millis) {
    bh_2.LOCATION_DISPATCHER.a(true);
    // All three sources must have been silent for at least 2 s. Tunnel silence is checked later,
    // in emitUpdate.
    boolean isReady = exceedsShortWindow(millis, lastSatellitesMillis) &&
           exceedsShortWindow(millis, lastNetworkMillis) &&
           exceedsShortWindow(millis, lastGpsMillis);
    return isReady;
  }

  /**
   * Generates a synthetic location event with a satellite count of zero.
   */
  private void emitWithoutSatellites(long timeStamp) {
    bh_2.LOCATION_DISPATCHER.a(true);
    emitUpdate(timeStamp, 0, Float.NaN);
  }

  /**
   * Generates a synthetic location event using {@code satellites} for the
   * number of satellites if possible.
   */
  private void emitWithCount(long timeStamp, int satellites) {
    bh_2.LOCATION_DISPATCHER.a(true);
    emitUpdate(timeStamp, satellites, Float.NaN);
  }

  /**
   * Generates a synthetic location event using {@code accuracy} for the header
   * if possible.
   */
  private void emitWithAccuracy(long timestamp, int satellites, float accuracy) {
    bh_2.LOCATION_DISPATCHER.a(true);
    // Accuracy is dropped to NaN until some fix has reported an accuracy above 0.
    emitUpdate(timestamp, satellites, hasPositiveAccuracy ? accuracy : Float.NaN);
  }

  /**
   * Actually generate a location event.
   */
  private void emitUpdate(long timeStamp, int satellites, double accuracy) {
    bh_2.LOCATION_DISPATCHER.a(true);
    // Rate limit example: after an emit at 1000, an attempt at 1800 is dropped and one at 1900
    // goes through.
    if (timeStamp - lastEmitMillis < EMIT_INTERVAL_MILLIS) {
      // Don't synth if we have emitted recently.
      return;
    }
    if (!exceedsShortWindow(timeStamp, lastTunnelMillis)) {
      // Don't synth if a tunnel signal was reported recently.
      return;
    }
    // Ticks alone never emit: hasUpdate is set only by a real fix or a satellite count.
    if (!hasUpdate || listener == null) {
      // Don't synth if we don't have any non-synth updates or if we do not have an output
      // listener.
      return;
    }
    // This is updated only after every guard passes, so dropped attempts do not restart the 900 ms
    // window.
    lastEmitMillis = timeStamp;
    ap_2.b_2 locationBuilder =
        (g_2.a_2) g_2.a.o();
    if (!locationBuilder.b.z()) {
      locationBuilder.p();
    }
    g_2 loc = (g_2) locationBuilder.b;
    int i = loc.b | 1;
    loc.b = i;
    loc.c = satellites;
    // NaN leaves the accuracy and its bit 2 unset; only the satellite count and bit 1 are always
    // written.
    if (!Double.isNaN(accuracy)) {
      if (!locationBuilder.b.z()) {
        locationBuilder.p();
      }
      g_2 loc2 = (g_2) locationBuilder.b;
      loc2.b |= 2;
      loc2.d = accuracy;
    }

    ap_2.b_2 eventBuilder =
        (com.google.android.libraries.navigation.internal.aea.r_2.a_2) r_2.a.o();
    if (!eventBuilder.b.z()) {
      eventBuilder.p();
    }
    r_2 event = (r_2) eventBuilder.b;
    event.b |= 1;
    event.e = timeStamp;
    if (!eventBuilder.b.z()) {
      eventBuilder.p();
    }
    r_2 event2 = (r_2) eventBuilder.b;
    g_2 location = (g_2) locationBuilder.n();
    location.getClass();
    event2.d = location;
    event2.c = 6;
    listener.onNavigationEvent((r_2) eventBuilder.n());
  }

  private static boolean exceedsShortWindow(long millis, long lastTime) {
    // The check uses >=, so a gap of exactly 2000 ms counts as elapsed.
    return millis - lastTime >= SHORT_INTERVAL_MILLIS;
  }

  private static boolean exceedsLongWindow(long millis, long lastTime) {
    return millis - lastTime >= LONG_INTERVAL_MILLIS;
  }
}
