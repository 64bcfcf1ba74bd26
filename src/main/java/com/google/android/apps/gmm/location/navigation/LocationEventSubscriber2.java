/*
 * Connects a LocationUpdateListener to an event bus: subscribe registers one subscriber for ac_2
 * events, dispatched on bh_2.LOCATION_DISPATCHER, and each delivered event is cast and handed to
 * the listener's onLocationUpdate.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.ep.ac_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

public final class LocationEventSubscriber2 extends com.google.android.libraries.navigation.internal.ik.i_2<LocationUpdateListener> {
  private final int index;

  private LocationEventSubscriber2(
      int index,
      Class<? extends com.google.android.libraries.navigation.internal.in.a_2> eventType,
      LocationUpdateListener listener,
      bh_2 dispatchThread) {
    super(eventType, listener, dispatchThread);
    this.index = 0;
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
    switch (index) {
      case 0:
        b.onLocationUpdate((ac_2) event);
        return;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
  /**
   * Builds a one-entry collection pairing ac_2.class with a new subscriber, then passes it to
   * eventBus.a together with the listener.
   */
  public static void subscribe(com.google.android.libraries.navigation.internal.ik.b_2 eventBus, LocationUpdateListener listener) {
    es_2.a_2 subscribers = new ex_2.a_2<>();
    subscribers.b(ac_2.class, new LocationEventSubscriber2(0, ac_2.class, listener, bh_2.LOCATION_DISPATCHER));
    eventBus.a(listener, (ex_2) subscribers.a());
  }
}
