/*
 * Connects a NavigationLocationFilter to the event bus. registerSubscribers builds one subscriber
 * per event class, all on LOCATION_DISPATCHER, and passes the map to eventBus.a together with the
 * filter. Each subscriber keeps an index, and a() uses it to cast the incoming event and call
 * onLocationEvent (index 0, o_2 events) or onStatusEvent (index 1, k_2 events).
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

public final class LocationEventSubscriber extends com.google.android.libraries.navigation.internal.ik.i_2<NavigationLocationFilter> {
    private final int subscriberIndex;

    /**
     * Only registerSubscribers calls this private constructor, and it pairs each index with the
     * event class that a() casts to for that index.
     */
    private LocationEventSubscriber(int i, Class<? extends com.google.android.libraries.navigation.internal.in.a_2> cls, NavigationLocationFilter navigationLocationFilter, bh_2 dispatcher) {
        super(cls, navigationLocationFilter, dispatcher);
        this.subscriberIndex = i;
    }

    public static void registerSubscribers(com.google.android.libraries.navigation.internal.ik.b_2 eventBus, NavigationLocationFilter navigationLocationFilter) {
        es_2.a_2 builder = new ex_2.a_2<>();
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        builder.b(com.google.android.libraries.navigation.internal.br.o_2.class, new LocationEventSubscriber(0, com.google.android.libraries.navigation.internal.br.o_2.class, navigationLocationFilter, dispatcher));
        builder.b(com.google.android.libraries.navigation.internal.br.k_2.class, new LocationEventSubscriber(1, com.google.android.libraries.navigation.internal.br.k_2.class, navigationLocationFilter, dispatcher));
        eventBus.a(navigationLocationFilter, (ex_2) builder.a());
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
        // The cast depends on that pairing: changing an index or class in registerSubscribers
        // without updating this switch leads to a ClassCastException or the default branch.
        switch (this.subscriberIndex) {
            case 0:
                b.onLocationEvent((com.google.android.libraries.navigation.internal.br.o_2) event);
                return;
            case 1:
                b.onStatusEvent((com.google.android.libraries.navigation.internal.br.k_2) event);
                return;
            default:
                // Reached only for an index other than 0 or 1, which registerSubscribers does not
                // create.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
