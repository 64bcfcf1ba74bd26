/*
 * Routes events of fourteen classes to one LocationSettingsController. registerSubscribers creates
 * one subscriber per class, each tagged with an index from 0 to 13 and bound to the
 * LOCATION_DISPATCHER scheduler, and registers the whole map together with the controller. When an
 * event arrives, a switches on the stored index, casts the event to the class registered for that
 * index and calls the matching onEvent overload on b. The index, the map key and the type given to
 * the superclass must therefore agree for every entry.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.connection.e_2;
import com.google.android.libraries.navigation.internal.connection.h_2;
import com.google.android.libraries.navigation.internal.ep.ac_2;
import com.google.android.libraries.navigation.internal.ep.ai_2;
import com.google.android.libraries.navigation.internal.ep.ak_2;
import com.google.android.libraries.navigation.internal.ep.al_2;
import com.google.android.libraries.navigation.internal.ik.i_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

public final class NavigationEventSubscriber extends i_2<LocationSettingsController> {
    /**
     * Selects the case in a; fixed at construction and equal to the entry's position in
     * registerSubscribers.
     */
    private final int index;

    /**
     * Private, so instances come only from registerSubscribers, which keeps index and type
     * consistent.
     */
    private NavigationEventSubscriber(int index,
                                      Class<? extends com.google.android.libraries.navigation.internal.in.a_2>
                                              type,
                                      LocationSettingsController subscribingTarget,
                                      bh_2 registrationScheduler) {
        super(type, subscribingTarget, registrationScheduler);
        this.index = index;
    }

    /**
     * All subscribers share the same controller and scheduler; the built map is then passed to the
     * registry together with the controller.
     */
    public static void registerSubscribers(com.google.android.libraries.navigation.internal.ik.b_2 subscriberRegistry,
                                           LocationSettingsController controller) {
        es_2.a_2 eventSubscriberMap = new ex_2.a_2<>();
        // One scheduler, LOCATION_DISPATCHER, is used for every entry.
        bh_2 scheduler = bh_2.LOCATION_DISPATCHER;
        // Index 0 pairs with h_2 here and with the h_2 cast in case 0; adding an event class needs
        // a new index, a new entry here and a new case, or the default case throws.
        eventSubscriberMap.b(h_2.class,
                new NavigationEventSubscriber(0, h_2.class, controller, scheduler));

        // Each entry names the class twice, once as the key and once as the type given to the
        // superclass, and both must match the cast for its index.
        eventSubscriberMap.b(com.google.android.libraries.navigation.internal.ep.a_2.class,
                new NavigationEventSubscriber(1, com.google.android.libraries.navigation.internal.ep.a_2.class, controller, scheduler));

        eventSubscriberMap.b(com.google.android.libraries.navigation.internal.ep.k_2.class,
                new NavigationEventSubscriber(2, com.google.android.libraries.navigation.internal.ep.k_2.class, controller, scheduler));

        eventSubscriberMap.b(com.google.android.libraries.navigation.internal.ep.t_2.class,
                new NavigationEventSubscriber(3, com.google.android.libraries.navigation.internal.ep.t_2.class, controller, scheduler));

        eventSubscriberMap.b(ac_2.class,
                new NavigationEventSubscriber(4, ac_2.class, controller, scheduler));

        eventSubscriberMap.b(al_2.class,
                new NavigationEventSubscriber(5, al_2.class, controller, scheduler));

        eventSubscriberMap.b(ak_2.class,
                new NavigationEventSubscriber(6, ak_2.class, controller, scheduler));

        eventSubscriberMap.b(ai_2.class,
                new NavigationEventSubscriber(7, ai_2.class, controller, scheduler));

        eventSubscriberMap.b(com.google.android.libraries.navigation.internal.ep.d_2.class,
                new NavigationEventSubscriber(8, com.google.android.libraries.navigation.internal.ep.d_2.class, controller, scheduler));

        eventSubscriberMap.b(com.google.android.libraries.navigation.internal.ep.r_2.class,
                new NavigationEventSubscriber(9, com.google.android.libraries.navigation.internal.ep.r_2.class, controller, scheduler));

        // Event classes come from several packages, so fully qualified names tell apart the types
        // that share the simple name a_2.
        eventSubscriberMap.b(com.google.android.libraries.navigation.internal.ug.a_2.class,
                new NavigationEventSubscriber(10, com.google.android.libraries.navigation.internal.ug.a_2.class, controller, scheduler));

        eventSubscriberMap.b(com.google.android.libraries.navigation.internal.lm.a_2.class,
                new NavigationEventSubscriber(11, com.google.android.libraries.navigation.internal.lm.a_2.class, controller, scheduler));

        eventSubscriberMap.b(e_2.class,
                new NavigationEventSubscriber(12, e_2.class, controller, scheduler));

        eventSubscriberMap.b(com.google.android.libraries.navigation.internal.cq.a_2.class,
                new NavigationEventSubscriber(13, com.google.android.libraries.navigation.internal.cq.a_2.class, controller, scheduler));

        subscriberRegistry.a(controller, (ex_2) eventSubscriberMap.a());
    }


    /**
     * Runs once per delivered event; a wrong pairing of index and class shows up here as a
     * ClassCastException.
     */
    @Override
    protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
        // Each case casts before calling, so the onEvent overload picked at compile time matches
        // the class registered for that index.
        switch (index) {
            case 0:
                b.onEvent((h_2) event);
                break;
            case 1:
                b.onEvent((com.google.android.libraries.navigation.internal.ep.a_2) event);
                break;
            case 2:
                b.onEvent((com.google.android.libraries.navigation.internal.ep.k_2) event);
                break;
            case 3: {
                LocationSettingsController controller = b;
                com.google.android.libraries.navigation.internal.ep.t_2 locationEvent =
                        (com.google.android.libraries.navigation.internal.ep.t_2) event;
                break;
            }
            case 4: {
                LocationSettingsController controller = b;
                ac_2 networkLocationEvent = (ac_2) event;
                break;
            }
            case 5:
                b.onEvent((al_2) event);
                break;
            case 6:
                b.onEvent((ak_2) event);
                break;
            case 7:
                b.onEvent((ai_2) event);
                break;
            case 8:
                b.onEvent((com.google.android.libraries.navigation.internal.ep.d_2) event);
                break;
            case 9:
                b.onEvent((com.google.android.libraries.navigation.internal.ep.r_2) event);
                break;
            case 10:
                b.onEvent((com.google.android.libraries.navigation.internal.ug.a_2) event);
                break;
            case 11:
                b.onEvent((com.google.android.libraries.navigation.internal.lm.a_2) event);
                break;
            case 12:
                b.onEvent((e_2) event);
                break;
            case 13:
                b.onEvent((com.google.android.libraries.navigation.internal.cq.a_2) event);
                break;
            // Reached only for an index outside 0 to 13, which registerSubscribers never creates.
            default:
                throw new IllegalStateException(
                        "SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
