package app.rides.task;

import app.parcel.n_2;
import app.parcel.o_2;

import java.util.List;

/**
 * PolylineDecodeTask calls this on the UI thread after decoding.
 */
public interface PolylineCallback {
    void onPolylineDecoded(List<n_2> polylineList, o_2.a_2 builder);
}
