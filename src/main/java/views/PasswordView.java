/*
 * A password-change screen: loading plus one callback for each validation error and for each
 * outcome.
 */
package views;

public interface PasswordView extends LoadingView {
    void showSamePasswordError();

    void showInvalidNewPasswordError();

    void showInvalidConfirmPasswordError();

    void showPasswordMismatchError();

    void showPasswordChanged();

    void showPasswordChangeFailed();
}
