/*
 * Checks a password change and, only when every check passes, shows loading and asks the model to
 * change it, then turns the model's answer into a success or failure message on the view. Checks
 * run in order: new password format, confirm format, new equals confirm, then old differs from
 * new; the first failing check shows its one error and stops the rest.
 */
package presenter;

import app.events.ActionCallback;
import model.PasswordModel;
import analytics.AppUtils;
import views.PasswordView;

public class PasswordPresenter implements ActionCallback
{
    private PasswordView view;
    private PasswordModel model;

    public PasswordPresenter(PasswordView view, PasswordModel model)
    {
        this.view = view;
        this.model = model;
    }

    /**
     * Validates the passwords and requests the change.
     *
     * @param oldPass    old password
     * @param newPass    new password
     * @param confirmPass confirm password
     */
    public void changePassword(String oldPass, String newPass, String confirmPass)
    {
        // The && short-circuits, so checkChanged runs only after validateInputs has passed.
        if (validateInputs(newPass, confirmPass) && checkChanged(oldPass, newPass))
        {
            if (view != null)
            {
                view.showLoading();
                // Passes an empty third argument and this presenter as callback; onDismiss or
                // onMessage then hides the loading shown just before.
                model.changePassword(oldPass, newPass, "", this);
            }
        }
    }

    private boolean checkChanged(String old, String newPass)
    {
        if (!old.equals(newPass))
            return true;
        view.showSamePasswordError();
        return false;
    }

    private boolean validateInputs(String pass, String confirm)
    {
        if (!AppUtils.isValidPassword(pass))
        {
            if (view != null)
                view.showInvalidNewPasswordError();
            return false;
        }
        else if (!AppUtils.isValidPassword(confirm))
        {
            if (view != null)
                view.showInvalidConfirmPasswordError();
            return false;
        }
        else if (pass.equals(confirm))
            return true;
        else
        {
            if (view != null)
                view.showPasswordMismatchError();
        }
        return false;
    }

    @Override
    public void onDismiss()
    {
        view.hideLoading();
        view.showPasswordChanged();
    }

    @Override
    public void onMessage(String message)
    {
        view.hideLoading();
        // The model's message is not shown; any failure displays the same fixed error.
        view.showPasswordChangeFailed();
    }
}
