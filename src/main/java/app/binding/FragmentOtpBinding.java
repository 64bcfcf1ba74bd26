/*
 * Exposes the views of the fragment_otp layout as public final fields: a continue button, a cancel
 * frame, a resend row and its text, an OtpView, and three text views for the error, message and
 * title. FragmentOtpBindingImpl supplies the views through the protected constructor, taking each
 * from its mapped array by position. Both inflate overloads go through inflateInternal with
 * R.layout.fragment_otp; the shorter one uses the default binding component.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentOtpBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnContinueOtp;
    @NonNull
    public final android.widget.FrameLayout cancel;
    @NonNull
    public final android.widget.LinearLayout llResend;
    @NonNull
    public final com.mukesh.OtpView otpView;
    @NonNull
    public final android.widget.TextView txvOtpError;
    @NonNull
    public final android.widget.TextView txvOtpVerificationMsg;
    @NonNull
    public final android.widget.TextView txvOtpVerificationTitle;
    @NonNull
    public final android.widget.TextView txvResend;

    /**
     * The views are assigned by position, so the argument order must match the casts in the
     * subclass constructor. Several arguments share the TextView type and would compile even if
     * swapped.
     */
    protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnContinueOtp
        , android.widget.FrameLayout cancel
        , android.widget.LinearLayout llResend
        , com.mukesh.OtpView otpView
        , android.widget.TextView txvOtpError
        , android.widget.TextView txvOtpVerificationMsg
        , android.widget.TextView txvOtpVerificationTitle
        , android.widget.TextView txvResend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinueOtp = btnContinueOtp;
        this.cancel = cancel;
        this.llResend = llResend;
        this.otpView = otpView;
        this.txvOtpError = txvOtpError;
        this.txvOtpVerificationMsg = txvOtpVerificationMsg;
        this.txvOtpVerificationTitle = txvOtpVerificationTitle;
        this.txvResend = txvResend;
    }
    @NonNull
    public static FragmentOtpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentOtpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_otp under root. When attachToRoot is false, root supplies layout
        // parameters only, and the returned binding wraps the new tree.
        return androidx.databinding.ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, com.galletor.reprime.R.layout.fragment_otp, root, attachToRoot, component);
    }

}
