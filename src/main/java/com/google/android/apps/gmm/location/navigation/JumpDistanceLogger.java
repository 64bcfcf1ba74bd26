/*
 * Measures how far consecutive location fixes jump and records the results through objects
 * obtained from provider. distanceBetween measures one pair, totalDistance sums those distances
 * over a list, and distanceHistogram counts them into JumpDistanceBin bins. logTotals and
 * logDistribution each run one of these over a reference list and a current list and record both
 * results. Both catch any Exception and only log it, so logging failures never reach the caller.
 */
package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.libraries.navigation.internal.aif.cb_2;
import com.google.android.libraries.navigation.internal.ml.ap_2;
import com.google.android.libraries.navigation.internal.ml.aq_2;

import java.util.List;

/**
 * Logs blue dot stability statistics: the total jump distance between consecutive fixes, and the
 * distribution of these distances in bins that are integral powers of 2.
 */
public final class JumpDistanceLogger {
    /**
     * Each logging call passes one of its arguments to provider.a and casts what comes back before
     * recording a value on it.
     */
    private final com.google.android.libraries.navigation.internal.mm.a_2 provider;

    public JumpDistanceLogger(com.google.android.libraries.navigation.internal.mm.a_2 provider) {
        this.provider = provider;
    }

    /**
     * Builds a coordinate value from each fix's latitude and longitude and returns o_2.a of the
     * two; the callers' thresholds treat the result as meters.
     */
    private static double distanceBetween(Location pair0, Location pair1) {
        return com.google.android.libraries.geo.mapcore.api.model.o_2.a(
                new com.google.android.libraries.geo.mapcore.api.model.q_2(
                        pair0.getLatitude(),
                        pair0.getLongitude()),
                new com.google.android.libraries.geo.mapcore.api.model.q_2(
                        pair1.getLatitude(),
                        pair1.getLongitude()));
    }

    /**
     * Sums the distance of each adjacent pair, so n fixes give n-1 jumps. An empty or single-entry
     * list returns 0, because the loop bound size()-1 is then at most 0.
     */
    private static long totalDistance(List<com.google.android.libraries.navigation.internal.ej.j_2> locations) {
        double meters = 0;
        for (int i = 0; i < locations.size() - 1; i++) {
            Location pair0 = locations.get(i);
            Location pair1 = locations.get(i + 1);
            meters += distanceBetween(pair0, pair1);
        }
        // The cast truncates toward zero, so 3.9 m of total jumps is recorded as 3.
        return (long) meters;
    }

    private static cb_2<JumpDistanceBin> distanceHistogram(
            List<com.google.android.libraries.navigation.internal.ej.j_2> locations) {
        cb_2<JumpDistanceBin> distribution = new cb_2<>();
        // Every bin starts at 0, so each later increment has a base value and bins with no jumps
        // still appear in the result.
        for (JumpDistanceBin bin : JumpDistanceBin.values()) {
            distribution.a(bin, 0);
        }
        for (int i = 0; i < locations.size() - 1; i++) {
            Location pair0 = locations.get(i);
            Location pair1 = locations.get(i + 1);
            double meters = distanceBetween(pair0, pair1);
            JumpDistanceBin bin;
            // Jumps of at most 0.05 m count as no movement.
            if (meters <= 0.05) {
                // log2(0) is -inf, so split it out explicitly.
                bin = JumpDistanceBin.ZERO;
                distribution.a(bin, distribution.b(bin) + 1);
            } else if (meters <= 1) {
                // log2 of less than 1m is negative, so split it out explicitly.
                bin = JumpDistanceBin.ZERO_TO_ONE;
                distribution.a(bin, distribution.b(bin) + 1);
            } else if (meters >= 128) {
                bin = JumpDistanceBin.GREATER_THAN_HUNDRED_AND_TWENTY_EIGHT;
                distribution.a(bin, distribution.b(bin) + 1);
            } else {
                // Between 1m and 128m: one bin per power of 2.
                switch ((int) (Math.log(meters) / Math.log(2.0))) {
                    // The int cast drops the fraction of log2(meters), giving 0 to 6 here. For
                    // example, 5 m gives log2 of about 2.32 and so case 2, FOUR_TO_EIGHT; 127 m
                    // gives about 6.99 and so case 6.
                    case 0:
                        bin = JumpDistanceBin.ONE_TO_TWO;
                        distribution.a(bin, distribution.b(bin) + 1);
                        // Each case ends with continue, so the loop moves straight on to the next
                        // pair.
                        continue;
                    case 1:
                        bin = JumpDistanceBin.TWO_TO_FOUR;
                        distribution.a(bin, distribution.b(bin) + 1);
                        continue;
                    case 2:
                        bin = JumpDistanceBin.FOUR_TO_EIGHT;
                        distribution.a(bin, distribution.b(bin) + 1);
                        continue;
                    case 3:
                        bin = JumpDistanceBin.EIGHT_TO_SIXTEEN;
                        distribution.a(bin, distribution.b(bin) + 1);
                        continue;
                    case 4:
                        bin = JumpDistanceBin.SIXTEEN_TO_THIRTY_TWO;
                        distribution.a(bin, distribution.b(bin) + 1);
                        continue;
                    case 5:
                        bin = JumpDistanceBin.THIRTY_TWO_TO_SIXTY_FOUR;
                        distribution.a(bin, distribution.b(bin) + 1);
                        continue;
                    case 6:
                        bin = JumpDistanceBin.SIXTY_FOUR_TO_HUNDRED_AND_TWENTY_EIGHT;
                        distribution.a(bin, distribution.b(bin) + 1);
                        continue;
                }
            }
        }
        return distribution;
    }

    /**
     * Logs the total jump distance of both lists of fixes.
     */
    final void logTotals(
            final List<com.google.android.libraries.navigation.internal.ej.j_2> referenceFixes,
            final com.google.android.libraries.navigation.internal.mo.t_2.c_2 totalsTmiReference,
            final List<com.google.android.libraries.navigation.internal.ej.j_2> currentFixes,
            final com.google.android.libraries.navigation.internal.mo.t_2.c_2 totalsTmiCurrent) {
        // Both totals are computed before either is recorded, so an exception while summing either
        // list records neither value.
        try {
            long days = totalDistance(referenceFixes);
            long audits = totalDistance(currentFixes);
            ((aq_2) provider.a(totalsTmiReference)).a(days);
            ((aq_2) provider.a(totalsTmiCurrent)).a(audits);
        } catch (Exception e) {
            // Any Exception from computing or recording ends the method here with only a log call,
            // and the caller is not told.
            com.google.android.libraries.navigation.internal.kl.n_2.b(
                    "Exception in clearcut logging of jump distance totals for blue dot stability: ",
                    e);
        }

    }

    /**
     * Builds the jump distance distributions of both lists of fixes and records each bin once per
     * counted jump.
     */
    final void logDistribution(
            final List<com.google.android.libraries.navigation.internal.ej.j_2> referenceFixes,
            final com.google.android.libraries.navigation.internal.mo.t_2.f_2 distributionTmiReference,
            final List<com.google.android.libraries.navigation.internal.ej.j_2> currentFixes,
            final com.google.android.libraries.navigation.internal.mo.t_2.f_2 distributionTmiCurrent) {

        try {
            // Both histograms are built before any recording, so an exception while building
            // either one skips all recording.
            cb_2<JumpDistanceBin> distributionReference = distanceHistogram(referenceFixes);
            cb_2<JumpDistanceBin> distributionCurrent = distanceHistogram(currentFixes);

            for (JumpDistanceBin bin : JumpDistanceBin.values()) {
                // Each bin's value is recorded once per jump counted in it, so a reference count
                // of 3 for TWO_TO_FOUR means three calls with that bin's value. A fresh handle is
                // fetched from provider on every call.
                for (int i = 0; i < distributionReference.b(bin); i++) {
                    ((ap_2) provider.a(distributionTmiReference)).b(bin.value);
                }
                for (int i = 0; i < distributionCurrent.b(bin); i++) {
                    ((ap_2) provider.a(distributionTmiCurrent)).b(bin.value);
                }
            }
        } catch (Exception e) {
            // An exception thrown while recording skips the remaining bins and lists.
            com.google.android.libraries.navigation.internal.kl.n_2.b(
                    "Exception in computing jump distance distribution: ",
                    e);
        }
    }
}
