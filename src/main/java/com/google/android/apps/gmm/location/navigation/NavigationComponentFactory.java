/*
 * Builds LocationSettingsController instances from twenty-one injected providers. The constructor
 * rejects any null provider. Each create call then calls a() on every provider except the
 * listeners one and null-checks those results, except the sensor value. It passes them, with the
 * caller's callback and options, into the controller's twenty-three-argument constructor. A null
 * fails fast with a NullPointerException whose message carries the argument's position, so the
 * numbers passed to checkNotNull must track the parameter order.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.aab.ap_2;
import com.google.android.libraries.navigation.internal.abe.bf_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.ef.f_2;
import com.google.android.libraries.navigation.internal.iy.h_2;

import java.util.concurrent.Executor;

public final class NavigationComponentFactory {

  /**
   * Every provider field is set once in the constructor and is non-null afterwards; they are
   * queried only inside create, not at construction.
   */
  private final a_2<Context> contextProvider;
  /**
   * Unlike the other providers, this one is never queried here: create passes the provider object
   * itself to the controller, so the controller holds the same shared instance.
   */
  private final a_2<ap_2<f_2>>
      listenersProvider;
  private final a_2<h_2> configProvider;
  private final a_2<com.google.android.libraries.navigation.internal.iy.l_2>
      locationProvider;
  private final a_2<ap_2<com.google.android.libraries.navigation.internal.hx.y_2>>
      trafficProvider;
  private final a_2<com.google.android.libraries.navigation.internal.te.g_2>
      routeProvider;
  private final a_2<com.google.android.libraries.navigation.internal.te.k_2>
      routeOptionsProvider;
  private final a_2<ap_2<com.google.android.libraries.navigation.internal.sw.a_2>>
      navStateProvider;
  private final a_2<com.google.android.libraries.navigation.internal.ik.b_2>
      dispatcherProvider;
  private final a_2<com.google.android.libraries.navigation.internal.mv.d_2>
      sessionProvider;
  private final a_2<com.google.android.libraries.navigation.internal.oz.b_2>
      clockProvider;
  private final a_2<bf_2> schedulerProvider;
  private final a_2<Executor> executorProvider;
  private final a_2<Looper> looperProvider;
  private final a_2<com.google.android.libraries.navigation.internal.mm.a_2>
      settingsProvider;
  private final a_2<com.google.android.libraries.navigation.internal.me.a_2>
      prefsProvider;
  private final a_2<com.google.android.libraries.navigation.internal.jy.t_2>
      sensorProvider;
  private final a_2<com.google.android.libraries.navigation.internal.ke.d_2>
      clockSourceProvider;
  private final a_2<com.google.android.libraries.navigation.internal.iu.a_2>
      statsProvider;
  private final a_2<com.google.android.libraries.navigation.internal.ef.g_2>
      eventProvider;
  private final a_2<com.google.android.libraries.navigation.internal.em.b_2>
      timerProvider;

  /**
   * Indexes 1 to 21 follow this constructor's parameter order, so a null looperProvider reports
   * index 14; reordering the parameters means renumbering these calls.
   */
  public NavigationComponentFactory(
      a_2<Context> contextProvider,
      a_2<ap_2<f_2>> listenersProvider,
      a_2<h_2> configProvider,
      a_2<com.google.android.libraries.navigation.internal.iy.l_2> locationProvider,
      a_2<ap_2<com.google.android.libraries.navigation.internal.hx.y_2>> trafficProvider,
      a_2<com.google.android.libraries.navigation.internal.te.g_2> routeProvider,
      a_2<com.google.android.libraries.navigation.internal.te.k_2> routeOptionsProvider,
      a_2<ap_2<com.google.android.libraries.navigation.internal.sw.a_2>> navStateProvider,
      a_2<com.google.android.libraries.navigation.internal.ik.b_2> dispatcherProvider,
      a_2<com.google.android.libraries.navigation.internal.mv.d_2> sessionProvider,
      a_2<com.google.android.libraries.navigation.internal.oz.b_2> clockProvider,
      a_2<bf_2> schedulerProvider,
      a_2<Executor> executorProvider,
      a_2<Looper> looperProvider,
      a_2<com.google.android.libraries.navigation.internal.mm.a_2> settingsProvider,
      a_2<com.google.android.libraries.navigation.internal.me.a_2> prefsProvider,
      a_2<com.google.android.libraries.navigation.internal.jy.t_2> sensorProvider,
      a_2<com.google.android.libraries.navigation.internal.ke.d_2> clockSourceProvider,
      a_2<com.google.android.libraries.navigation.internal.iu.a_2> statsProvider,
      a_2<com.google.android.libraries.navigation.internal.ef.g_2> eventProvider,
      a_2<com.google.android.libraries.navigation.internal.em.b_2> timerProvider) {
    this.contextProvider = checkNotNull(contextProvider, 1);
    this.listenersProvider = checkNotNull(listenersProvider, 2);
    this.configProvider = checkNotNull(configProvider, 3);
    this.locationProvider = checkNotNull(locationProvider, 4);
    this.trafficProvider = checkNotNull(trafficProvider, 5);
    this.routeProvider = checkNotNull(routeProvider, 6);
    this.routeOptionsProvider = checkNotNull(routeOptionsProvider, 7);
    this.navStateProvider = checkNotNull(navStateProvider, 8);
    this.dispatcherProvider = checkNotNull(dispatcherProvider, 9);
    this.sessionProvider = checkNotNull(sessionProvider, 10);
    this.clockProvider = checkNotNull(clockProvider, 11);
    this.schedulerProvider = checkNotNull(schedulerProvider, 12);
    this.executorProvider = checkNotNull(executorProvider, 13);
    this.looperProvider = checkNotNull(looperProvider, 14);
    this.settingsProvider = checkNotNull(settingsProvider, 15);
    this.prefsProvider = checkNotNull(prefsProvider, 16);
    this.sensorProvider = checkNotNull(sensorProvider, 17);
    this.clockSourceProvider = checkNotNull(clockSourceProvider, 18);
    this.statsProvider = checkNotNull(statsProvider, 19);
    this.eventProvider = checkNotNull(eventProvider, 20);
    this.timerProvider = checkNotNull(timerProvider, 21);
  }

  /**
   * Returns the reference unchanged so it can wrap an argument inline; on null it throws
   * NullPointerException naming argumentIndex, which points a failure to one position in a long
   * argument list.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }

  // The listeners provider is handed over as is; the sensor value may be null.
  public final LocationSettingsController create(
      LocationSettingsController.NavigationCallback navigationcallbacks,
      LocationSettingsController.NavigationOptions options) {
    // Indexes here count positions in the controller's argument list, not this factory's fields.
    // Callback and options take 3 and 4, so every later provider is shifted by two:
    // timerProvider's value reports 23, where a null timerProvider at construction reported 21. No
    // check uses 2 or 19. Java evaluates the arguments left to right, so the providers' a() calls
    // run in this order, and a null or exception from one stops the later calls and no controller
    // is built.
    return new LocationSettingsController(
        checkNotNull(contextProvider.a(), 1),
        this.listenersProvider,
        checkNotNull(navigationcallbacks, 3),
        checkNotNull(options, 4),
        checkNotNull(configProvider.a(), 5),
        checkNotNull(locationProvider.a(), 6),
        checkNotNull(trafficProvider.a(), 7),
        checkNotNull(routeProvider.a(), 8),
        checkNotNull(routeOptionsProvider.a(), 9),
        checkNotNull(navStateProvider.a(), 10),
        checkNotNull(dispatcherProvider.a(), 11),
        checkNotNull(sessionProvider.a(), 12),
        checkNotNull(clockProvider.a(), 13),
        checkNotNull(schedulerProvider.a(), 14),
        checkNotNull(executorProvider.a(), 15),
        checkNotNull(looperProvider.a(), 16),
        checkNotNull(settingsProvider.a(), 17),
        checkNotNull(prefsProvider.a(), 18),
        sensorProvider.a(),
        checkNotNull(clockSourceProvider.a(), 20),
        checkNotNull(statsProvider.a(), 21),
        checkNotNull(eventProvider.a(), 22),
        checkNotNull(timerProvider.a(), 23));
  }
}
