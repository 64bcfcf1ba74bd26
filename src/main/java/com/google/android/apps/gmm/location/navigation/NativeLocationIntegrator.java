/*
 * Bridges the LocationIntegrator interface to a native instance. State, motion and route events
 * are serialized and pushed down, while results and observations come back as bytes that are
 * parsed into protos. The last pose given to updateState is kept, used when converting each
 * fetched result, and set back to the default by reset. Each method except onAttach and
 * fetchResult skips the native call when the instance is null or not initialized; fetchResult
 * passes it through av_2.a instead.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aab.av_2;
import com.google.android.libraries.navigation.internal.aaf.g_2;
import com.google.android.libraries.navigation.internal.aea.k_2;
import com.google.android.libraries.navigation.internal.aea.s_2;
import com.google.android.libraries.navigation.internal.aea.t_2;
import com.google.android.libraries.navigation.internal.aff.w_2;
import com.google.android.libraries.navigation.internal.protoruntime.ae_2;
import com.google.android.libraries.navigation.internal.protoruntime.ap_2;
import com.google.android.libraries.navigation.internal.protoruntime.bj_2;
import com.google.android.libraries.navigation.internal.ahd.eq_2;
import com.google.android.libraries.navigation.internal.aif.cm_2;
import com.google.android.libraries.navigation.internal.cu.at_2;
import com.google.android.libraries.navigation.internal.ej.j_2;
import com.google.android.libraries.navigation.internal.iy.y_2;
import com.google.android.libraries.navigation.internal.kl.n_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;
import com.google.android.libraries.navigation.internal.mm.a_2;
import com.google.android.libraries.navigation.internal.oz.b_2;

public class NativeLocationIntegrator implements LocationIntegrator {
  private static final g_2 logger =
      g_2.a("com/google/android/apps/gmm/location/navigation/bm");

  private final b_2 clock;
  private final a_2 config;
  /**
   * Kept across all fetchResult calls and handed to postEvents each time; reset does not clear it.
   */
  private final cm_2<String> seenSources = new cm_2<>();
  private final LocationIntegratorJni.Instance jni;
  private final com.google.android.libraries.navigation.internal.ik.b_2 subscriberRegistry;
  /**
   * Changed only by updateState while the native side is initialized and by reset; read by
   * fetchResult.
   */
  private at_2 lastTrackingState = at_2.a;

  NativeLocationIntegrator(
      b_2 clock,
      a_2 config,
      com.google.android.libraries.navigation.internal.ik.b_2 subscriberRegistry,
      LocationIntegratorJni.Instance jni) {
    this.clock = clock;
    this.config = config;
    this.jni = jni;
    this.subscriberRegistry = subscriberRegistry;
  }

  @Override
  public final void onAttach() {
  }

  @Override
  public j_2.a_2 fetchResult(long timeStampMillis) {
    j_2.a_2 outLocation;
    av_2.a(jni);
    byte[] result = jni.getResult(timeStampMillis);
    k_2 lirProto;
    try {
      ae_2 er = ae_2.a();
      lirProto = ap_2.a(k_2.a, result, er);
    } catch (bj_2 exception) {
      // A result that fails to parse is logged and yields null, so no stats are recorded and no
      // events are posted for it.
      n_2.b("Failed to parse LocationIntegratorResultProto %s", exception);
      return null;
    }
    // Conversion uses the pose from the most recent accepted updateState, so a result fetched
    // before any update is converted with the default at_2.a.
    outLocation = LocationIntegratorConversions.toLocation(clock, lirProto, lastTrackingState, timeStampMillis);
    LocationIntegratorConversions.recordStats(config, lirProto.K);
    // Events are stamped with the clock at fetch time, not with timeStampMillis.
    LocationIntegratorConversions.postEvents(subscriberRegistry, lirProto.V, seenSources, clock.c());
    return outLocation;
  }

  @Override
  public void updateState(long timeStampMillis, at_2 pose) {
    // When the native instance is missing or not initialized the pose is dropped, so later results
    // keep converting with the previous one.
    if (jni != null && jni.isInitialized()) {
      lastTrackingState = pose;
      jni.updateState(timeStampMillis, LocationIntegratorConversions.toStateProto(pose, false, false).m());
    }
  }

  @Override
  public final void flush() {
    if (jni != null && jni.isInitialized()) {
      jni.flush();
    }
  }

  @Override
  public final t_2 fetchObservations(s_2 request) {
    bh_2.LOCATION_DISPATCHER.a(true);
    if (jni != null && jni.isInitialized()) {
      byte[] obsResponseBytes =
              jni.fetchObservations(request.m());
      // A null reply, a parse failure and an uninitialized instance all return the same default
      // t_2.a, so callers cannot tell them apart.
      if (obsResponseBytes == null) {
        return t_2.a;
      }
      try {
        ae_2 er = ae_2.a();
        return ap_2.a(t_2.a, obsResponseBytes, er);
      } catch (bj_2 exception) {
        n_2.b("Failed to parse ObservationsResponseBytes %s", exception);
        return t_2.a;
      }
    } else {
      return t_2.a;
    }
  }

  @Override
  public final void setMotionState(long elapsedRealtimeNanos, boolean withinTunnel) {
    bh_2.LOCATION_DISPATCHER.a(true);
    if (jni != null && jni.isInitialized()) {
      jni.setMotionState(elapsedRealtimeNanos, withinTunnel);
    }
  }

  @Override
  public void forwardEvent(long eventTimeMs, NavigationRouteState routeState) {
    if (jni != null && jni.isInitialized()) {
      jni.forwardEvent(eventTimeMs, routeState.m());
    }
  }

  /**
   * Builds the native instance here: a null quickAccess gives handle 0, the serialized value comes
   * from defaultRoadSnapControl.a.bb or from eq_2.a when that is null, and the flag is true for
   * every travel mode except WALK.
   */
  public NativeLocationIntegrator(
      b_2 clock,
      a_2 config,
      com.google.android.libraries.navigation.internal.ik.b_2 subscriberRegistry,
      y_2 defaultRoadSnapControl,
      w_2 travelMode,
      byte[] roadGraphBytes,
      QuickAccessBinding quickAccess) {
    this(
        clock,
        config,
        subscriberRegistry,
        new LocationIntegratorJni.Instance(
            quickAccess != null ? quickAccess.getNativeHandle() : 0,
            (defaultRoadSnapControl.a.bb == null
                ? eq_2.a
                : defaultRoadSnapControl.a.bb)
                .m(),
            (travelMode != w_2.WALK),
            roadGraphBytes));
  }

  @Override
  public final void reset() {
    // The pose is cleared even when the native instance is not ready.
    lastTrackingState = at_2.a;
    if (jni != null && jni.isInitialized()) {
      jni.reset();
    }
  }
}
