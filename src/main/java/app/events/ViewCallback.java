/*
 * Callback with four notifications; onStatus takes a boxed Integer, so an implementer may receive
 * null.
 */
package app.events;

public interface ViewCallback {
    void onMessage(String message);

    void onDismiss();

    void onCleared();

    void onStatus(Integer code,String action);
}
