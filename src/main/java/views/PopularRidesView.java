/*
 * Every method has an empty default body, so an implementer overrides only the events it needs.
 * Ride-list and marquee events share this interface with pairing and connection events.
 */
package views;

/** Receives the marquee and popular rides as PairingService loads them into RideDataStore. */
public interface PopularRidesView {
    default void loadWelsaTo() { }

    default void onWelsaToError(String error) { }

    default void onMarqueeLoadStarted() { }

    default void onMarqueeLoadFailed(String message) { }

    default void onRidesEmpty() { }

    default void onRidesRefreshed() { }

    default void onRidesMessage(String message) { }

    default void onRidesWarning(String message) { }

    default void onRidesInfo(String message) { }

    default void onRidesCleared() { }

    default void onUserJoined() { }

    /**
     * Pairing reports its start, its completion or an error type string; the bike number, the
     * connection id and a disconnection each have their own callback.
     */
    default void onPairingStarted() { }

    default void onPairingCompleted() { }

    default void onBikeNumberReceived(String bikeNo) { }

    default void onConnectionIdReceived(String connectionID) { }

    default void onPairingError(String errorType) { }

    default void onDisconnected() { }
}
