/*
 * Turns one location builder into up to three observation messages and appends each one, in order,
 * to proposedObservations. The speed-and-bearing observation is added only when hasRoadSegments,
 * the builder's w flag and j() all hold. The altitude observation is added only when i() is
 * non-null and f_2.a accepts location. The position observation, with latitude, longitude and
 * accuracy, is added on every call. Each wrapper carries the builder's timestamp n, and the whole
 * body runs inside a trace that is closed whether the method returns or throws.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aab.aq_2;
import com.google.android.libraries.navigation.internal.aea.ae_2;
import com.google.android.libraries.navigation.internal.aea.j_2;
import com.google.android.libraries.navigation.internal.aea.r_2;
import com.google.android.libraries.navigation.internal.aea.w_2;
import com.google.android.libraries.navigation.internal.protoruntime.ap_2;
import com.google.android.libraries.navigation.internal.re.c_2;
import com.google.android.libraries.navigation.internal.re.f_2;

final class PipelineObservationWriter {
    /**
     * proposedObservations receives the r_2 builders themselves, not built messages, and always in
     * the order speed, altitude, position.
     */
    public static void addObservations(com.google.android.libraries.navigation.internal.ej.j_2.a_2 builderToRead, boolean hasRoadSegments, com.google.android.libraries.navigation.internal.aff.w_2 location, com.google.android.libraries.navigation.internal.aea.s_2.a_2 proposedObservations) {
        // If the body throws, the trace is still closed, and any failure from close() is attached
        // to the original error as suppressed, so the original error is the one rethrown.
        com.google.android.libraries.navigation.internal.kk.d_2 trace = com.google.android.libraries.navigation.internal.kk.b_2.a("LocationPipeline.addObservations()");
        try {
            long timestampMs = builderToRead.n;
            if (hasRoadSegments) {
                if (builderToRead.w) {
                    if (builderToRead.j()) {
                        double speedAccuracy;
                        // When no speed accuracy is reported, it is derived from horizontal
                        // accuracy a: a = 8 gives 1.9 + 8 * 0.125 = 2.9.
                        if (builderToRead.m()) {
                            speedAccuracy = builderToRead.j;
                        } else {
                            speedAccuracy = 1.9 + builderToRead.a * 0.125;
                        }
                        // Without a reported bearing accuracy, derive it from the speed uncertainty, capped at 2000 degrees.
                        double bearingAccuracy = builderToRead.k() ? builderToRead.k : Math.min(Math.abs(Math.toDegrees(speedAccuracy / builderToRead.i)), 2000.0d);
                        // For the derived bearing accuracy, speedAccuracy 2.9 at speed i = 10
                        // gives about 16.6 degrees. A speed of zero with a nonzero speedAccuracy
                        // gives an infinite ratio, which the cap reduces to 2000.
                        r_2.a_2 hdObservation = (r_2.a_2) r_2.a.o();
                        // Every direct write to a builder's b is preceded by this same z()/p()
                        // check; any new field write should follow the same pattern.
                        if (!hdObservation.b.z()) {
                            hdObservation.p();
                        }
                        r_2 hdMessage = (r_2) hdObservation.b;
                        // Each field write is paired with its own bit in b (1, 2, 4, 8, 16 in
                        // order of the fields), and the bit and the write belong together.
                        hdMessage.b |= 1;
                        hdMessage.e = timestampMs;
                        ap_2.b_2 speedObservation = (ae_2.a_2) ae_2.a.o();
                        double speed = builderToRead.i;
                        if (!speedObservation.b.z()) {
                            speedObservation.p();
                        }
                        ae_2 speedFields = (ae_2) speedObservation.b;
                        speedFields.b |= 1;
                        speedFields.c = speed;
                        if (!speedObservation.b.z()) {
                            speedObservation.p();
                        }
                        ae_2 speedAccuracyFields = (ae_2) speedObservation.b;
                        speedAccuracyFields.b |= 2;
                        speedAccuracyFields.d = speedAccuracy;
                        double bearing = builderToRead.c;
                        if (!speedObservation.b.z()) {
                            speedObservation.p();
                        }
                        ae_2 bearingFields = (ae_2) speedObservation.b;
                        bearingFields.b |= 4;
                        bearingFields.e = bearing;
                        if (!speedObservation.b.z()) {
                            speedObservation.p();
                        }
                        ae_2 bearingAccuracyFields = (ae_2) speedObservation.b;
                        bearingAccuracyFields.b |= 8;
                        bearingAccuracyFields.f = bearingAccuracy;
                        if (!hdObservation.b.z()) {
                            hdObservation.p();
                        }
                        r_2 hdTarget = (r_2) hdObservation.b;
                        // The finished speed message goes into d with c = 3. The altitude and
                        // position paths use c = 11 and c = 2, so c is what distinguishes the
                        // three kinds.
                        ae_2 speedObservationMessage = (ae_2) speedObservation.n();
                        // getClass() throws NullPointerException if the built message is null,
                        // before it can be stored.
                        speedObservationMessage.getClass();
                        hdTarget.d = speedObservationMessage;
                        hdTarget.c = 3;
                        proposedObservations.a(hdObservation);
                    }
                }
            }
            // The altitude observation does not depend on hasRoadSegments or j(); it needs only a
            // non-null i() and a true f_2.a(location).
            c_2 altitude = builderToRead.i();
            if (altitude != null && f_2.a(location)) {
                r_2.a_2 hdObservation2 = (r_2.a_2) r_2.a.o();
                if (!hdObservation2.b.z()) {
                    hdObservation2.p();
                }
                r_2 altitudeSample = (r_2) hdObservation2.b;
                altitudeSample.b |= 1;
                altitudeSample.e = timestampMs;
                ap_2.b_2 altitudeObservation = (j_2.a_2) j_2.a.o();
                // The inner altitude message takes its time from altitude.a.c, while the wrapper
                // keeps the builder's timestamp n, so the two times can differ.
                long timestampMs2 = altitude.a.c;
                if (!altitudeObservation.b.z()) {
                    altitudeObservation.p();
                }
                j_2 altitudeTimeFields = (j_2) altitudeObservation.b;
                altitudeTimeFields.b |= 1;
                altitudeTimeFields.c = timestampMs2;
                // Confidence is about 0.9999 when aq_2.a(g, "geoa") returns true and about 0.99
                // otherwise.
                double confidence = aq_2.a(builderToRead.g, "geoa") ? 0.9998999834060669d : 0.9900000095367432d;
                if (!altitudeObservation.b.z()) {
                    altitudeObservation.p();
                }
                j_2 altitudeConfidenceFields = (j_2) altitudeObservation.b;
                altitudeConfidenceFields.b |= 2;
                altitudeConfidenceFields.d = confidence;
                if (!hdObservation2.b.z()) {
                    hdObservation2.p();
                }
                r_2 altitudeTarget = (r_2) hdObservation2.b;
                j_2 altitudeObservationMessage = (j_2) altitudeObservation.n();
                altitudeObservationMessage.getClass();
                altitudeTarget.d = altitudeObservationMessage;
                altitudeTarget.c = 11;
                proposedObservations.a(hdObservation2);
            }
            // The position observation is written on every call, even when both earlier
            // observations are skipped.
            r_2.a_2 sample = (r_2.a_2) r_2.a.o();
            if (!sample.b.z()) {
                sample.p();
            }
            r_2 sampleMessage = (r_2) sample.b;
            sampleMessage.b |= 1;
            sampleMessage.e = timestampMs;
            ap_2.b_2 lsObservation = (w_2.a_2) w_2.a.o();
            double latitude = builderToRead.e;
            if (!lsObservation.b.z()) {
                lsObservation.p();
            }
            w_2 latitudeFields = (w_2) lsObservation.b;
            latitudeFields.b |= 1;
            latitudeFields.c = latitude;
            double longitude = builderToRead.f;
            if (!lsObservation.b.z()) {
                lsObservation.p();
            }
            w_2 longitudeFields = (w_2) lsObservation.b;
            longitudeFields.b |= 2;
            longitudeFields.d = longitude;
            double accuracy = builderToRead.a;
            if (!lsObservation.b.z()) {
                lsObservation.p();
            }
            w_2 accuracyFields = (w_2) lsObservation.b;
            accuracyFields.b |= 4;
            accuracyFields.e = accuracy;
            // The scale field takes ek.a_2.e when road segments exist and ek.a_2.f otherwise.
            double roadSegmentScale = hasRoadSegments ? com.google.android.libraries.navigation.internal.ek.a_2.e : com.google.android.libraries.navigation.internal.ek.a_2.f;
            if (!lsObservation.b.z()) {
                lsObservation.p();
            }
            w_2 scaleFields = (w_2) lsObservation.b;
            scaleFields.b |= 8;
            scaleFields.f = roadSegmentScale;
            boolean statusFlag = builderToRead.e().d;
            if (!lsObservation.b.z()) {
                lsObservation.p();
            }
            w_2 flagFields = (w_2) lsObservation.b;
            flagFields.b |= 16;
            flagFields.g = statusFlag;
            if (!sample.b.z()) {
                sample.p();
            }
            r_2 sampleTarget = (r_2) sample.b;
            w_2 lsObservationMessage = (w_2) lsObservation.n();
            lsObservationMessage.getClass();
            sampleTarget.d = lsObservationMessage;
            sampleTarget.c = 2;
            proposedObservations.a(sample);
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    SuppressedErrorHelper.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        // On normal exit the trace is closed outside the try, so an error thrown by close() here
        // propagates on its own.
        if (trace != null) {
            trace.close();
        }
    }
}
