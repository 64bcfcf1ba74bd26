/*
 * Binds the address and contact popup layout to TransparentPopActivity in one constructor pass.
 * Each required view is found by id and cast into an activity field. Interactive views get either
 * a debounced click handler or a TextWatcher that forwards into an activity method. Country,
 * state, city, emergency country code and the confirm image react to taps, while emergency phone,
 * email, pin code and both address lines react to typing. Lookups throw when a view is absent or
 * of the wrong type, so the layout must contain every id listed here before the constructor runs.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.custom.views.TitleBarView;

public class TransparentPopActivity_ViewBinding implements Unbinder {
  private TransparentPopActivity activity;

  private View emergencyCountryCodeView;

  private View emergencyPhoneView;

  /**
   * Each watcher is kept in a field as well as being registered, so the binding holds the same
   * instance that the view holds.
   */
  private TextWatcher emergencyPhoneWatcher;

  private View countryView;

  private View stateView;

  private View emailView;

  private TextWatcher emailWatcher;

  private View cityView;

  private View pinCodeView;

  private TextWatcher pinCodeWatcher;

  private View address1View;

  private TextWatcher address1Watcher;

  private View address2View;

  private TextWatcher address2Watcher;

  private View confirmView;

  /**
   * target receives every field assignment and callback, and view is the root searched for every
   * id, so all bound views must be view or its descendants.
   */
  public TransparentPopActivity_ViewBinding(final TransparentPopActivity target, View view) {
    this.activity = target;

    // The description string passed with each lookup only names the field or method in the
    // exception message when the id is missing or the cast fails.
    target.mTextEmergencyError = Utils.findRequiredViewAsType(view, R.id.txv_emergency_error, "field 'mTextEmergencyError'", TextView.class);
    // The emergency country code is an EditText, yet it is wired to a click listener rather than a
    // text watcher, so only taps reach onTextEditEmergencyClicked.
    View view1 = Utils.findRequiredView(view, R.id.edit_emergency_country_code, "field 'mEmergencyEditCountryCode' and method 'onTextEditEmergencyClicked'");
    target.mEmergencyEditCountryCode = Utils.castView(view1, R.id.edit_emergency_country_code, "field 'mEmergencyEditCountryCode'", EditText.class);
    this.emergencyCountryCodeView = view1;
    // Debouncing collapses a burst of rapid taps into a single callback, so a double tap does not
    // run the handler twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextEditEmergencyClicked();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.edit_emergency_phone, "field 'mEditEmergencyPhone' and method 'onEmergencyPhoneClicked'");
    target.mEditEmergencyPhone = Utils.castView(view2, R.id.edit_emergency_phone, "field 'mEditEmergencyPhone'", EditText.class);
    this.emergencyPhoneView = view2;
    // Despite the handler's name, it runs from onTextChanged, so it fires on every edit of the
    // emergency phone text, including any setText call made by the activity itself. Typing a 10
    // digit number one key at a time triggers it 10 times.
    this.emergencyPhoneWatcher = new TextWatcher() {
      // Only onTextChanged forwards to the activity; the before and after callbacks are required
      // by the interface and left empty in every watcher here.
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.onEmergencyPhoneClicked();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view2).addTextChangedListener(this.emergencyPhoneWatcher);
    // The scroll view and the title and error TextViews are plain field bindings with no listener.
    target.mScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTextCountryTitle = Utils.findRequiredViewAsType(view, R.id.txv_country_title, "field 'mTextCountryTitle'", TextView.class);
    // Country, like state and city below, is an EditText driven by taps, so its handler runs on a
    // click and not on typed text.
    View view3 = Utils.findRequiredView(view, R.id.edit_country, "field 'mEditCountry' and method 'onCountryClicked'");
    target.mEditCountry = Utils.castView(view3, R.id.edit_country, "field 'mEditCountry'", EditText.class);
    this.countryView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCountryClicked();
      }
    });
    target.mTextCountryError = Utils.findRequiredViewAsType(view, R.id.txv_country_error, "field 'mTextCountryError'", TextView.class);
    target.mTextStateTitle = Utils.findRequiredViewAsType(view, R.id.txv_state_title, "field 'mTextStateTitle'", TextView.class);
    View view4 = Utils.findRequiredView(view, R.id.edit_state, "field 'mEditState' and method 'onStateInputClicked'");
    target.mEditState = Utils.castView(view4, R.id.edit_state, "field 'mEditState'", EditText.class);
    this.stateView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStateInputClicked();
      }
    });
    target.mTextStateError = Utils.findRequiredViewAsType(view, R.id.txv_state_error, "field 'mTextStateError'", TextView.class);
    // Primary country code and phone are bound as fields only, so, unlike the emergency fields,
    // edits there trigger no activity callback.
    target.mEditPrimaryCountryCode = Utils.findRequiredViewAsType(view, R.id.edit_primary_country_code, "field 'mEditPrimaryCountryCode'", EditText.class);
    target.mEditPrimaryPhone = Utils.findRequiredViewAsType(view, R.id.edit_primary_phone, "field 'mEditPrimaryPhone'", EditText.class);
    target.mTextEmail = Utils.findRequiredViewAsType(view, R.id.text_email, "field 'mTextEmail'", TextView.class);
    View view5 = Utils.findRequiredView(view, R.id.edit_email, "field 'mEditEmail' and method 'onEmailTextChanged'");
    target.mEditEmail = Utils.castView(view5, R.id.edit_email, "field 'mEditEmail'", EditText.class);
    this.emailView = view5;
    // onTextChanged runs after the new characters have replaced the old range, so
    // onEmailTextChanged sees the updated email text on each change.
    this.emailWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.onEmailTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view5).addTextChangedListener(this.emailWatcher);
    target.mEmailError = Utils.findRequiredViewAsType(view, R.id.txv_email_error, "field 'mEmailError'", TextView.class);
    target.mTextCityTitle = Utils.findRequiredViewAsType(view, R.id.txv_city_title, "field 'mTextCityTitle'", TextView.class);
    View view6 = Utils.findRequiredView(view, R.id.edit_city, "field 'mEditCity' and method 'onCityInputClicked'");
    target.mEditCity = Utils.castView(view6, R.id.edit_city, "field 'mEditCity'", EditText.class);
    this.cityView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCityInputClicked();
      }
    });
    target.mTextCityError = Utils.findRequiredViewAsType(view, R.id.txv_city_error, "field 'mTextCityError'", TextView.class);
    target.mTextPinCodeTitle = Utils.findRequiredViewAsType(view, R.id.txv_pin_code_title, "field 'mTextPinCodeTitle'", TextView.class);
    View view7 = Utils.findRequiredView(view, R.id.edit_pin_code, "field 'mEditPinCode' and method 'onPinCodeTextChanged'");
    target.mEditPinCode = Utils.castView(view7, R.id.edit_pin_code, "field 'mEditPinCode'", EditText.class);
    this.pinCodeView = view7;
    // Pin code follows the same per-change pattern, so onPinCodeTextChanged runs once for each
    // inserted or deleted character, including changes made by setText.
    this.pinCodeWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.onPinCodeTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view7).addTextChangedListener(this.pinCodeWatcher);
    target.mTextPinCodeError = Utils.findRequiredViewAsType(view, R.id.txv_pin_code_error, "field 'mTextPinCodeError'", TextView.class);
    target.mAddressTitle1 = Utils.findRequiredViewAsType(view, R.id.txv_address_title1, "field 'mAddressTitle1'", TextView.class);
    // The id edit_address_title1 is bound to mEditAddress1, and its watcher calls
    // onAddress1TitleChanged on each text change.
    View view8 = Utils.findRequiredView(view, R.id.edit_address_title1, "field 'mEditAddress1' and method 'onAddress1TitleChanged'");
    target.mEditAddress1 = Utils.castView(view8, R.id.edit_address_title1, "field 'mEditAddress1'", EditText.class);
    this.address1View = view8;
    this.address1Watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.onAddress1TitleChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view8).addTextChangedListener(this.address1Watcher);
    target.mAddressTitle2 = Utils.findRequiredViewAsType(view, R.id.txv_address_title2, "field 'mAddressTitle2'", TextView.class);
    // The second address line mirrors the first with its own watcher instance, so each line's
    // changes reach only its own handler.
    View view9 = Utils.findRequiredView(view, R.id.edit_address_title2, "field 'mEditAddress2' and method 'onAddress2TitleChanged'");
    target.mEditAddress2 = Utils.castView(view9, R.id.edit_address_title2, "field 'mEditAddress2'", EditText.class);
    this.address2View = view9;
    this.address2Watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.onAddress2TitleChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view9).addTextChangedListener(this.address2Watcher);
    // The views from here through llPin are bound as fields with no listener attached.
    target.mTextEmergencyPhoneView = Utils.findRequiredViewAsType(view, R.id.txv_emergency_phone_view, "field 'mTextEmergencyPhoneView'", TextView.class);
    target.mAddressError1 = Utils.findRequiredViewAsType(view, R.id.txv_address_error1, "field 'mAddressError1'", TextView.class);
    target.mTextHeader = Utils.findRequiredViewAsType(view, R.id.txt_header, "field 'mTextHeader'", TextView.class);
    target.primaryNumberError = Utils.findRequiredViewAsType(view, R.id.txv_primary_error, "field 'primaryNumberError'", TextView.class);
    target.mAddressError2 = Utils.findRequiredViewAsType(view, R.id.txv_address_error2, "field 'mAddressError2'", TextView.class);
    // castView checks the found view against TitleBarView and throws if the layout holds a
    // different view type under this id.
    target.tbEditProfile = Utils.findRequiredViewAsType(view, R.id.tb_edit_profile, "field 'tbEditProfile'", TitleBarView.class);
    target.llCity = Utils.findRequiredViewAsType(view, R.id.ll_city_view, "field 'llCity'", LinearLayout.class);
    target.llPin = Utils.findRequiredViewAsType(view, R.id.ll_pin_code, "field 'llPin'", LinearLayout.class);
    // The confirm image has no field and is bound only for its click. Unlike the other click
    // handlers, it passes the clicked view through to onConfirmButtonClicked.
    View view10 = Utils.findRequiredView(view, R.id.imgConfirm, "method 'onConfirmButtonClicked'");
    this.confirmView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onConfirmButtonClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
