/*
 * Holds typed references to the device list layout's views and to two included sub-bindings, plus
 * a bindable fragment variable. A concrete subclass looks up all of these and passes them to the
 * constructor. The static inflate methods create such a subclass from the fragment_device_list_v2
 * layout through ViewDataBinding.inflateInternal. Callers set the fragment through the abstract
 * setFragment and read it back with getFragment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.bluetooth.client.DeviceListFragment;
import com.galletor.reprime.R;

/**
 * Abstract because the view lookup and the dirty-flag handling belong to the concrete subclass
 * that inflateInternal builds; this class only keeps the resulting references.
 */
public abstract class DeviceListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IconHeaderBinding includedHeader;

  @NonNull
  public final RecyclerView destinationsList;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final DeviceListItemBinding includedSheet;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected DeviceListFragment mFragment;

  /**
   * Each view reference arrives already resolved and is stored once in a final field.
   * _localFieldCount goes to the superclass, which uses it as the number of observable fields the
   * binding tracks.
   */
  protected DeviceListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout contentLayout, IconHeaderBinding includedHeader,
      RecyclerView destinationsList, Guideline guidelineStart, Guideline guidelineTop,
      Guideline guidelineBottom, ConstraintLayout emptyStateLayout,
      DeviceListItemBinding includedSheet, ImageView iconView, ConstraintLayout headerLayout,
      TextView titleText, ProgressBar progressBar, TextView subtitleText, TextView durationText,
      TextView distanceText, TextView hintText, TextView addressText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.includedHeader = includedHeader;
    this.destinationsList = destinationsList;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.emptyStateLayout = emptyStateLayout;
    this.includedSheet = includedSheet;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.distanceText = distanceText;
    this.hintText = hintText;
    this.addressText = addressText;
    this.actionText = actionText;
  }

  /**
   * The subclass decides whether setting the fragment marks anything dirty or requests a rebind.
   */
  public abstract void setFragment(@Nullable DeviceListFragment fragment);

  @NonNull
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component from DataBindingUtil, so callers with no
    // custom component can use this overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is not yet in any
    // view hierarchy and the caller must add it.
    return ViewDataBinding.<DeviceListFragmentBinding>inflateInternal(inflater, R.layout.fragment_device_list_v2, null, false, component);
  }

    @Nullable
    public DeviceListFragment getFragment() {
        // Returns null until setFragment has stored a fragment, or after null was passed to it.
        return mFragment;
    }
}
