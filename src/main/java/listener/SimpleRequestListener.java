package listener;

/** Hears whether a request without a body in its answer succeeded. */
public interface SimpleRequestListener {
    void onSuccess();

    void onFailure(String message);
}
