/*
 * Holds typed references to the views of the fragment_consent layout and builds them by inflating
 * that layout. Both inflate overloads end in ViewDataBinding.inflateInternal, which creates the
 * concrete subclass for the layout. That subclass passes the found views to the constructor, which
 * stores each one in a public final field, so callers read views straight off the binding instead
 * of looking them up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public abstract class FragmentConsentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxFirst;

  @NonNull
  public final CheckBox checkBoxSecond;

  @NonNull
  public final CheckBox checkBoxThird;

  /**
   * Guidelines draw nothing; they only anchor ConstraintLayout constraints for the other views.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineInner;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox checkBoxFourth;

  @NonNull
  public final CheckBox checkBoxFifth;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CheckBox checkBoxSixth;

  @NonNull
  public final CheckBox checkBoxSeventh;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final CheckBox checkBoxEighth;

  @NonNull
  public final TextView footerText;

  /**
   * This is a whole binding for an included layout rather than a single view, so that layout's
   * views are reached through it.
   */
  @NonNull
  public final ViewPagerScreenBinding headerBinding;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final CheckBox checkBoxNinth;

  /**
   * Only a subclass can call this constructor. Each argument is stored in the field of the same
   * name, so the subclass must pass the views in exactly this order. _localFieldCount is the
   * number of observable fields the base class tracks for change callbacks.
   */
  protected FragmentConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird,
      Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop,
      Guideline guidelineBottom, Guideline guidelineMiddle, Guideline guidelineInner,
      ImageView iconImage, TextView titleText, CheckBox checkBoxFourth, CheckBox checkBoxFifth,
      TextView descriptionText, CheckBox checkBoxSixth, CheckBox checkBoxSeventh,
      Button acceptButton, Button declineButton, CheckBox checkBoxEighth, TextView footerText,
      ViewPagerScreenBinding headerBinding, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, CheckBox checkBoxNinth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.checkBoxThird = checkBoxThird;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineInner = guidelineInner;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.checkBoxFourth = checkBoxFourth;
    this.checkBoxFifth = checkBoxFifth;
    this.descriptionText = descriptionText;
    this.checkBoxSixth = checkBoxSixth;
    this.checkBoxSeventh = checkBoxSeventh;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.checkBoxEighth = checkBoxEighth;
    this.footerText = footerText;
    this.headerBinding = headerBinding;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.checkBoxNinth = checkBoxNinth;
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent set through DataBindingUtil. When attachToParent is
    // true the inflated root is added to parent; otherwise parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The three-argument overload delegates here. inflateInternal inflates
    // R.layout.fragment_consent and returns its binding typed as this class.
    return ViewDataBinding.<FragmentConsentBinding>inflateInternal(inflater, R.layout.fragment_consent, parent, attachToParent, component);
  }
}
