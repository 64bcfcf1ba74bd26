/*
 * Connects a MyRoutesListAdapter.LocationFixListener to an event bus for f_2 events. subscribe
 * creates one instance for that topic, with LOCATION_DISPATCHER as the thread mode, and registers
 * it for the listener. a(event) then casts each delivered event to f_2 and calls onLocationFix.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.ei.f_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

/**
 * Generated subscriber that dispatches events to a
 * {@link MyRoutesListAdapter.LocationFixListener}.
 */
public final class LocationFixSubscriber
    extends com.google.android.libraries.navigation.internal.ik.i_2<MyRoutesListAdapter.LocationFixListener> {

  private final int index;

  private LocationFixSubscriber(int index,
                                             Class<? extends com.google.android.libraries.navigation.internal.in.a_2> topic,
                                             MyRoutesListAdapter.LocationFixListener subscriber,
                                             bh_2 threadMode) {
    super(topic, subscriber, threadMode);
    this.index = 0;
  }

  public static void subscribe(com.google.android.libraries.navigation.internal.ik.b_2 eventBus,
      MyRoutesListAdapter.LocationFixListener member) {
    es_2.a_2 subscribers = new ex_2.a_2<>();

    // The key class and the constructor's topic are both f_2.class, so the type the bus matches is
    // the type a(event) casts to.
    subscribers.b(f_2.class, new LocationFixSubscriber(
        0,
        f_2.class,
        member,
        bh_2.LOCATION_DISPATCHER));

    eventBus.a(member, (ex_2) subscribers.a());
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
    switch (index) {

    case 0:
      b.onLocationFix((f_2) event);
      return;

    // Any index other than 0 throws IllegalStateException.
    default: throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
