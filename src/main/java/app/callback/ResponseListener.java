package app.callback;

import app.device.DeviceBundle;

import java.util.Map;

/**
 * The interface Response listener.
 */
public interface ResponseListener {
    /**
     * On response.
     *
     * @param result the result
     * @param any    the response values
     */
    void onResponse(DeviceBundle result, final Map<String, Object> any);

    /**
     * On failure.
     *
     * @param message the message
     */
    void onFailure(String message);
}
