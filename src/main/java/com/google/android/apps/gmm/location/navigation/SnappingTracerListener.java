/*
 * Forwards three kinds of registry callbacks to the owning SnappingTracer's recorder, each stamped
 * with the owner's clock. It reads owner.tracer on every call, so a null tracer turns each
 * callback into a no-op. start registers one instance with both registries.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.kn.bh_2;

final class SnappingTracerListener implements com.google.android.libraries.navigation.internal.te.k_2.a_2, com.google.android.libraries.navigation.internal.te.o_2, com.google.android.libraries.navigation.internal.te.t_2 {
    private final SnappingTracer owner;

    @Override // com.google.android.libraries.navigation.internal.te.k_2.a_2
    public final void a(com.google.android.libraries.navigation.internal.te.k_2.b_2 previousState, com.google.android.libraries.navigation.internal.te.k_2.b_2 currentState) {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        SnappingTracerJni tracer = this.owner.tracer;
        if (tracer != null) {
            // Reports true for every state except OFF, and ignores the previous state.
            tracer.k(!currentState.equals(com.google.android.libraries.navigation.internal.te.k_2.b_2.OFF), this.owner.clock.c());
        }
    }

    @Override // com.google.android.libraries.navigation.internal.te.o_2
    public final void a(com.google.android.libraries.navigation.internal.te.n_2 state) {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        SnappingTracer owner = this.owner;
        SnappingTracerJni tracer = owner.tracer;
        if (tracer != null) {
            // True only for OFF_ROUTE; every other state is recorded as false.
            tracer.n(state == com.google.android.libraries.navigation.internal.te.n_2.OFF_ROUTE, owner.clock.c());
        }
    }

    @Override // com.google.android.libraries.navigation.internal.te.t_2
    public final void a(com.google.android.libraries.navigation.internal.uz.l_2 location, com.google.android.libraries.navigation.internal.te.s_2 reason, boolean accepted) {
        // Rejected locations are dropped. For an accepted one, location.a.d().f goes through the
        // same recorder method f that recordOffRoute uses.
        if (!accepted) {
            return;
        }
        SnappingTracer owner = this.owner;
        SnappingTracerJni tracer = owner.tracer;
        if (tracer != null) {
            tracer.f(location.a.d().f, owner.clock.c());
        }
    }

    SnappingTracerListener(SnappingTracer owner) {
        this.owner = owner;
    }
}
