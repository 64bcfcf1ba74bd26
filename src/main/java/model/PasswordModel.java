/*
 * Passes the old and new password to SignInService on the calling thread. Success calls onDismiss,
 * and a refusal calls onMessage with null.
 */
package model;

import app.events.ActionCallback;
import signin.SignInService;

/**
 * The signed-in rider's password on the account server.
 */
public class PasswordModel {
    public void changePassword(String oldPassword, String newPassword, String otp, ActionCallback callback) {
        if (SignInService.getInstance().changePassword(oldPassword, newPassword)) {
            callback.onDismiss();
        } else {
            callback.onMessage(null);
        }
    }
}
