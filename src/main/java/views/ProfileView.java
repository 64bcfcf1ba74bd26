/*
 * A profile screen with loading, status codes and plain messages.
 */
package views;

public interface ProfileView extends LoadingView {
    void showDismissed();

    void showCleared();

    void showStatus(Integer statusCode, String msg);

    void showMessage(String message);
}
