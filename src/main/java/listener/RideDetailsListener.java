package listener;

/** Hears whether a request on a ride (publish, start) went through. */
public interface RideDetailsListener {
    void onRefresh();

    void onError(String message);
}
