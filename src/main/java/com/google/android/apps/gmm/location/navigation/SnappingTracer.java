/*
 * Records a navigation session's location, route, state, audio and off-route inputs into a
 * SnappingTracerJni recorder and turns its byte output into a parsed trace for a callback. start
 * initializes the recorder with the index, snap distance bounds and start time, then subscribes
 * this object and registers a SnappingTracerListener with both registries; stop removes those
 * registrations and then calls j on the recorder. In between, the record methods turn each input
 * into plain values or protobuf bytes, most stamped with clock.c(), and pass them on. publishTrace
 * and snapshotTrace fetch bytes, parse them and hand the result to traceCallback. Every public
 * method does nothing, or returns 0, while tracer is null.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aab.at_2;
import com.google.android.libraries.navigation.internal.aau.bn_2;
import com.google.android.libraries.navigation.internal.aau.bo_2;
import com.google.android.libraries.navigation.internal.abr.f_2;
import com.google.android.libraries.navigation.internal.aew.bs_2;
import com.google.android.libraries.navigation.internal.protoruntime.ae_2;
import com.google.android.libraries.navigation.internal.protoruntime.ap_2;
import com.google.android.libraries.navigation.internal.protoruntime.bj_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;
import com.google.android.libraries.navigation.internal.ub.e_2;

import java.util.concurrent.Executor;

public final class SnappingTracer {
    private final float minSnapDistance;
    private final float maxSnapDistance;
    private final SnappingTraceCallback traceCallback;
    private final long startTimeMillis;
    /**
     * Public because SnappingTracerListener reads it to timestamp the values it forwards.
     */
    public final com.google.android.libraries.navigation.internal.oz.b_2 clock;
    private final com.google.android.libraries.navigation.internal.te.k_2 sensorRegistry;
    private final com.google.android.libraries.navigation.internal.te.g_2 auxRegistry;
    private final Executor executor;
    private final SnappingTracerListener listener;
    private final int currentIndex;
    /**
     * Public and non-final: SnappingTracerListener reads it through its owner on each callback
     * and, like every method here, skips work when it is null.
     */
    public SnappingTracerJni tracer;

    public SnappingTracer(int currentIndex, float minSnapDistance, float maxSnapDistance, SnappingTraceCallback traceCallback, long startTimeMillis, com.google.android.libraries.navigation.internal.oz.b_2 clock, com.google.android.libraries.navigation.internal.te.k_2 sensorRegistry, com.google.android.libraries.navigation.internal.te.g_2 auxRegistry, Executor executor) {
        this.currentIndex = currentIndex;
        this.minSnapDistance = minSnapDistance;
        this.maxSnapDistance = maxSnapDistance;
        this.traceCallback = traceCallback;
        this.startTimeMillis = startTimeMillis;
        this.clock = clock;
        this.sensorRegistry = sensorRegistry;
        this.auxRegistry = auxRegistry;
        this.executor = executor;
        // The listener keeps this object as its owner, so it sees the same tracer and clock that
        // the methods here use.
        this.listener = new SnappingTracerListener(this);
        this.tracer = new SnappingTracerJni();
    }

    /**
     * Parses the recorder's bytes into a bn_2 message. A bj_2 parse failure is logged and gives
     * null, and both callers then skip the callback.
     */
    private static bn_2 parseTrace(byte[] tracePb) {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        try {
            return ap_2.a(bn_2.a, tracePb, ae_2.a());
        } catch (bj_2 exception) {
            com.google.android.libraries.navigation.internal.kl.n_2.b("Failed to parse SnappingTrace %s", exception);
            return null;
        }
    }

    /**
     * Reports whatever the recorder's a() returns, or 0 when there is no recorder.
     */
    public final long getDuration() {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        SnappingTracerJni tracer = this.tracer;
        if (tracer != null) {
            return tracer.a();
        }
        return 0;
    }

    /**
     * Encodes the state as a bo_2.a_2 message: presence bit 1 with state.a in c, and bit 2 with
     * state.h in d. Its serialized bytes go to the recorder with the current clock time.
     */
    public final void recordState(com.google.android.libraries.navigation.internal.br.o_2 state) {
        SnappingTracerJni tracer = this.tracer;
        if (tracer == null) {
            return;
        }
        bo_2.a_2.a_3 builder = (bo_2.a_2.a_3) bo_2.a_2.a.o();
        boolean enabled = state.a;
        if (!builder.b.z()) {
            builder.p();
        }
        ap_2 message = builder.b;
        bo_2.a_2 recorded = (bo_2.a_2) message;
        // b carries the presence bits; each field write sets its bit next to the value.
        recorded.b |= 1;
        recorded.c = enabled;
        int stateId = state.h;
        if (!message.z()) {
            builder.p();
        }
        bo_2.a_2 recorded2 = (bo_2.a_2) builder.b;
        recorded2.b |= 2;
        recorded2.d = stateId;
        com.google.android.libraries.navigation.internal.afw.b_2 state2 = (bo_2.a_2) builder.n();
        this.tracer.i(state2.m(), this.clock.c());
    }

    public final void recordLocation(com.google.android.libraries.navigation.internal.ej.j_2 location) {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        SnappingTracerJni tracer = this.tracer;
        if (tracer != null) {
            // Absent accuracy, speed or bearing is sent as NaN rather than 0. For example, a fix
            // with no speed reports NaN, so the recorder can tell "unknown" from standing still.
            tracer.b(location.getLatitude(), location.getLongitude(), location.hasAccuracy() ? location.getAccuracy() : Float.NaN, location.hasSpeed() ? location.getSpeed() : Float.NaN, location.hasBearing() ? location.getBearing() : Float.NaN, at_2.c(location.getProvider()), location.f);
        }
    }

    public final void recordEvent(com.google.android.libraries.navigation.internal.fi.b_2 event) {
        SnappingTracerJni tracer = this.tracer;
        if (tracer != null) {
            tracer.g(event.c, this.clock.c());
        }
    }

    /**
     * The recorder is initialized before any subscription or listener is registered, so no event
     * is delivered to it before c has run.
     */
    public final void start(com.google.android.libraries.navigation.internal.ik.b_2 subscriptions) {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        SnappingTracerJni tracer = this.tracer;
        if (tracer != null) {
            tracer.c(this.currentIndex, this.minSnapDistance, this.maxSnapDistance, this.startTimeMillis);
            SnappingTracerSubscriber.register(subscriptions, this);
            this.sensorRegistry.a(this.listener, this.executor);
            this.auxRegistry.a(this.listener, this.executor);
        }
    }

    /**
     * Maps the end reason's ordinal to a trace reason: 0 NEVER_PLAYED, 1 CANCELLED, 2
     * FINISHED_AUDIO, 3 FINISHED_NON_AUDIO. Any other ordinal keeps UNKNOWN. For example, ordinal
     * 2 is recorded as FINISHED_AUDIO.
     */
    public final void recordAudioEnd(com.google.android.libraries.navigation.internal.ub.b_2 endReason) {
        if (this.tracer == null) {
            return;
        }
        bo_2.c_2 reason = bo_2.c_2.UNKNOWN;
        int i = endReason.a.ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        reason = bo_2.c_2.FINISHED_NON_AUDIO;
                    }
                } else {
                    reason = bo_2.c_2.FINISHED_AUDIO;
                }
            } else {
                reason = bo_2.c_2.CANCELLED;
            }
        } else {
            reason = bo_2.c_2.NEVER_PLAYED;
        }
        this.tracer.e(reason, this.clock.c());
    }

    /**
     * Even with a count of -1, the record is still sent, as an empty bo_2.d_2 message with a
     * timestamp.
     */
    public final void recordAudioCount(com.google.android.libraries.navigation.internal.ub.d_2 announcementCount) {
        if (this.tracer == null) {
            return;
        }
        int value = (int) announcementCount.a;
        bo_2.d_2.a_2 builder = (bo_2.d_2.a_2) bo_2.d_2.a.o();
        // -1 means no count is available, so the field stays unset.
        if (value != -1) {
            if (!builder.b.z()) {
                builder.p();
            }
            bo_2.d_2 count = (bo_2.d_2) builder.b;
            count.b |= 1;
            count.c = value;
        }
        bo_2.d_2 record = (bo_2.d_2) builder.n();
        this.tracer.l(record.m(), this.clock.c());
    }

    /**
     * Builds a bo_2.e_2 message with the start point type's F in c (bit 1), info.j in d (bit 2)
     * and summary.d in e (bit 4). It sends the serialized bytes with the start point's latitude,
     * longitude and the current time.
     */
    public final void recordRoute(e_2 routeEvent) {
        SnappingTracerJni tracer = this.tracer;
        if (tracer == null) {
            return;
        }
        bo_2.e_2.a_2 builder = (bo_2.e_2.a_2) bo_2.e_2.a.o();
        f_2 routeStartPointType = routeEvent.a.d;
        if (!builder.b.z()) {
            builder.p();
        }
        ap_2 message = builder.b;
        bo_2.e_2 route = (bo_2.e_2) message;
        route.c = routeStartPointType.F;
        route.b |= 1;
        bs_2.i_2 info = routeEvent.a.f;
        if (!message.z()) {
            builder.p();
        }
        ap_2 message2 = builder.b;
        bo_2.e_2 route2 = (bo_2.e_2) message2;
        route2.d = info.j;
        route2.b |= 2;
        bs_2.h_2 summary = routeEvent.a.e;
        if (!message2.z()) {
            builder.p();
        }
        ap_2 message3 = builder.b;
        bo_2.e_2 route3 = (bo_2.e_2) message3;
        route3.e = summary.d;
        route3.b |= 4;
        String reportId = routeEvent.b;
        // Only a non-null report id adds anything here. A DESTINATION start point sets flag g (bit
        // 16) and leaves the id out; any other type stores the id in f (bit 8). With a null id,
        // neither bit is set.
        if (reportId != null) {
            if (routeEvent.a.d != f_2.DESTINATION) {
                if (!message3.z()) {
                    builder.p();
                }
                bo_2.e_2 route4 = (bo_2.e_2) builder.b;
                route4.b |= 8;
                route4.f = reportId;
            } else {
                if (!message3.z()) {
                    builder.p();
                }
                bo_2.e_2 route5 = (bo_2.e_2) builder.b;
                route5.b |= 16;
                route5.g = true;
            }
        }
        com.google.android.libraries.geo.mapcore.api.model.y_2 startPoint = routeEvent.a.c;
        // Latitude is derived from the point's b field and longitude from its a field.
        double latitude = com.google.android.libraries.geo.mapcore.api.model.y_2.a(startPoint.b);
        double longitude = com.google.android.libraries.geo.mapcore.api.model.y_2.b(startPoint.a);
        this.tracer.h(((bo_2.e_2) builder.n()).m(), latitude, longitude, this.clock.c());
    }

    public final void recordOffRoute(com.google.android.libraries.navigation.internal.ug.a_2 event) {
        SnappingTracerJni tracer = this.tracer;
        if (tracer != null) {
            // Uses the same recorder method f that SnappingTracerListener calls for accepted
            // locations, here with the value from event.a.a().
            tracer.f(event.a.a(), this.clock.c());
        }
    }

    /**
     * Takes the recorder's full output through o() with no timestamp. Nothing is parsed when there
     * are no bytes or no callback.
     */
    public final void publishTrace() {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        SnappingTracerJni tracer = this.tracer;
        if (tracer == null) {
            return;
        }
        byte[] protoBytes = tracer.o();
        if (protoBytes == null || this.traceCallback == null) {
            return;
        }
        bn_2 pb = parseTrace(protoBytes);
        if (pb != null) {
            this.traceCallback.onSnappingTrace(pb);
        }
    }

    /**
     * Undoes start's registrations before calling j, the last step, on the recorder. The tracer
     * field itself is left in place.
     */
    public final void stop(com.google.android.libraries.navigation.internal.ik.b_2 subscriptions) {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        if (this.tracer != null) {
            subscriptions.a(this);
            this.sensorRegistry.a(this.listener);
            this.auxRegistry.a(this.listener);
            this.tracer.j();
        }
    }

    /**
     * Like publishTrace, but asks the recorder for output as of the current clock time through m.
     */
    public final void snapshotTrace() {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        SnappingTracerJni tracer = this.tracer;
        if (tracer == null) {
            return;
        }
        byte[] protoBytes = tracer.m(this.clock.c());
        if (protoBytes == null || this.traceCallback == null) {
            return;
        }
        bn_2 pb = parseTrace(protoBytes);
        if (pb != null) {
            this.traceCallback.onSnappingTrace(pb);
        }
    }

    /**
     * Passes the current time to the recorder's d. Registrations are left as they are.
     */
    public final void reset() {
        bh_2 dispatcher = bh_2.LOCATION_DISPATCHER;
        dispatcher.a(true);
        SnappingTracerJni tracer = this.tracer;
        if (tracer != null) {
            tracer.d(this.clock.c());
        }
    }
}
