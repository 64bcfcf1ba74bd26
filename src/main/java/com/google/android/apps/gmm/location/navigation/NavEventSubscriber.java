/*
 * Routes two event types to a HeadingTracker: f_2 events go to onNavigationEvent and o_2 events go
 * to onLocationUpdate. Both subscribers run on LOCATION_DISPATCHER and are registered together
 * through eventBus.a.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.connection.f_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

public final class NavEventSubscriber extends com.google.android.libraries.navigation.internal.ik.i_2<HeadingTracker> {
    private final int subscriberIndex;

    /**
     * Only registerSubscribers calls this constructor, and it fixes which event class a() may cast
     * to for each index.
     */
    private NavEventSubscriber(int i, Class<? extends com.google.android.libraries.navigation.internal.in.a_2> cls, HeadingTracker headingTracker, bh_2 dispatcher) {
        super(cls, headingTracker, dispatcher);
        this.subscriberIndex = i;
    }

    public static void registerSubscribers(com.google.android.libraries.navigation.internal.ik.b_2 eventBus, HeadingTracker headingTracker) {
        es_2.a_2 builder = new ex_2.a_2<>();
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        builder.b(f_2.class, new NavEventSubscriber(0, f_2.class, headingTracker, dispatcher));
        builder.b(com.google.android.libraries.navigation.internal.br.o_2.class, new NavEventSubscriber(1, com.google.android.libraries.navigation.internal.br.o_2.class, headingTracker, dispatcher));
        eventBus.a(headingTracker, (ex_2) builder.a());
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
        // Index 0 must stay paired with f_2 and index 1 with o_2, or the casts below fail.
        switch (this.subscriberIndex) {
            case 0:
                b.onNavigationEvent((f_2) event);
                return;
            case 1:
                b.onLocationUpdate((com.google.android.libraries.navigation.internal.br.o_2) event);
                return;
            default:
                // Reached only for an index other than 0 or 1, which registerSubscribers does not
                // create.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
