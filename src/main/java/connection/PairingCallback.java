package connection;

/** Told when pairing a motorcycle's unit starts and how it ended. */
public interface PairingCallback {
    void onPairingStarted(String deviceId);

    void onPairingResult(String deviceId, boolean success);
}
