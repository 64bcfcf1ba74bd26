/*
 * Delivers two kinds of events to a SyntheticLocationEmitter, both on LOCATION_DISPATCHER.
 * register builds a map from event class to subscriber, with one subscriber tagged 0 for k_2
 * events and one tagged 1 for ac_2 events, and hands it to the subscription object together with
 * the emitter. On delivery, a(...) uses the tag to pick the cast and to call onStateEvent or
 * onUpdateEvent on b.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.es_2;
import com.google.android.libraries.navigation.internal.aad.ex_2;
import com.google.android.libraries.navigation.internal.ep.ac_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

public final class SnappingSubscriber extends com.google.android.libraries.navigation.internal.ik.i_2<SyntheticLocationEmitter> {
    // Selects the handler this subscriber dispatches to: 0 for k_2 events, 1 for ac_2 events.
    private final int kind;

    private SnappingSubscriber(int kind, Class<? extends com.google.android.libraries.navigation.internal.in.a_2> eventClass, SyntheticLocationEmitter emitter, bh_2 dispatcher) {
        super(eventClass, emitter, dispatcher);
        this.kind = kind;
    }

    @Override // com.google.android.libraries.navigation.internal.ik.i_2
    protected final void a(com.google.android.libraries.navigation.internal.in.a_2 event) {
        int i = this.kind;
        // Each kind is paired with its event class only in register, so the cast below matches
        // whatever the subscription delivers for that class; a kind other than 0 or 1 ends in the
        // IllegalStateException.
        if (i == 0) {
            com.google.android.libraries.navigation.internal.br.k_2 it = (com.google.android.libraries.navigation.internal.br.k_2) event;
            b.onStateEvent(it);
        } else if (i == 1) {
            ac_2 it2 = (ac_2) event;
            b.onUpdateEvent(it2);
        } else {
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void register(com.google.android.libraries.navigation.internal.ik.b_2 subscriptions, SyntheticLocationEmitter emitter) {
        es_2.a_2 builder = new ex_2.a_2();
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        // The tag given here must agree with the event class key, for example 0 with k_2, or the
        // cast in a(...) fails.
        builder.b(com.google.android.libraries.navigation.internal.br.k_2.class, new SnappingSubscriber(0, com.google.android.libraries.navigation.internal.br.k_2.class, emitter, dispatcher));
        builder.b(ac_2.class, new SnappingSubscriber(1, ac_2.class, emitter, dispatcher));
        subscriptions.a(emitter, (ex_2) builder.a());
    }
}
