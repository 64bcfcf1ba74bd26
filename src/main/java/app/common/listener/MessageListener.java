/*
 * Callback pair that reports an error or a success message as text.
 */
package app.common.listener;

public interface MessageListener {
    void onError(String errorMessage);

    void onSuccess(String successMessage);
}
