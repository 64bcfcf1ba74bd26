/*
 * Data binding class that holds direct references to the views of a health alert screen. These are
 * an included header binding, a radio group of three options, a recycler view for the alert list,
 * and title and message text views. A concrete subclass builds the views and passes them to the
 * constructor, which only stores them in final fields.
 */
package com.galletor.reprime.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HeaderBinding;

public abstract class HealthAlertFragmentBinding extends ViewDataBinding {
  /**
   * Binding object for an included header layout, so the header's own views are reached through
   * it.
   */
  @NonNull
  public final HeaderBinding includedBinding;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final RadioButton radioOption3;

  @NonNull
  public final RecyclerView alertRecyclerView;

  /**
   * Group holding the three radio options, so at most one of them is checked at a time.
   */
  @NonNull
  public final RadioGroup optionsRadioGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * The root view and local field count go to ViewDataBinding, which tracks the observable
   * variables bound into the layout.
   */
  protected HealthAlertFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBinding includedBinding, RadioButton radioOption1, RadioButton radioOption2,
      RadioButton radioOption3, RecyclerView alertRecyclerView, RadioGroup optionsRadioGroup,
      TextView titleTextView, TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.alertRecyclerView = alertRecyclerView;
    this.optionsRadioGroup = optionsRadioGroup;
    this.titleTextView = titleTextView;
    this.messageTextView = messageTextView;
  }

}
