package ridesview;

/** Receives the dealer rides as PairingService loads them into RideDataStore. */
public interface WelsaToView {
    void loadWelsaTo();

    void onLoadStarted();

    void loadDealerRides();

    void onInfo(String message);

    void onUserJoined();

    void showEmptyMessage(String message);

    void onCleared();

    void onWelsaToError(String error);

    void onLoadFailed(String errorMsg);
}
