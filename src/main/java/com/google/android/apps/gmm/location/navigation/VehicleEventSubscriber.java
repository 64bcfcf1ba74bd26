/*
 * Connects a MyRoutesListAdapter.VehicleEventListener to an event bus for two event types.
 * subscribe creates one instance per type, tagged 0 for ad.b_2 and 1 for c_2, each with
 * LOCATION_DISPATCHER as the thread mode, and registers both for the listener. a(event) then uses
 * the index to cast the event and call either onVehicleEvent or onAltitudeEvent.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.fb.c_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

/**
 * Generated subscriber that dispatches events to a
 * {@link MyRoutesListAdapter.VehicleEventListener}.
 */
public final class VehicleEventSubscriber
    extends com.google.android.libraries.navigation.internal.ik.i_2<MyRoutesListAdapter.VehicleEventListener> {

  /**
   * Chooses the handler in a(event), so it must agree with the topic this instance was registered
   * for.
   */
  private final int index;

  private VehicleEventSubscriber(int index,
                                             Class<? extends com.google.android.libraries.navigation.internal.in.a_2> topic,
                                             MyRoutesListAdapter.VehicleEventListener subscriber,
                                             bh_2 threadMode) {
    super(topic, subscriber, threadMode);
    this.index = index;
  }

  public static void subscribe(com.google.android.libraries.navigation.internal.ik.b_2 eventBus,
      MyRoutesListAdapter.VehicleEventListener member) {
    es_2.a_2 subscribers = new ex_2.a_2<>();

    subscribers.b(com.google.android.libraries.navigation.internal.ad.b_2.class, new VehicleEventSubscriber(
        0,
        com.google.android.libraries.navigation.internal.ad.b_2.class,
        member,
        bh_2.LOCATION_DISPATCHER));

    subscribers.b(c_2.class, new VehicleEventSubscriber(
        1,
        c_2.class,
        member,
        bh_2.LOCATION_DISPATCHER));

    // Registration happens only after both entries are added, so the listener is registered for
    // both topics in a single call.
    eventBus.a(member, (ex_2) subscribers.a());
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
    switch (index) {

    case 0:
      b.onVehicleEvent((com.google.android.libraries.navigation.internal.ad.b_2) event);
      return;

    case 1:
      b.onAltitudeEvent((c_2) event);
      return;

    // An index other than 0 or 1 has no handler and throws IllegalStateException.
    default: throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
