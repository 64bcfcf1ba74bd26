/*
 * Two callbacks for a user's choice to retry an action or dismiss it.
 */
package app.view;

public interface ActionListener {

    void onRetry();
    void onDismiss();
}
