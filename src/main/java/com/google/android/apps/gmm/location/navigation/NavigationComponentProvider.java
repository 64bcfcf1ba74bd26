/*
 * Supplies NavigationComponentFactory instances through the f_2 interface. The static create
 * stores twenty-one providers without checking them. Each a() call goes through buildFactory and
 * newFactory and returns a new NavigationComponentFactory built from those same provider objects,
 * so all factories share the providers. Null checks happen only in the factory's constructor, so a
 * null provider handed to create goes unnoticed until the first a() call. That call then throws
 * with the provider's position, for example 14 for looperProvider.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.aab.ap_2;
import com.google.android.libraries.navigation.internal.abe.bf_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.ahj.f_2;
import com.google.android.libraries.navigation.internal.iy.h_2;

import java.util.concurrent.Executor;

public final class NavigationComponentProvider implements f_2 {

  /**
   * The fields mirror NavigationComponentFactory's in name, type and order. The f_2 imported here
   * is the ahj interface this class implements, while the listener type is the ef f_2 written out
   * in full, the same type NavigationComponentFactory imports as f_2.
   */
  private final a_2<Context> contextProvider;
  private final a_2<ap_2<com.google.android.libraries.navigation.internal.ef.f_2>> listenersProvider;
  private final a_2<h_2> configProvider;
  private final a_2<com.google.android.libraries.navigation.internal.iy.l_2> locationProvider;
  private final a_2<ap_2<com.google.android.libraries.navigation.internal.hx.y_2>> trafficProvider;
  private final a_2<com.google.android.libraries.navigation.internal.te.g_2> routeProvider;
  private final a_2<com.google.android.libraries.navigation.internal.te.k_2> routeOptionsProvider;
  private final a_2<ap_2<com.google.android.libraries.navigation.internal.sw.a_2>> navStateProvider;
  private final a_2<com.google.android.libraries.navigation.internal.ik.b_2> dispatcherProvider;
  private final a_2<com.google.android.libraries.navigation.internal.mv.d_2> sessionProvider;
  private final a_2<com.google.android.libraries.navigation.internal.oz.b_2> clockProvider;
  private final a_2<bf_2> schedulerProvider;
  private final a_2<Executor> executorProvider;
  private final a_2<Looper> looperProvider;
  private final a_2<com.google.android.libraries.navigation.internal.mm.a_2> settingsProvider;
  private final a_2<com.google.android.libraries.navigation.internal.me.a_2> prefsProvider;
  private final a_2<com.google.android.libraries.navigation.internal.jy.t_2> sensorProvider;
  private final a_2<com.google.android.libraries.navigation.internal.ke.d_2> clockSourceProvider;
  private final a_2<com.google.android.libraries.navigation.internal.iu.a_2> statsProvider;
  private final a_2<com.google.android.libraries.navigation.internal.ef.g_2> eventProvider;
  private final a_2<com.google.android.libraries.navigation.internal.em.b_2> timerProvider;

  /**
   * Private, so instances come only from create; it only assigns and accepts nulls.
   */
  private NavigationComponentProvider(
      a_2<Context> contextProvider,
      a_2<ap_2<com.google.android.libraries.navigation.internal.ef.f_2>> listenersProvider,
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
    this.contextProvider = contextProvider;
    this.listenersProvider = listenersProvider;
    this.configProvider = configProvider;
    this.locationProvider = locationProvider;
    this.trafficProvider = trafficProvider;
    this.routeProvider = routeProvider;
    this.routeOptionsProvider = routeOptionsProvider;
    this.navStateProvider = navStateProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.looperProvider = looperProvider;
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
    this.sensorProvider = sensorProvider;
    this.clockSourceProvider = clockSourceProvider;
    this.statsProvider = statsProvider;
    this.eventProvider = eventProvider;
    this.timerProvider = timerProvider;
  }

  /**
   * Takes the same twenty-one parameters in the same order as the constructor. Every parameter has
   * a distinct generic type, so passing two providers in swapped positions fails to compile, here
   * and in every other list in this class that repeats them. Adding a provider means extending
   * each of those lists and NavigationComponentFactory as well.
   */
  public static NavigationComponentProvider create(
      a_2<Context> contextProvider,
      a_2<ap_2<com.google.android.libraries.navigation.internal.ef.f_2>> listenersProvider,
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
    // Passes the arguments straight through; no check or provider call happens at this point.
    return new NavigationComponentProvider(
        contextProvider,
        listenersProvider,
        configProvider,
        locationProvider,
        trafficProvider,
        routeProvider,
        routeOptionsProvider,
        navStateProvider,
        dispatcherProvider,
        sessionProvider,
        clockProvider,
        schedulerProvider,
        executorProvider,
        looperProvider,
        settingsProvider,
        prefsProvider,
        sensorProvider,
        clockSourceProvider,
        statsProvider,
        eventProvider,
        timerProvider);
  }

  /**
   * The result is typed as Object, so callers cast it to NavigationComponentFactory. Nothing is
   * cached, so each call yields a distinct factory instance, and any call may throw
   * NullPointerException if create received a null provider.
   */
  @Override
  public final Object a() {
    return buildFactory();
  }

  /**
   * Reads the stored fields and forwards them in declaration order; unlike a(), its return type is
   * NavigationComponentFactory.
   */
  private final NavigationComponentFactory buildFactory() {
    return newFactory(this.contextProvider,
        this.listenersProvider,
        this.configProvider,
        this.locationProvider,
        this.trafficProvider,
        this.routeProvider,
        this.routeOptionsProvider,
        this.navStateProvider,
        this.dispatcherProvider,
        this.sessionProvider,
        this.clockProvider,
        this.schedulerProvider,
        this.executorProvider,
        this.looperProvider,
        this.settingsProvider,
        this.prefsProvider,
        this.sensorProvider,
        this.clockSourceProvider,
        this.statsProvider,
        this.eventProvider,
        this.timerProvider);
  }

  /**
   * Static and independent of any instance: it builds the factory only from its arguments and
   * calls no provider's a(). Building a factory therefore creates no controller and queries no
   * dependency; those happen in NavigationComponentFactory.create.
   */
  private static NavigationComponentFactory newFactory(
      a_2<Context> contextProvider,
      a_2<ap_2<com.google.android.libraries.navigation.internal.ef.f_2>> listenersProvider,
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
    // The factory's constructor numbers these arguments 1 to 21 in this order in its null-check
    // messages, so the position here is what an error reports.
    return new NavigationComponentFactory(
        contextProvider,
        listenersProvider,
        configProvider,
        locationProvider,
        trafficProvider,
        routeProvider,
        routeOptionsProvider,
        navStateProvider,
        dispatcherProvider,
        sessionProvider,
        clockProvider,
        schedulerProvider,
        executorProvider,
        looperProvider,
        settingsProvider,
        prefsProvider,
        sensorProvider,
        clockSourceProvider,
        statsProvider,
        eventProvider,
        timerProvider);
  }
}
