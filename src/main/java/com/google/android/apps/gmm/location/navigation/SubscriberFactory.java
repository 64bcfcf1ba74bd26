/*
 * Registers two subscriber wrappers with the registry, keyed by event class: d_2 with type 0 and
 * o_2 with type 1. All of them run on the location dispatcher. When an event arrives, a() uses the
 * type tag to call onCarSensorEvent or onCarInfo on the shared subscriber.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.ik.i_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

public final class SubscriberFactory extends i_2<CarEventSubscriber> {
   /**
    * Type tag set by register; it must stay in step with the switch in a().
    */
   private final int type;

   private SubscriberFactory(int type, Class<? extends com.google.android.libraries.navigation.internal.in.a_2> eventClass,
         CarEventSubscriber subscriber, bh_2 dispatcher) {
      super(eventClass, subscriber, dispatcher);
      this.type = type;
   }

   public static void register(com.google.android.libraries.navigation.internal.ik.b_2 registry, CarEventSubscriber subscriber) {
      es_2.a_2 builder = new ex_2.a_2<>();
      bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
      builder.b(com.google.android.libraries.navigation.internal.br.d_2.class,
            new SubscriberFactory(0, com.google.android.libraries.navigation.internal.br.d_2.class, subscriber, dispatcher));
      builder.b(com.google.android.libraries.navigation.internal.br.o_2.class,
            new SubscriberFactory(1, com.google.android.libraries.navigation.internal.br.o_2.class, subscriber, dispatcher));
      // The registry receives an immutable map from event class to wrapper for this subscriber.
      registry.a(subscriber, (ex_2)builder.a());
   }

   @Override
   protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
      switch(this.type) {
      case 0:
         b.onCarSensorEvent((com.google.android.libraries.navigation.internal.br.d_2)event);
         break;
      case 1:
         b.onCarInfo((com.google.android.libraries.navigation.internal.br.o_2)event);
         break;
      default:
         // Reached only for a type tag that register never creates.
         throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }

   }
}
