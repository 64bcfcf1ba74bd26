/*
 * Callback contract with two notifications: onMessage delivers a string and onDismiss signals a
 * dismissal.
 */
package app.events;

public interface ActionCallback {

    void onMessage(String message);

    void onDismiss();

}
