/*
 * Holds typed references to the views of the fragment_login_otp layout and inflates that layout
 * through the data binding library. The views are a submit button, two OTP edit fields with their
 * boxes, five text views and the binding of an included panel. A concrete subclass maps these from
 * the inflated hierarchy and passes them to the constructor, which only stores them. Both static
 * inflate methods end in ViewDataBinding.inflateInternal, which inflates the layout and returns
 * the binding created for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public abstract class FragmentLoginOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ContinueAsGuestBinding includedPanel;

  @NonNull
  public final AppCompatEditText firstOtpField;

  @NonNull
  public final AppCompatEditText secondOtpField;

  @NonNull
  public final LinearLayout firstOtpBox;

  @NonNull
  public final LinearLayout secondOtpBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  /**
   * Each argument is stored unchanged in the field of the same name; the base constructor gets the
   * component, root and local observable-field count.
   */
  protected FragmentLoginOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ContinueAsGuestBinding includedPanel, AppCompatEditText firstOtpField,
      AppCompatEditText secondOtpField, LinearLayout firstOtpBox, LinearLayout secondOtpBox,
      TextView titleText, TextView messageText, TextView resendText, TextView errorText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.includedPanel = includedPanel;
    this.firstOtpField = firstOtpField;
    this.secondOtpField = secondOtpField;
    this.firstOtpBox = firstOtpBox;
    this.secondOtpBox = secondOtpBox;
    this.titleText = titleText;
    this.messageText = messageText;
    this.resendText = resendText;
    this.errorText = errorText;
    this.hintText = hintText;
  }

  @NonNull
  public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is set as the process-wide default in DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FragmentLoginOtpBinding>inflateInternal(inflater, R.layout.fragment_login_otp, root, attachToRoot, component);
  }
}
