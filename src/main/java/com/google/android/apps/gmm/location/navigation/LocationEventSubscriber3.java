/*
 * Connects a WheelSpeedTracker to an event bus for two event types. subscribe creates one instance
 * per type, each tagged with an index and given LOCATION_DISPATCHER as the thread mode, and
 * registers both for the tracker. When an event arrives, a(event) uses the instance's index to
 * cast the event and call either onWheelSpeed or onVehicleInfo.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

/**
 * Generated subscriber that dispatches wheel speed and vehicle info events to a
 * {@link WheelSpeedTracker}.
 */
public final class LocationEventSubscriber3
    extends com.google.android.libraries.navigation.internal.ik.i_2<WheelSpeedTracker> {

  /**
   * Selects the branch in a(event), so it must match the topic this instance was built with.
   */
  private final int index;

  private LocationEventSubscriber3(int index,
                                             Class<? extends com.google.android.libraries.navigation.internal.in.a_2> topic,
                                             WheelSpeedTracker subscriber,
                                             bh_2 threadMode) {
    super(topic, subscriber, threadMode);
    this.index = index;
  }

  public static void subscribe(com.google.android.libraries.navigation.internal.ik.b_2 eventBus,
      WheelSpeedTracker member) {
    es_2.a_2 subscribers = new ex_2.a_2<>();

    // Index 0 pairs with the j_2 topic and index 1 with o_2; swapping them would cast each event
    // to the wrong type.
    subscribers.b(com.google.android.libraries.navigation.internal.br.j_2.class, new LocationEventSubscriber3(
        0,
        com.google.android.libraries.navigation.internal.br.j_2.class,
        member,
        bh_2.LOCATION_DISPATCHER));

    subscribers.b(com.google.android.libraries.navigation.internal.br.o_2.class, new LocationEventSubscriber3(
        1,
        com.google.android.libraries.navigation.internal.br.o_2.class,
        member,
        bh_2.LOCATION_DISPATCHER));

    eventBus.a(member, (ex_2) subscribers.a());
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
    switch (index) {

    case 0:
      b.onWheelSpeed((com.google.android.libraries.navigation.internal.br.j_2) event);
      return;

    case 1:
      b.onVehicleInfo((com.google.android.libraries.navigation.internal.br.o_2) event);
      return;

    // An index other than 0 or 1 has no handler and throws.
    default: throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
