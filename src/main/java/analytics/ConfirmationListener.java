/*
 * Two no-argument callbacks, one for a positive and one for a negative choice.
 */
package analytics;

public interface ConfirmationListener {
    void onPositiveClicked();
    void onNegetiveClicked();
}
