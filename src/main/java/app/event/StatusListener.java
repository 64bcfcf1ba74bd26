package app.event;

import app.location.LocationResponse;

/**
 * Delivers either a plain text message or a LocationResponse payload.
 */
public interface StatusListener {

    /**
     * On message.
     *
     * @param message the message
     */
    void onMessage(String message);

    /**
     * On data.
     *
     * @param data the event details
     */
    void onData(LocationResponse data);

}
