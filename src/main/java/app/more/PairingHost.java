package app.more;

/** The screen that opened the motorcycle pairing dialog. */
public interface PairingHost {
    void setPairingActive(boolean active);

    void onResendRequested();

    void onPairingComplete();
}
