package cloud.calsato;

import java.util.List;

/**
 * Receives every point in input order, plus the summary built from those points.
 */
public interface TripListCallback {
    void onTripListLoaded(List<x9.n_2> points, x9.o_2.a_2 routeSummary);

    void onTripListError();
}
