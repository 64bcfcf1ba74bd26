package callback;

/** The outcome of a ride request (join) sent to the rides service. */
public interface RequestCallback {
    void onRequestSuccess();

    void onRequestFailure(String message);
}
