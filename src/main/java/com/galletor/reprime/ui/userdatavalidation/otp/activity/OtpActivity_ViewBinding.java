/*
 * Wires an inflated OTP screen to its OtpActivity. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It then attaches debounced click handlers
 * that call back into the activity for resend and cancel. It must run after the layout is in
 * place, because a missing or mistyped view makes the lookup throw instead of leaving a null
 * field.
 */
package com.galletor.reprime.ui.userdatavalidation.otp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.galletor.reprime.R;

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity activity;

  private View resendView;

  private View cancelView;

  public OtpActivity_ViewBinding(final OtpActivity target, View view) {
    this.activity = target;

    target.mOtpVerificationMsg = Utils.findRequiredViewAsType(view, R.id.txv_otp_verification_msg, "field 'mOtpVerificationMsg'", TextView.class);
    // One lookup serves both the field and the click handler, so mResendLayout and the listener
    // share the same view instance.
    View view1 = Utils.findRequiredView(view, R.id.ll_resend, "field 'mResendLayout' and method 'onResendClicked'");
    target.mResendLayout = Utils.castView(view1, R.id.ll_resend, "field 'mResendLayout'", LinearLayout.class);
    this.resendView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onResendClicked();
      }
    });
    target.mOtpError = Utils.findRequiredViewAsType(view, R.id.txv_otp_error, "field 'mOtpError'", TextView.class);
    target.mOtpView = Utils.findRequiredViewAsType(view, R.id.otp_view, "field 'mOtpView'", OtpView.class);
    // Cancel is bound only for its click and gets no activity field.
    View view2 = Utils.findRequiredView(view, R.id.cancel, "method 'onCancelClicked'");
    this.cancelView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
