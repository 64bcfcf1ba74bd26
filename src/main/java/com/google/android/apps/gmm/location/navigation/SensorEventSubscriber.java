/*
 * Connects a MyRoutesListAdapter.SensorEventListener to an event bus for one event type, rd.a_2.
 * subscribe builds one instance for that topic, with LOCATION_DISPATCHER as the thread mode, and
 * registers it for the listener. a(event) then casts each event to rd.a_2 and passes it to
 * onSensorEvent.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

/**
 * Generated subscriber that dispatches events to a
 * {@link MyRoutesListAdapter.SensorEventListener}.
 */
public final class SensorEventSubscriber
    extends com.google.android.libraries.navigation.internal.ik.i_2<MyRoutesListAdapter.SensorEventListener> {

  private final int index;

  private SensorEventSubscriber(int index,
                                             Class<? extends com.google.android.libraries.navigation.internal.in.a_2> topic,
                                             MyRoutesListAdapter.SensorEventListener subscriber,
                                             bh_2 threadMode) {
    super(topic, subscriber, threadMode);
    this.index = 0;
  }

  public static void subscribe(com.google.android.libraries.navigation.internal.ik.b_2 eventBus,
      MyRoutesListAdapter.SensorEventListener member) {
    es_2.a_2 subscribers = new ex_2.a_2<>();

    // The key class and the constructor's topic must be the same type, because a(event) casts to
    // that type and any other event class would fail the cast.
    subscribers.b(com.google.android.libraries.navigation.internal.rd.a_2.class, new SensorEventSubscriber(
        0,
        com.google.android.libraries.navigation.internal.rd.a_2.class,
        member,
        bh_2.LOCATION_DISPATCHER));

    eventBus.a(member, (ex_2) subscribers.a());
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
    switch (index) {

    case 0:
      b.onSensorEvent((com.google.android.libraries.navigation.internal.rd.a_2) event);
      return;

    // Only case 0 has a handler; any other index throws IllegalStateException.
    default: throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
