package listener;

/** Hears that the rides service could not be reached. */
public interface ConnectionListener {
    void onConnectionFailed(String message);

    void onNoConnection();
}
